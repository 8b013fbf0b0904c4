/*
 * Takes one account through the whole SDK account flow against the server started by
 * ServerTestCase, reading each result with next() in the order the requests were sent. The OTP
 * codes the server sends out are read back through mServer.lastOtp. A cast on next() that does not
 * match the event posted throws ClassCastException and fails the test. The auth token is set in
 * the configuration partway through, so the calls before that line run without a token and the
 * ones after it with one.
 */
package com.privodor.sdk.cloud.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.GeneralResponse;
import com.privodor.sdk.cloud.pojo.devices.DeviceIdRequest;
import com.privodor.sdk.cloud.pojo.devices.DeviceManager_;
import com.privodor.sdk.cloud.pojo.devices.GetDeviceResponse;
import com.privodor.sdk.cloud.pojo.devices.PostCreateUpdateDeviceRequest;
import com.privodor.sdk.cloud.pojo.files.GetFileResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.user.AccountVerifyRequest;
import com.privodor.sdk.cloud.pojo.user.AccountVerifyResponse;
import com.privodor.sdk.cloud.pojo.user.GetMeResponse;
import com.privodor.sdk.cloud.pojo.user.LoginOTPRequest;
import com.privodor.sdk.cloud.pojo.user.LoginOTPVerifyRequest;
import com.privodor.sdk.cloud.pojo.user.LoginRequest;
import com.privodor.sdk.cloud.pojo.user.LoginResponse;
import com.privodor.sdk.cloud.pojo.user.PostMeRequest;
import com.privodor.sdk.cloud.pojo.user.RegisterRequest;
import com.privodor.sdk.cloud.pojo.user.RegisterResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration_;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** Sign-up with verification, password and OTP sign-in, profile with an upload, device, logout. */
public class AccountsTest extends ServerTestCase {

    @Test
    public void accountFromSignUpToLogout() throws Exception {
        AccountManager account = AccountManager_.getInstance_(mApp);
        account.registerRequest(new RegisterRequest("Zoë Rao", "zoe@example.com", "9876543210",
                "secret1", "secret1", "KA0120200001"));
        // A new account comes back unverified and keeps the email it was registered with.
        RegisterResponse registered = next();
        assertEquals("zoe@example.com", registered.getUserEmail());
        assertEquals(false, registered.getIsVerified());

        account.verifyRequest(new AccountVerifyRequest("zoe@example.com", "000000"));
        // A wrong code is refused with 1030 before the real one is sent.
        assertEquals(1030, ((GeneralError) next()).getCode());
        account.verifyRequest(new AccountVerifyRequest("zoe@example.com", mServer.lastOtp("zoe@example.com")));
        // The code is read back from the server, so the test never has to guess it.
        assertTrue(((AccountVerifyResponse) next()).getAuthToken().length() > 0);

        account.loginRequest(new LoginRequest("zoe@example.com", "wrong"));
        GeneralError wrong = next();
        assertEquals(1028, wrong.getCode());
        // A wrong password gives code 1028 with HTTP status 401.
        assertEquals(401, wrong.getHttpStatusCode());

        account.loginOTPRequest(new LoginOTPRequest("9876543210"));
        assertEquals(1065, ((GeneralResponse) next()).getCode());
        // LoginOTPVerifyRequest takes an int, so the code read back as a string is parsed first.
        int otp = Integer.parseInt(mServer.lastOtp("9876543210"));
        account.loginOTPVerifyRequest(new LoginOTPVerifyRequest("9876543210", otp));
        LoginResponse login = next();
        assertTrue(login.getIsVerified());

        account.getMeRequest();
        // ServerTestCase clears the token before each test, and the login above does not set one,
        // so the server answers 9995.
        assertEquals(9995, ((GeneralError) next()).getCode());
        CloudConfiguration_.getInstance_(mApp).setUserAuthToken(login.getAuthToken());

        PostMeRequest me = new PostMeRequest();
        me.setBirthDate("1992-05-14");
        // The licence expiry is sent as month/year, unlike the ISO birth date above it.
        me.setLicenseExp("3/2031");
        account.updateMeRequest(me);
        assertEquals(1006, ((GeneralResponse) next()).getCode());
        File licence = File.createTempFile("licence", ".jpg");
        Files.write(licence.toPath(), "front of the licence".getBytes(StandardCharsets.UTF_8));
        // The 2 passed here comes back as the file type id of the profile image below.
        account.uploadUserFileRequest(2, licence);
        assertEquals(1804, ((GeneralResponse) next()).getCode());
        account.getMeRequest();
        GetMeResponse profile = next();
        assertEquals("1992-05-14", profile.getBirthDate());
        GetFileResponse image = profile.getImages()[0];
        assertEquals(2, image.getFileTypeId());
        // The image URL the server gives must serve the exact bytes that were uploaded.
        try (InputStream in = new URL(image.getURL()).openStream()) {
            assertArrayEquals(Files.readAllBytes(licence.toPath()), in.readAllBytes());
        }

        DeviceManager_.getInstance_(mApp).postCreateUpdateDeviceRequest(
                new PostCreateUpdateDeviceRequest("gcm-reg-1", "Pixel", "android", "35"));
        assertEquals("gcm-reg-1", ((GetDeviceResponse) next()).getDeviceRegId());
        // 1 is the device id passed for deletion; the reply carries code 3008.
        DeviceManager_.getInstance_(mApp).deleteDeviceRequest(new DeviceIdRequest(1));
        assertEquals(3008, ((GeneralResponse) next()).getCode());

        account.getLogoutRequest();
        assertEquals(1059, ((GeneralResponse) next()).getCode());
        account.getMeRequest();
        // The SDK still holds the token, but after logout the server answers 9994, not the 9995 it
        // gave when no token was set.
        assertEquals(9994, ((GeneralError) next()).getCode());
    }
}
