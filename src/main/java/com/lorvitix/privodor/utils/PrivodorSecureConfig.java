package com.lorvitix.privodor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Singleton store of the app settings in the private preference file Prefs.SECURE_FILE_NAME, keyed
 * by the plain Prefs names, so change listeners receive those names. Writes go through apply(), so
 * a read right after a write sees the new value on any thread.
 */
@EBean(scope = EBean.Scope.Singleton)
public class PrivodorSecureConfig {

    @RootContext
    Context mContext;

    private SharedPreferences mPreferences;

    @AfterInject
    void initializeSecureConfig() {
        mPreferences = mContext.getSharedPreferences(Prefs.SECURE_FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    /**
     * A null value removes the key, so getString returns its default afterwards.
     */
    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public void clear() {
        mPreferences.edit().clear().apply();
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        mPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
