package com.lorvitix.privodor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.privodor.activity.SplashActivity_;
import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;
import com.privodor.stub.Server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.BooleanSupplier;

import org.androidannotations.api.BackgroundExecutor;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: runs the app as a phone would, against the server of stubs/ on this machine.
 */
public final class Phone {

    private Phone() {
    }

    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();
    private static ScheduledExecutorService sBackground;

    /**
     * Makes a new phone of the one that Robolectric keeps between tests (no screens on the bus, no
     * background work, an empty store), starts the server and points the app at it as the server
     * dialog of SignUpFragment does.
     */
    public static Server server() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            if (subscriber != RuntimeEnvironment.getApplication()) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
        sBackground = Executors.newScheduledThreadPool(2);
        BackgroundExecutor.setExecutor(sBackground);
        PrivodorSecureConfig_.getInstance_(RuntimeEnvironment.getApplication()).clear();
        CloudConfiguration_.getInstance_(RuntimeEnvironment.getApplication()).setUserAuthToken(null);
        Server server = Server.start(0);
        CloudConfiguration_.getInstance_(RuntimeEnvironment.getApplication()).setApiServerUrl(server.url());
        PrivodorSecureConfig_.getInstance_(RuntimeEnvironment.getApplication()).putString("server_url", server.url());
        return server;
    }

    /**
     * One JSON call to the server, as the SDK sends it (test set-up); its reply, a list as
     * {"list": [...]}, or null for an empty one.
     */
    public static JsonObject call(Server server, String method, String path, String token, String body)
            throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (token != null) {
            http.setRequestProperty("x-header-token", token);
        }
        if (body != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = http.getInputStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new Gson().fromJson(text.startsWith("[") ? "{\"list\":" + text + "}" : text, JsonObject.class);
        }
    }

    /**
     * Runs the main looper, its clock going on with the real one, until the condition holds; fails
     * after ten seconds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the looper and the app's background work run for a while. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("nothing", () -> System.currentTimeMillis() > end);
    }

    /** Closes the screens, then drops the answers and background work still on their way. */
    public static void close(Server server) throws Exception {
        for (ActivityController<?> screen : SCREENS) {
            close(screen);
        }
        SCREENS.clear();
        NetworkManager_.getInstance_(RuntimeEnvironment.getApplication()).getRequestQueue().cancelAll(request -> true);
        sBackground.shutdownNow();
        BackgroundExecutor.setExecutor(BackgroundExecutor.DEFAULT_EXECUTOR);
        server.stop();
    }

    private static void close(ActivityController<?> screen) {
        if (!screen.get().isDestroyed()) {
            screen.pause().stop().destroy();
        }
    }

    /** The controller of an activity that Phone started, to take it through its life. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(T activity) {
        for (ActivityController<?> screen : SCREENS) {
            if (screen.get() == activity) {
                return (ActivityController<T>) screen;
            }
        }
        throw new AssertionError(activity + " was not started by Phone");
    }

    /** Starts an activity as the system would, and keeps it for close(). */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        SCREENS.add(screen);
        return screen.setup().get();
    }

    /**
     * Starts the activity that the given one starts next, as the system would, passing over the
     * permission requests (the system's dialog) that it starts on the way; a finishing one then
     * ends.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("an activity started by " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        T to;
        try {
            to = start((Class<T>) Class.forName(next[0].getComponent().getClassName()), next[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (from.isFinishing() && SCREENS.stream().anyMatch(screen -> screen.get() == from)) {
            close(controller(from));
        }
        return to;
    }

    /**
     * Launches the app from its launcher activity, its user having allowed the location, and
     * follows it to the screen that it opens.
     */
    public static <T extends Activity> T launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return follow(start(SplashActivity_.class, null));
    }

    /** The texts that the shown views hold, in screen order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
