/*
 * Makes the running application reachable through a static field, gives the parent its secure and
 * cloud configuration objects before its start-up runs, and moves each cloud response handler off
 * the calling thread. onCreate publishes the instance first, then fills mSecureConfig and
 * mCloudConfiguration, and only then calls the parent onCreate. Each onEvent override only
 * schedules the parent's handler for the same response type on a BackgroundExecutor worker. The
 * caller returns at once, and the parent's logic runs later, away from the thread that delivered
 * the event.
 */
package com.lorvitix.privodor;

import com.lorvitix.privodor.utils.PrivodorSecureConfig_;
import com.privodor.sdk.cloud.pojo.cities.GetCityResponse;
import com.privodor.sdk.cloud.pojo.config.GetConfigResponse;
import com.privodor.sdk.cloud.pojo.devices.GetDeviceResponse;
import com.privodor.sdk.cloud.pojo.user.GetMeResponse;
import com.privodor.sdk.cloud.pojo.user.UserFileTypeResponse;
import com.privodor.sdk.cloud.util.CloudConfiguration_;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Adds the injected beans, the static instance and the delayed background event handling on top
 * of PrivodorApplication.
 */
public final class PrivodorApplication_
    extends PrivodorApplication
{

    /**
     * Assigned only in onCreate and never cleared here. It is static so that code without a
     * Context can reach the application.
     */
    private static PrivodorApplication INSTANCE_;

    /**
     * Null until onCreate of the application has run.
     */
    public static PrivodorApplication getInstance() {
        return INSTANCE_;
    }

    @Override
    public void onCreate() {
        // Published before init_ and super.onCreate, so code reached during start-up can already
        // call getInstance and get a non-null result.
        INSTANCE_ = this;
        // Beans are set before super.onCreate, because PrivodorApplication.init reads them.
        init_();
        super.onCreate();
    }

    private void init_() {
        mSecureConfig = PrivodorSecureConfig_.getInstance_(this);
        mCloudConfiguration = CloudConfiguration_.getInstance_(this);
    }

    /**
     * Each handler below hands the parent handler to a background thread, where it runs after
     * DELAY_BACKGROUND_STORE_VALUE (1500 ms).
     */
    @Override
    public void onEvent(final UserFileTypeResponse[] userFileTypeResponses) {
        // The task keeps a reference to this array rather than a copy. Any change the sender makes
        // to it during the delay is seen by the parent handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 1500L, "") {


            @Override
            public void execute() {
                try {
                    // Uses super so the parent's handler runs rather than this override, which
                    // would only schedule itself again.
                    PrivodorApplication_.super.onEvent(userFileTypeResponses);
                } catch (final Throwable e) {
                    // Any failure, Errors included, goes to the process-wide default handler
                    // together with the worker thread. This way it is reported like any uncaught
                    // exception instead of being lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void onEvent(final GetMeResponse getMeResponse) {
        // Same deferred hand-off as the file-type handler, here for the current user's response.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 1500L, "") {


            @Override
            public void execute() {
                try {
                    PrivodorApplication_.super.onEvent(getMeResponse);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void onEvent(final GetCityResponse[] getCityResponse) {
        // The city array is passed on by reference to the delayed parent handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 1500L, "") {


            @Override
            public void execute() {
                try {
                    PrivodorApplication_.super.onEvent(getCityResponse);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void onEvent(final GetConfigResponse getConfigResponse) {
        // The configuration response is handled on the worker after the delay, not on the posting
        // thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 1500L, "") {


            @Override
            public void execute() {
                try {
                    PrivodorApplication_.super.onEvent(getConfigResponse);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void onEvent(final GetDeviceResponse getDeviceResponse) {
        // The device response follows the same path: it is scheduled, and failures go to the
        // default handler.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 1500L, "") {


            @Override
            public void execute() {
                try {
                    PrivodorApplication_.super.onEvent(getDeviceResponse);
                } catch (final Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
