/*
 * Launches the app under Robolectric against a stub Server and checks the drawer's info screens
 * and the app's background work. The info screens covered are contacts, how it works, the terms
 * and refund pages, notifications and send log. The background work covered is device registration
 * and unregistration through UDIDService_, the lost-network toast, and web page error handling.
 * setUp gives each test a Server and tearDown closes it. mStore is the secure config the app also
 * writes, so tests plant a token in it and read back what the app stored. Started services are not
 * run by the test runner; runService finds the wanted intent and runs it by hand.
 */
package com.lorvitix.privodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvitix.privodor.activity.HomeActivity_;
import com.lorvitix.privodor.services.UDIDService_;
import com.lorvitix.privodor.utils.PrivodorSecureConfig;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.stub.Server;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The drawer's info screens and the app's background parts, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {

    /**
     * Set in setUp before every test and closed in tearDown; its url() is the base the web pages
     * are checked against.
     */
    private Server mServer;
    /**
     * Read and written under the same keys the app uses ("user_auth_token", "device_udid",
     * "device_udid_id"), so a test can plant a sign-in and observe what the app saved.
     */
    private final PrivodorSecureConfig mStore = PrivodorSecureConfig_.getInstance_(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        mServer = Phone.server();
    }

    @After
    public void tearDown() throws Exception {
        // As an @After method this runs even when the test fails, so the Server started in setUp
        // is always closed.
        Phone.close(mServer);
    }

    /** The server's answer to a JSON call (test set-up: a member who has an account). */
    private JsonObject call(String method, String path, String body) throws Exception {
        // devices() treats a null answer as an empty list, so callers must allow for null.
        return Phone.call(mServer, method, path, null, body);
    }

    /** A member's start: registered on the server, signed in earlier (the token stored as login stores it). */
    private HomeActivity_ memberStart() throws Exception {
        // Registration must come first: the login right after uses the same email and pwd and
        // reads a token from its answer.
        call("POST", "/api/v1/users/register", "{\"name\":\"Asha Rao\",\"email\":\"asha@example.com\","
                + "\"mobi\":\"9900112244\",\"pwd\":\"secret1\",\"confirm_pwd\":\"secret1\",\"licence\":\"KA01\"}");
        String token = call("POST", "/api/v1/users/login", "{\"login\":\"asha@example.com\",\"pwd\":\"secret1\"}")
                .get("token").getAsString();
        // The token goes into both the secure store and CloudConfiguration_ before Phone.launch(),
        // so the activity starts already signed in. The logout check later waits for this same key
        // to be cleared.
        mStore.putString("user_auth_token", token);
        CloudConfiguration_.getInstance_(RuntimeEnvironment.getApplication()).setUserAuthToken(token);
        return Phone.launch();
    }

    /** Runs the UDIDService_ intent that the app started last, as the system would. */
    private static void runService(String action) {
        // A one-element array lets the lambda hand the found intent back, since locals captured by
        // a lambda must be effectively final.
        Intent[] started = new Intent[1];
        // Each poll takes the next started service intent off the queue, so intents with other
        // actions that were started earlier are passed over until one with the wanted action turns
        // up.
        Phone.waitFor(action, () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedService()) != null && action.equals(started[0].getAction()));
        // Builds the service around the found intent and delivers it with start id 1, the step the
        // system would take on a device.
        Robolectric.buildIntentService(UDIDService_.class, started[0]).create().startCommand(0, 1);
    }

    private JsonArray devices() throws Exception {
        JsonObject all = call("GET", "/api/v1/devices", null);
        // With a null answer, size() reads 0 instead of throwing, which the "device gone" wait
        // depends on.
        return all == null ? new JsonArray() : all.getAsJsonArray("list");
    }

    /** Opens a drawer item and waits for the list the screen shows. */
    private static ListView open(HomeActivity_ home, int item) {
        ((View) home.findViewById(item)).performClick();
        // Lets the click's work run before the screen's list view is looked up.
        Phone.idle(100);
        ListView list = (ListView) home.findViewById(R.id.list_view);
        // The adapter is set only once the screen has its data, so polling for it waits out the
        // server call.
        Phone.waitFor("the list", () -> list.getAdapter() != null);
        Phone.idle(100);
        return list;
    }

    @Test
    public void contactsListTheServersAndTheCallIconCallsOnceAllowed() {
        HomeActivity_ home = Phone.launch();
        ListView list = open(home, R.id.nav_contacts);
        View row = list.getChildAt(0);
        // The stub server holds two contacts; row 0's number is the one the call intent must dial.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("08040000001", ((TextView) row.findViewById(R.id.contactNumber)).getText().toString());

        row.findViewById(R.id.contactImage).performClick();
        // Without CALL_PHONE granted, a click must not start a call but must ask for the
        // permission instead.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // After the grant, the same click must start ACTION_CALL with a tel: URI built from the
        // row's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.contactImage).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:08040000001", call.getDataString());
    }

    @Test
    public void howItWorksShowsTheServersSteps() {
        HomeActivity_ home = Phone.launch();
        ListView list = open(home, R.id.nav_how_it_works);
        // The server supplies four steps, and the first one's text begins "Pick a city".
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(Phone.texts(list).get(0).startsWith("Pick a city"));
    }

    @Test
    public void termsAndRefundLoadTheServersPages() {
        HomeActivity_ home = Phone.launch();
        // Each drawer click shows a new page, so the WebView is looked up again on every pass
        // instead of being kept from the first.
        for (int item : new int[]{R.id.nav_terms, R.id.nav_refund}) {
            ((View) home.findViewById(item)).performClick();
            Phone.idle(100);
            WebView web = (WebView) home.findViewById(R.id.web_view);
            // Expected URL is the server base plus the open attribute path, for example url() +
            // "/api/v1/opens/attribute/terms-conditions" for nav_terms.
            assertEquals(mServer.url() + (item == R.id.nav_terms ? "/api/v1/opens/attribute/terms-conditions"
                    : "/api/v1/opens/attribute/refund-policy"), shadowOf(web).getLastLoadedUrl());
            assertEquals(View.VISIBLE, web.getVisibility());
        }
    }

    @Test
    public void notificationsShowTheMembersNotes() throws Exception {
        HomeActivity_ home = memberStart();
        ListView list = open(home, R.id.nav_notification);
        // emptyTv is hidden once the member has notes; the stub's first note reads "Welcome to
        // Privodor".
        assertEquals(View.GONE, ((View) home.findViewById(R.id.emptyTv)).getVisibility());
        assertEquals("Welcome to Privodor", Phone.texts(list).get(0));
    }

    @Test
    public void homeRegistersTheDeviceOnceAndLogoutUnregistersIt() throws Exception {
        // The system may call onLowMemory at any time; the app must go on storing what the server answers.
        RuntimeEnvironment.getApplication().onLowMemory();
        HomeActivity_ home = memberStart();
        runService("register_device");
        // Once the key stored second is present, both ids are there for the checks below.
        Phone.waitFor("the device ids", () -> mStore.getString("device_udid", null) != null); // stored second
        // The server's first device must match the stored pair: "device_id" against
        // "device_udid_id" and "device" against "device_udid".
        JsonObject device = devices().get(0).getAsJsonObject();
        assertEquals(device.get("device_id").getAsString(), mStore.getString("device_udid_id", null));
        assertEquals(device.get("device").getAsString(), mStore.getString("device_udid", null));

        // A second start of HomeActivity_ starts register_device again. The server must still list
        // exactly one device, so registering a second time adds nothing.
        Phone.start(HomeActivity_.class, null);
        runService("register_device");
        Phone.idle(500);
        assertEquals(1, devices().size());

        ((View) home.findViewById(R.id.nav_login_layout)).performClick();
        // The click on the login item of a signed-in member starts unregister_device, which
        // runService then runs by hand.
        runService("unregister_device");
        Phone.waitFor("the device gone", () -> {
            try {
                return devices().size() == 0;
            } catch (Exception e) {
                // The waitFor condition cannot throw checked exceptions, so a failed server call
                // is rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        });
        // The token is checked only after the device is gone, matching the order the label
        // describes: unregister, then log out.
        Phone.waitFor("the logout after it", () -> mStore.getString("user_auth_token", null) == null);
    }

    @Test
    public void lostNetworkIsToldOnTheOpenScreen() {
        HomeActivity_ home = Phone.launch();
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and then broadcasting CONNECTIVITY_ACTION mimics a lost
        // connection to any registered receiver.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Phone.waitFor("the toast", () -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom view, so its message is read from text_message_tv, not from the
        // toast's own text.
        assertEquals(home.getString(R.string.network_disconnected),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_message_tv)).getText().toString());
    }

    @Test
    public void sendLogMailsTheLogFile() throws Exception {
        HomeActivity_ home = Phone.launch();
        ((View) home.findViewById(R.id.nav_send_log)).performClick();
        // The click must start ACTION_SEND with the log as EXTRA_STREAM, shared through the app's
        // file provider authority.
        Intent send = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("log-reports@mail.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Uri log = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lorvitix.privodor.fileprovider", log.getAuthority());
        // The shared file is found under the external Documents directory by the URI's last path
        // segment. Its text must hold the "File :- logcat" marker.
        File file = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), log.getLastPathSegment());
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("File :- logcat"));
    }

    // ---------------------------------------------------------------- rules these jobs rest on

    /** A failing sub-resource (a missing favicon) leaves the page; a failing page shows the failure text. */
    @Test
    public void webPageFailsOnlyOnItsMainFrame() {
        HomeActivity_ home = Phone.launch();
        ((View) home.findViewById(R.id.nav_terms)).performClick();
        Phone.idle(100);
        WebView web = (WebView) home.findViewById(R.id.web_view);
        TextView status = (TextView) home.findViewById(R.id.status_textview);
        // The same 404 response serves both cases; only the request's main-frame flag differs.
        WebResourceResponse missing = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null);
        shadowOf(web).getWebViewClient().onReceivedHttpError(web, request(mServer.url() + "/favicon.ico", false), missing);
        // A 404 on a non-main-frame request such as the favicon must leave the page visible.
        assertEquals(View.VISIBLE, web.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // Progress reaching 100 hides the status text.
        assertEquals(View.GONE, status.getVisibility());

        ((View) home.findViewById(R.id.nav_refund)).performClick();
        Phone.idle(100);
        web = (WebView) home.findViewById(R.id.web_view);
        // The failing request uses the page's own last loaded URL and is marked as main frame.
        // This must hide the WebView and show the failure string in status_textview.
        shadowOf(web).getWebViewClient().onReceivedHttpError(web, request(shadowOf(web).getLastLoadedUrl(), true), missing);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(home.getString(R.string.failed_to_get_details_from_server),
                ((TextView) home.findViewById(R.id.status_textview)).getText().toString());
    }

    /**
     * Stub request: only the URL and the main-frame flag vary; the rest are fixed to a plain,
     * gesture-free GET with no redirect and no headers.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
