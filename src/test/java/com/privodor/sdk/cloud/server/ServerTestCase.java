package com.privodor.sdk.cloud.server;

import android.app.Application;

import com.lorvitix.privodor.Phone;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;
import com.privodor.sdk.cloud.pojo.user.LoginRequest;
import com.privodor.sdk.cloud.pojo.user.LoginResponse;
import com.privodor.sdk.cloud.pojo.user.RegisterRequest;
import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.stub.Server;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Runs the SDK's managers against the server stand-in on a free port and hands their EventBus
 * events to the test one at a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class ServerTestCase {

    protected Server mServer;
    protected Application mApp;
    private final List<Object> mEvents = new ArrayList<Object>();

    public void onEvent(Object event) {
        mEvents.add(event);
    }

    @Before
    public void startServer() throws Exception {
        mServer = Server.start(0);
        mApp = RuntimeEnvironment.getApplication();
        CloudConfiguration_.getInstance_(mApp).setApiServerUrl(mServer.url());
        CloudConfiguration_.getInstance_(mApp).setUserAuthToken(null);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() throws Exception {
        EventBus.getDefault().unregister(this);
        mServer.stop();
    }

    /** The next event a manager posts; Volley delivers on the main looper, which Phone.waitFor runs. */
    @SuppressWarnings("unchecked")
    protected <T> T next() {
        Phone.waitFor("an event", () -> !mEvents.isEmpty());
        return (T) mEvents.remove(0);
    }

    /** Registers a member (the seed has none), signs in and gives the SDK the token. */
    protected LoginResponse member() throws InterruptedException {
        AccountManager_.getInstance_(mApp).registerRequest(new RegisterRequest("Ravi Kumar",
                "ravi@example.com", "9900112233", "secret1", "secret1", "KA0520190042"));
        next();
        AccountManager_.getInstance_(mApp).loginRequest(new LoginRequest("ravi@example.com", "secret1"));
        LoginResponse response = next();
        CloudConfiguration_.getInstance_(mApp).setUserAuthToken(response.getAuthToken());
        return response;
    }
}
