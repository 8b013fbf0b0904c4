/*
 * Supplies the single CalendarManager instance, created on first request from the application
 * context. init_ injects the NetworkManager_ and CloudConfiguration_ singletons and then runs the
 * manager's own initialization.
 */
package com.privodor.sdk.cloud.pojo.calendars;

import android.content.Context;

import com.privodor.sdk.cloud.util.CloudConfiguration_;
import com.privodor.sdk.cloud.volley.NetworkManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CalendarManager_ extends CalendarManager {

  private static CalendarManager_ instance_;
  private Context context_;

  private CalendarManager_(Context context) {
    context_ = context;
  }

  public static CalendarManager_ getInstance_(Context context) {
    if (instance_ == null) {
      // The view notifier is set to null while the singleton is built and then restored, so this
      // construction does not register with the caller's notifier.
      OnViewChangedNotifier previousNotifier =
          OnViewChangedNotifier.replaceNotifier(null);
      // The application context is stored rather than the caller's context, so the long-lived
      // singleton does not keep an Activity alive.
      instance_ = new CalendarManager_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    mNetworkManager = NetworkManager_.getInstance_(context_);
    mCloudConfiguration = CloudConfiguration_.getInstance_(context_);
    mContext = context_;
    // This call comes last because initializeCalendarManager reads mCloudConfiguration, which must
    // already be assigned.
    initializeCalendarManager();
  }
}
