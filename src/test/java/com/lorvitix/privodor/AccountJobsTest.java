/*
 * Robolectric tests that walk the account screens as a user would. They open
 * LoginRegistrationActivity_ from HomeActivity_'s drawer, type into and tap views of the fragment
 * shown in login_main_content, and run against a Server set up before and closed after each test.
 * Replies come back asynchronously, so each step waits on a condition with Phone.waitFor. Accounts
 * that a test needs beforehand are made directly through AccountManager_. returningMember and
 * restart stand in for a fresh app start by resetting CloudConfiguration_ and rerunning
 * Application.onCreate.
 */
package com.lorvitix.privodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitix.privodor.activity.EditProfileActivity_;
import com.lorvitix.privodor.activity.HomeActivity_;
import com.lorvitix.privodor.activity.LoginRegistrationActivity_;
import com.lorvitix.privodor.fragments.ForgetPasswordVerifyFragment;
import com.lorvitix.privodor.fragments.ForgotPasswordFragment;
import com.lorvitix.privodor.fragments.ProfileFragment;
import com.lorvitix.privodor.fragments.SetPasswordFragment;
import com.lorvitix.privodor.fragments.SignInFragment;
import com.lorvitix.privodor.fragments.SignUpFragment;
import com.lorvitix.privodor.fragments.ThankYouPageFragment;
import com.lorvitix.privodor.fragments.VerificationFragment;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.user.AccountVerifyRequest;
import com.privodor.sdk.cloud.pojo.user.LoginRequest;
import com.privodor.sdk.cloud.pojo.user.LoginResponse;
import com.privodor.sdk.cloud.pojo.user.RegisterRequest;
import com.privodor.sdk.cloud.util.CloudConfiguration;
import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.util.CloudResponse;
import com.privodor.stub.Server;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs as a new user does them: from the home drawer to the login screens, typing and
 * tapping, against the server of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Account data shared by the tests; the 10-digit MOBILE passes the sign-in checks that refuse
     * the 5-digit "98765".
     */
    private static final String NAME = "Asha Rao";
    private static final String EMAIL = "asha@example.com";
    private static final String MOBILE = "9876543210";
    private static final String PASSWORD = "secret1";

    private Server mServer;
    private Application mApp;
    /**
     * The store where the app keeps "user_auth_token"; the assertions read the token from here.
     */
    private PrivodorSecureConfig mConfig;

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        mServer = Phone.server();
        mConfig = PrivodorSecureConfig_.getInstance_(mApp);
    }

    @After
    public void tearDown() throws Exception {
        Phone.close(mServer);
    }

    @Test
    public void signInWithPassword() {
        member(true);
        LoginRegistrationActivity_ login = openLogin();
        type(login, R.id.email_et, EMAIL);
        type(login, R.id.password_et, PASSWORD);
        tap(login, R.id.sign_in_button);
        assertSignedIn(Phone.follow(login));
        // A successful sign-in must also close the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInWithOtpFilledFromTheSms() {
        member(true);
        LoginRegistrationActivity_ login = openLogin();
        // Switches sign-in to the one-time-code mode; the password field is enabled only after a
        // code has been requested.
        tap(login, R.id.sign_option_button);
        type(login, R.id.email_et, MOBILE);
        tap(login, R.id.sign_in_button);
        Phone.waitFor("the OTP field", () -> view(login, R.id.password_et).isEnabled());
        // Nothing is typed into the code field: the app must read the code from this SMS
        // broadcast, which carries one PDU made by sms() from the code the server last sent to the
        // mobile.
        mApp.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", (Serializable) new Object[]{sms("Your Privodor OTP is " + mServer.lastOtp(MOBILE))}));
        assertSignedIn(Phone.follow(login));
    }

    @Test
    public void signUpVerifyAfterResendAndCompleteLater() {
        LoginRegistrationActivity_ login = openLogin();
        tap(login, R.id.sign_up_button);
        screen(login, SignUpFragment.class);
        type(login, R.id.name_et, NAME);
        type(login, R.id.email_et, EMAIL);
        type(login, R.id.mobile_number_et, MOBILE);
        type(login, R.id.number_et, "KA0120200001");
        type(login, R.id.password_et, PASSWORD);
        tap(login, R.id.sign_up_button);
        screen(login, VerificationFragment.class);
        // The OTP is read in the messages app; back from there, the screen is as it was left.
        Phone.controller(login).pause().stop().restart().resume();
        Phone.idle(50);
        screen(login, VerificationFragment.class);
        // The first code is kept so the test can wait until the resend produces a different one;
        // the newest code is typed, so verification must accept the resent code.
        String first = mServer.lastOtp(EMAIL);
        tap(login, R.id.resend_otp_btn);
        Phone.waitFor("a new OTP", () -> !first.equals(mServer.lastOtp(EMAIL)));
        type(login, R.id.ota_et, mServer.lastOtp(EMAIL));
        tap(login, R.id.confirm_otp_button);
        screen(login, ThankYouPageFragment.class);
        tap(login, R.id.completeLater_button);
        assertSignedIn(Phone.follow(login));
    }

    @Test
    public void unverifiedSignInChangesNumberThenVerifiesAndEditsProfile() {
        // An unverified member, so signing in must lead to the verification screen first.
        member(false);
        LoginRegistrationActivity_ login = openLogin();
        type(login, R.id.email_et, EMAIL);
        type(login, R.id.password_et, PASSWORD);
        tap(login, R.id.sign_in_button);
        screen(login, VerificationFragment.class);
        tap(login, R.id.change_mobile_email_tv);
        screen(login, SignInFragment.class);
        type(login, R.id.email_et, MOBILE);
        type(login, R.id.password_et, PASSWORD);
        tap(login, R.id.sign_in_button);
        screen(login, VerificationFragment.class);
        // The code is read under the mobile number, so signing in with the mobile must send the
        // code there.
        type(login, R.id.ota_et, mServer.lastOtp(MOBILE));
        tap(login, R.id.confirm_otp_button);
        screen(login, ThankYouPageFragment.class);
        tap(login, R.id.edit_profile_button);
        assertTrue(Phone.follow(login) instanceof EditProfileActivity_);
    }

    @Test
    public void forgotPasswordThenSignInWithTheNewOne() {
        member(true);
        LoginRegistrationActivity_ login = openLogin();
        tap(login, R.id.forget_pwd_button);
        screen(login, ForgotPasswordFragment.class);
        type(login, R.id.email_et, EMAIL);
        tap(login, R.id.submit_button);
        screen(login, ForgetPasswordVerifyFragment.class);
        type(login, R.id.ota_et, mServer.lastOtp(EMAIL));
        // The new password; the final sign-in must succeed with it.
        type(login, R.id.password_et, "fresh22");
        type(login, R.id.confirm_pwd_et, "fresh22");
        tap(login, R.id.ok_button);
        screen(login, SignInFragment.class);
        type(login, R.id.email_et, EMAIL);
        type(login, R.id.password_et, "fresh22");
        tap(login, R.id.sign_in_button);
        assertSignedIn(Phone.follow(login));
    }

    @Test
    public void changePasswordFromTheProfileMenu() {
        HomeActivity_ home = returningMember();
        home.findViewById(R.id.nav_profile).performClick();
        Phone.waitFor("the profile", () -> home.getSupportFragmentManager()
                .findFragmentById(R.id.main_content) instanceof ProfileFragment);
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        // The item is looked up only once the profile has put it in the toolbar menu.
        Phone.waitFor("the profile menu", () -> toolbar.getMenu().findItem(R.id.change_password_menu) != null);
        toolbar.getMenu().performIdentifierAction(R.id.change_password_menu, 0);
        LoginRegistrationActivity_ login = Phone.follow(home);
        screen(login, SetPasswordFragment.class);
        // Here password_et takes the current password and confirm_pwd_et the new one.
        type(login, R.id.password_et, PASSWORD);
        type(login, R.id.confirm_pwd_et, "fresh22");
        tap(login, R.id.resent_button);
        screen(login, SignInFragment.class);
        type(login, R.id.email_et, EMAIL);
        type(login, R.id.password_et, "fresh22");
        tap(login, R.id.sign_in_button);
        Phone.waitFor("back to the profile", login::isFinishing);
        // After signing in again, the login screen finishes without starting another activity, so
        // the user returns to the profile.
        assertNull(nextScreen(login));
    }

    @Test
    public void serverUrlSetBehindSignUpHoldsOverTheNextStarts() throws Exception {
        Server other = Server.start(0);
        LoginRegistrationActivity_ login = openLogin();
        tap(login, R.id.sign_up_button);
        screen(login, SignUpFragment.class);
        tap(login, R.id.sign_up_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.text_new_name)).setText(other.url());
        dialog.findViewById(R.id.change_btn).performClick();
        mServer.stop();
        // The next start, a guest's, can only get its cities from the new server.
        restart();
        Spinner cities = (Spinner) Phone.launch().findViewById(R.id.city_spinner);
        Phone.waitFor("the city list", () -> cities.getAdapter() != null && cities.getAdapter().getCount() == 2);
        // A second start must still find the saved address, not just the first one.
        restart();
        assertEquals(other.url(), CloudConfiguration_.getInstance_(mApp).getApiServerUrl());
        other.stop();
    }

    @Test
    public void logoutEndsTheSessionAndTheGuestHomeWorks() {
        HomeActivity_ home = returningMember();
        View memberCities = home.findViewById(R.id.city_spinner);
        home.findViewById(R.id.nav_login_layout).performClick();
        Phone.waitFor("the drawer offering login", () -> mApp.getString(R.string.drawer_login_in)
                .equals(((TextView) home.findViewById(R.id.nav_login_textview)).getText().toString()));
        // Logging out must also remove the stored token.
        assertNull(mConfig.getString("user_auth_token", null));
        // The guest's new home screen asks for the cities again, without the ended session.
        Phone.waitFor("the guest's city list", () -> home.findViewById(R.id.city_spinner) != memberCities
                && ((Spinner) home.findViewById(R.id.city_spinner)).getAdapter() != null);
        // The guest's list must come back with the same two cities as before.
        assertEquals(2, ((Spinner) home.findViewById(R.id.city_spinner)).getAdapter().getCount());
    }

    @Test
    public void signInFieldChecks() {
        LoginRegistrationActivity_ login = openLogin();
        // Password mode; for example, the row {"asha@", PASSWORD, invalid_email} types both
        // fields, taps sign in and expects the invalid_email toast.
        checks(login, R.id.sign_in_button, new Object[][]{
                {"", "", R.string.put_all_field},
                {"asha@", PASSWORD, R.string.invalid_email},
                {"98765", PASSWORD, R.string.invalid_mobile},
                {EMAIL, "", R.string.enter_password}},
                R.id.email_et, R.id.password_et);
        tap(login, R.id.sign_option_button);
        // In code mode, null leaves the password field as the previous row left it.
        checks(login, R.id.sign_in_button, new Object[][]{
                {"", null, R.string.please_enter_email_mobile},
                {"asha@", null, R.string.invalid_email},
                {"98765", null, R.string.invalid_mobile}},
                R.id.email_et, R.id.password_et);
    }

    @Test
    public void otherFormsFieldChecks() {
        LoginRegistrationActivity_ login = openLogin();
        tap(login, R.id.sign_up_button);
        screen(login, SignUpFragment.class);
        checks(login, R.id.sign_up_button, new Object[][]{
                {NAME, "", MOBILE, "KA01", PASSWORD, R.string.put_all_field},
                {NAME, "asha@", MOBILE, "KA01", PASSWORD, R.string.invalid_email},
                {NAME, EMAIL, "98765", "KA01", PASSWORD, R.string.invalid_mobile}},
                R.id.name_et, R.id.email_et, R.id.mobile_number_et, R.id.number_et, R.id.password_et);
        tap(login, R.id.sign_in_button);
        screen(login, SignInFragment.class);
        tap(login, R.id.forget_pwd_button);
        screen(login, ForgotPasswordFragment.class);
        // One field, so each row holds one text and then the expected message.
        checks(login, R.id.submit_button, new Object[][]{
                {"", R.string.put_all_field},
                {"asha@", R.string.invalid_mobile_email}},
                R.id.email_et);
    }

    @Test
    public void serverErrorsShowTheirMessages() {
        member(true);
        LoginRegistrationActivity_ login = openLogin();
        // A wrong password, then an OTP asked for an unknown login and a wrong OTP.
        type(login, R.id.email_et, EMAIL);
        type(login, R.id.password_et, "wrong1");
        tap(login, R.id.sign_in_button);
        // Each expected toast is the text CloudResponse gives for the status code the server
        // returns.
        waitToast(CloudResponse.getStatusErrorMessage(mApp, 1028));
        tap(login, R.id.sign_option_button);
        type(login, R.id.email_et, "nobody@example.com");
        tap(login, R.id.sign_in_button);
        waitToast(CloudResponse.getStatusErrorMessage(mApp, 1078));
        type(login, R.id.email_et, EMAIL);
        tap(login, R.id.sign_in_button);
        Phone.waitFor("the OTP field", () -> view(login, R.id.password_et).isEnabled());
        // Picks a code that cannot match: if the last code sent is "111111" it types "222222",
        // otherwise "111111".
        type(login, R.id.password_et, "111111".equals(mServer.lastOtp(EMAIL)) ? "222222" : "111111");
        tap(login, R.id.sign_in_button);
        waitToast(CloudResponse.getStatusErrorMessage(mApp, 1030));
        // Signing up again with the same e-mail.
        tap(login, R.id.sign_up_button);
        screen(login, SignUpFragment.class);
        type(login, R.id.name_et, NAME);
        type(login, R.id.email_et, EMAIL);
        // A new mobile number, so only the e-mail repeats an existing account.
        type(login, R.id.mobile_number_et, "9000000001");
        type(login, R.id.number_et, "KA01");
        type(login, R.id.password_et, PASSWORD);
        tap(login, R.id.sign_up_button);
        waitToast(CloudResponse.getStatusErrorMessage(mApp, 1014));
    }

    @Test
    public void changePasswordRefusesAWrongCurrentOne() {
        HomeActivity_ home = returningMember();
        // Opens the change-password screen directly, which skips the profile menu.
        home.startActivity(new Intent(home, LoginRegistrationActivity_.class).putExtra("change_password", true));
        LoginRegistrationActivity_ login = Phone.follow(home);
        screen(login, SetPasswordFragment.class);
        // The check fires before anything is sent, so no server call is made for that row.
        checks(login, R.id.resent_button, new Object[][]{{PASSWORD, "", R.string.put_all_field}},
                R.id.password_et, R.id.confirm_pwd_et);
        type(login, R.id.password_et, "wrong1");
        type(login, R.id.confirm_pwd_et, "fresh22");
        tap(login, R.id.resent_button);
        waitToast(CloudResponse.getStatusErrorMessage(mApp, 1025));
        // A refused current password keeps the user on the same screen.
        assertTrue(shown(login) instanceof SetPasswordFragment);
    }

    // ------------------------------------------------------------------ helpers

    /** A member who signed up earlier through the SDK, verified with the OTP sent if asked. */
    private void member(boolean verified) {
        AccountManager_ accounts = AccountManager_.getInstance_(mApp);
        accounts.registerRequest(new RegisterRequest(NAME, EMAIL, MOBILE, PASSWORD, PASSWORD, "KA0120200001"));
        // The server holds a code for EMAIL once registration has gone through.
        Phone.waitFor("the sign-up OTP", () -> mServer.lastOtp(EMAIL) != null);
        if (verified) {
            accounts.verifyRequest(new AccountVerifyRequest(EMAIL, mServer.lastOtp(EMAIL)));
            // Verification must clear the server's code for EMAIL, which shows the account was
            // verified.
            Phone.waitFor("the verification", () -> mServer.lastOtp(EMAIL) == null);
        }
    }

    /** A member signed in before: the token stored, then the app started again. */
    private HomeActivity_ returningMember() {
        member(true);
        Session session = new Session();
        // EventBus calls Session.onEvent with any LoginResponse posted while it is registered; it
        // is unregistered afterwards so later sign-ins leave the token alone.
        EventBus.getDefault().register(session);
        AccountManager_.getInstance_(mApp).loginRequest(new LoginRequest(EMAIL, PASSWORD));
        Phone.waitFor("a session", () -> session.token != null);
        EventBus.getDefault().unregister(session);
        // The token is stored before restart, so the restarted app starts signed in.
        mConfig.putString("user_auth_token", session.token);
        restart();
        HomeActivity_ home = Phone.launch();
        assertSignedIn(home);
        return home;
    }

    /** Takes the token of a sign-in made through the SDK. */
    public static class Session {
        String token;

        public void onEvent(LoginResponse response) {
            token = response.getAuthToken();
        }
    }

    /** What a new process does at start: a default configuration, restored by the application. */
    private void restart() {
        // Puts the default address and no token in place, as a new process would have, so
        // Application.onCreate must restore both from storage.
        CloudConfiguration_.getInstance_(mApp).setApiServerUrl(CloudConfiguration.SERVER_URL_PATH);
        CloudConfiguration_.getInstance_(mApp).setUserAuthToken(null);
        mApp.onCreate();
    }

    private static Intent nextScreen(Activity from) {
        Intent next;
        // Skips started intents without a component and returns the first one that names an
        // activity, or null if none does.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private LoginRegistrationActivity_ openLogin() {
        HomeActivity_ home = Phone.launch();
        home.findViewById(R.id.nav_login_layout).performClick();
        LoginRegistrationActivity_ login = Phone.follow(home);
        // Returns only once the sign-in screen is showing and resumed.
        screen(login, SignInFragment.class);
        return login;
    }

    private void assertSignedIn(Activity activity) {
        // The cast requires the followed activity to be HomeActivity_.
        HomeActivity_ home = (HomeActivity_) activity;
        Phone.waitFor("the drawer showing the member", () -> NAME.equals(
                ((TextView) home.findViewById(R.id.nameTx)).getText().toString()));
        assertEquals(mApp.getString(R.string.drawer_login_out),
                ((TextView) home.findViewById(R.id.nav_login_textview)).getText().toString());
        assertTrue(mConfig.getString("user_auth_token", null) != null);
    }

    private static Fragment shown(LoginRegistrationActivity_ login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.login_main_content);
    }

    private static void screen(LoginRegistrationActivity_ login, Class<?> type) {
        // Waiting for the resumed state means the fragment's views exist before they are typed
        // into or tapped.
        Phone.waitFor(type.getSimpleName(), () -> type.isInstance(shown(login)) && shown(login).isResumed());
    }

    private static View view(LoginRegistrationActivity_ login, int id) {
        // Only the shown fragment's view is searched, so ids outside it are not found.
        return shown(login).getView().findViewById(id);
    }

    private static void type(LoginRegistrationActivity_ login, int id, String text) {
        ((TextView) view(login, id)).setText(text);
    }

    private static void tap(LoginRegistrationActivity_ login, int id) {
        view(login, id).performClick();
    }

    /** Each row: the fields' texts (null: left as is), then the message the button must toast. */
    private void checks(LoginRegistrationActivity_ login, int button, Object[][] rows, int... fields) {
        for (Object[] row : rows) {
            for (int i = 0; i < fields.length; i++) {
                if (row[i] != null) {
                    type(login, fields[i], (String) row[i]);
                }
            }
            tap(login, button);
            // The last value in a row is a string resource id, compared with the latest toast's
            // text.
            assertEquals(mApp.getString((Integer) row[fields.length]), toast());
        }
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the app's own toast layout from text_message_tv, and gives null when no toast has
        // been shown.
        return toast == null ? null
                : ((TextView) toast.getView().findViewById(R.id.text_message_tv)).getText().toString();
    }

    private static void waitToast(String message) {
        Phone.waitFor("the toast " + message, () -> message.equals(toast()));
    }

    /** An SMS-DELIVER PDU in the GSM 7-bit alphabet (letters, digits and spaces are ASCII there). */
    private static byte[] sms(String text) {
        // The header ends with the text's length in characters.
        byte[] head = {0x00, 0x04, 0x07, (byte) 0x81, 0x55, 0x15, 0x32, (byte) 0xF4, 0x00, 0x00,
                0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00, (byte) text.length()};
        // Characters take 7 bits each, rounded up to whole bytes; for example, 20 characters are
        // 140 bits and take (140+7)/8 = 18 bytes.
        byte[] pdu = new byte[head.length + (text.length() * 7 + 7) / 8];
        System.arraycopy(head, 0, pdu, 0, head.length);
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7;
            // Character i starts at bit i*7; its low bits go into the byte at bit/8, shifted by
            // bit%8, and the cast drops the bits that do not fit.
            pdu[head.length + bit / 8] |= (byte) (text.charAt(i) << (bit % 8));
            // A 7-bit character at offset 2 or more runs past the byte; for example, i=2 starts at
            // bit 14, puts 2 bits at the top of byte 1 and its other 5 bits, shifted right by 2,
            // into byte 2.
            if (bit % 8 > 1) {
                pdu[head.length + bit / 8 + 1] |= (byte) (text.charAt(i) >> (8 - bit % 8));
            }
        }
        return pdu;
    }
}
