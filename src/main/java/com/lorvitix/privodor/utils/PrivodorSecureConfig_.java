/*
 * Creates one PrivodorSecureConfig_ on the first getInstance_ call and stores it in a static
 * field. init_ copies the stored context into mContext and then runs initializeSecureConfig, so
 * mPreferences is ready before any caller gets the instance.
 */
package com.lorvitix.privodor.utils;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivodorSecureConfig_
        extends PrivodorSecureConfig {

    private Context context_;

    private static PrivodorSecureConfig_ instance_;

    private PrivodorSecureConfig_(Context context) {
        context_ = context;
    }

    /**
     * Created on the first call and reused after that. It keeps the application context rather
     * than the caller's context.
     */
    public static PrivodorSecureConfig_ getInstance_(Context context) {
        if (instance_ == null) {
            Context context_ = context.getApplicationContext();
            // No notifier is current while the instance is built, so nothing registers on a view's
            // notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PrivodorSecureConfig_(context_);
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mContext = context_;
        initializeSecureConfig();
    }

}
