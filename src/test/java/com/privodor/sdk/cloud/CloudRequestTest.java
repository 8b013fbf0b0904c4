/*
 * The tests run the SDK's managers through GsonRequest against an HttpServer in the same process
 * and read the event each one posts. Each test reads one event at a time: answer() clears the last
 * event, runs a request, then waits until a new one arrives. Other tests check request paths from
 * the recorded address, the Content-Length that GsonRequest works out, and one message from
 * CloudResponse.
 */
package com.privodor.sdk.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvitix.privodor.Phone;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.order.GetOrderPenaltiesResponse;
import com.privodor.sdk.cloud.pojo.order.OrderIdRequest;
import com.privodor.sdk.cloud.pojo.order.OrderManager_;
import com.privodor.sdk.cloud.pojo.roles.GetUserListRoleRequest;
import com.privodor.sdk.cloud.pojo.roles.RoleManager_;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.user.LoginRequest;
import com.privodor.sdk.cloud.pojo.user.LoginResponse;
import com.privodor.sdk.cloud.pojo.vehicle.VehicleManager_;
import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.util.CloudResponse;
import com.privodor.sdk.cloud.volley.GsonRequest;
import com.sun.net.httpserver.HttpServer;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A manager's request goes through NetworkManager's Volley queue to a small login server on
 * 127.0.0.1 and comes back on the EventBus: the typed response, or a GeneralError. Any other path
 * answers {} and keeps the address that was called.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudRequestTest {

    /**
     * Started on a free port before each test and stopped after it.
     */
    private HttpServer mServer;
    /**
     * Registered on the default EventBus for each test; answer() reads and clears its last event.
     */
    private final Events mEvents = new Events();
    /**
     * Written by the server's handler thread and read by the test thread, hence volatile.
     */
    private volatile String mCalled;

    /**
     * The default EventBus calls onEvent methods by name; taking Object means every posted event
     * lands here.
     */
    public static class Events {
        Object last;

        public void onEvent(Object event) {
            last = event;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is passed to the SDK below.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Signs in "zoë@example.com" with the password "secret"; anything else is code 1028.
        mServer.createContext("/api/v1/users/login", exchange -> {
            JsonObject body = new JsonParser().parse(new InputStreamReader(
                    exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            boolean ok = "zoë@example.com".equals(body.get("login").getAsString())
                    && "secret".equals(body.get("pwd").getAsString());
            byte[] reply = (ok ? "{\"token\":\"t1\",\"name\":\"Zoë\"}" : "{\"code\":1028}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is counted in bytes, not characters, since "ë" takes two bytes in UTF-8.
            exchange.sendResponseHeaders(ok ? 200 : 400, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        // Records the path and query of each call, so a test can check the address a request was
        // built with.
        mServer.createContext("/", exchange -> {
            mCalled = exchange.getRequestURI().toString();
            // 2 is the byte length of "{}".
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("{}".getBytes(StandardCharsets.UTF_8));
            }
        });
        mServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Must run after start() so the port is known.
        CloudConfiguration_.getInstance_(app).setApiServerUrl(
                "http://127.0.0.1:" + mServer.getAddress().getPort());
        EventBus.getDefault().register(mEvents);
    }

    @After
    public void tearDown() {
        // Unregistered so the shared default bus stops delivering to this test's Events once the
        // test ends.
        EventBus.getDefault().unregister(mEvents);
        mServer.stop(0);
    }

    private Object login(String login, String password) {
        return answer(() -> AccountManager_.getInstance_(RuntimeEnvironment.getApplication())
                .loginRequest(new LoginRequest(login, password)));
    }

    /** Sends a manager's request; the event that comes back. */
    private Object answer(Runnable request) {
        // Cleared first, so the wait does not pass on an event left from an earlier request.
        mEvents.last = null;
        request.run();
        Phone.waitFor("an event", () -> mEvents.last != null);
        return mEvents.last;
    }

    @Test
    public void loginComesBackAsResponseOrError() throws Exception {
        // A 200 reply becomes the request's typed response, with token and name read from the
        // JSON.
        LoginResponse response = (LoginResponse) login("zoë@example.com", "secret");
        assertEquals("t1", response.getAuthToken());
        assertEquals("Zoë", response.getUserName());

        // A 400 reply becomes a GeneralError that carries both the body's code and the HTTP
        // status.
        GeneralError error = (GeneralError) login("zoë@example.com", "wrong");
        assertEquals(1028, error.getCode());
        assertEquals(400, error.getHttpStatusCode());
    }

    @Test
    public void contentLengthCountsUtf8Bytes() throws Exception {
        // Built directly and never sent; only its headers are read.
        GsonRequest<LoginResponse> request = new GsonRequest<LoginResponse>(Request.Method.POST,
                "http://127.0.0.1/", "{\"name\":\"Zoë\"}", LoginResponse.class, null, null, null);
        // {"name":"Zoë"} is 14 characters, but "ë" takes 2 bytes in UTF-8, so the header must say
        // 15.
        assertEquals("15", request.getHeaders().get("Content-Length"));
    }

    @Test
    public void requestsGoToTheRecordTheyNameAndComeBackAsTheirOwnType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file is empty; only the address of the upload is checked.
        File photo = File.createTempFile("vehicle", ".jpg");
        answer(() -> VehicleManager_.getInstance_(app).uploadVehicleFileRequest(3301, 5, photo));
        // The first id, 3301, goes into the path; the 5 does not appear in it.
        assertEquals("/api/v1/vehicles/3301/upload", mCalled);
        // The catch-all only ever answers {}, so the type of the event comes from the request, not
        // from the body.
        assertTrue(answer(() -> OrderManager_.getInstance_(app).getOrderPenaltiesRequest(new OrderIdRequest(7)))
                instanceof GetOrderPenaltiesResponse);
        answer(() -> RoleManager_.getInstance_(app).getUserListRoleRequest(new GetUserListRoleRequest(-1)));
        // Passing -1 leaves out the search term, and only incd=1 stays in the query.
        assertEquals("/api/v1/users?incd=1", mCalled); // no search: all users
    }

    @Test
    public void aFailedTokenExpiryIsNotToldAsADeletedToken() {
        // 1511 must map to this message, not to the one for a deleted token.
        assertEquals("Token expire failed", CloudResponse.getStatusErrorMessage(RuntimeEnvironment.getApplication(), 1511));
    }
}
