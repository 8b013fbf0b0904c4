package com.lorvitix.privodor;

import android.app.Activity;

import com.privodor.stub.Server;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the server of stubs/ on this machine, the app pointed at it, then the
 * launcher SplashActivity_ on to the home screen; prints the texts it shows and writes a screenshot
 * (-Dscreenshot=FILE, target/home.png by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Server server = Phone.server();
        Activity home = Phone.launch();
        Phone.idle(2000);
        System.out.println("Screen: " + home.getClass().getSimpleName());
        for (String text : Phone.texts(home.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("screenshot", "target/home.png"));
        Phone.screenshot(home, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
        Phone.close(server);
    }
}
