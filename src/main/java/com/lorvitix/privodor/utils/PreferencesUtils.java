/*
 * Wraps one private SharedPreferences file, named by KEY_PREF_FILE_NAME, that holds session values
 * and cached server response strings. Two styles of access share that file. Typed getters and
 * setters take a Context and look the file up on each call, while fixed-key accessors go through
 * the static mPreference set by initializeContext. Both name the same file with MODE_PRIVATE, so a
 * value written one way reads back the other way; for example, setString(context,
 * KEY_PREF_USER_NAME, v) followed by getUserName() returns v. initializeContext must run before
 * any fixed-key accessor, because until then mPreference is null and those calls throw
 * NullPointerException.
 */
package com.lorvitix.privodor.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {

    /**
     * Every method here opens the file with this name. Changing it leaves values saved earlier in
     * the old file, where nothing reads them.
     */
    public static final String KEY_PREF_FILE_NAME = "mypref";
    /**
     * The string values, not the constant names, are what gets stored. Editing a value here
     * orphans data already saved under the old key.
     */
    public static final String KEY_PREF_LOGIN_ID = "setLoginID";
    public static final String KEY_PREF_LATITUDE = "mLatitude";
    public static final String KEY_PREF_LONGITUDE = "mLongitude";
    public static final String KEY_PREF_USER_KEY = "mobileaccesskey";
    public static final String KEY_PREF_USER_NAME = "username";
    public static final String KEY_PREF_MOBILE_NUMBER = "mobile";
    public static final String KEY_PREF_MEMBERSHIP_CODE = "membership_code";
    public static final String KEY_PREF_LOC_RESPONSE = "location_response";
    public static final String KEY_PREF_BIKE_INFO = "bike_info";
    /**
     * DATE and DAYS hold plain strings through setDate and setDays, with no format checks or
     * parsing in this class.
     */
    public static final String DATE = "date";
    public static final String DAYS = "days";
    public static final String KEY_PREF_RULE_RESPONSE = "rules_response";
    public static final String CONTACTS_RESPONSE = "contacts_response";
    public static final String KEY_PREF_PROFILE_RESPONSE = "profile_response";
    public static final String KEY_PREF_WORK_RESPONSE = "works_response";
    public static final String KEY_PREF_USER_EMAIL = "useremail";
    public static final String KEY_PREF_USER_IMAGE = "userimage";
    public static final String KEY_PREF_SIGNUP_RESPONSE = "signup_response";
    public static final String KEY_PREF_UDID = "udid";
    /**
     * Set only by initializeContext. Every fixed-key accessor below reads or edits through it
     * without a null check.
     */
    public static SharedPreferences mPreference;
    /**
     * Assigned together with mPreference. Within this class only initializeContext reads it.
     */
    public static Context mContext;


    /**
     * Looks the file up on each call, so it works before initializeContext. Returns defValue when
     * the key is absent; Android's getBoolean throws ClassCastException if the key holds another
     * type.
     */
    public static boolean getBoolean(Context context, String key,boolean defValue) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background. A read right
     * after sees the new value, but the write can be lost if the process dies before it finishes.
     */
    public static void setBoolean(Context context, String key,boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static int getInt(Context context,String key, int defValue) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }

    public static void setInt(Context context,String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static float getFloat(Context context,String key, float defValue) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getFloat(key, defValue);
    }

    public static void setFloat(Context context,String key, float value) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * Unlike the other typed getters, this takes no default. An absent key yields -1, so a stored
     * -1 cannot be told apart from no value.
     */
    public static long getLong(Context context,String key) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(key, -1);
    }

    public static void setLong(Context context,String key, long value) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static String getString(Context context,String key,String defValue) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    public static void setString(Context context,String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Removing a key that is not present leaves the file unchanged.
     */
    public static void deleteKey(Context context,String key) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Clearing wipes every key in the file, including the login id, access key, UDID and cached
     * responses that the fixed-key accessors below rely on.
     */
    public static void clear(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_PREF_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Each call replaces both static fields, and from then on the fixed-key methods use the new
     * handle. Android returns one shared instance per file name within a process, so this handle
     * and the per-call lookups above see the same values.
     */
    public static void initializeContext(Context context) {
        mContext = context;
        mPreference = mContext.getSharedPreferences(KEY_PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The fixed-key accessors below follow one pattern: the setter writes with apply(), the getter
     * reads with a default, and a remove method, where one exists, deletes the key.
     */
    public static void setLoginID(String loginid) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_LOGIN_ID, loginid);
        preferences.apply();
    }

    /**
     * Defaults to null, not "", so a null result means no login id was saved.
     */
    public static String getKeyPrefLoginId() {
        String  loginID = mPreference.getString(KEY_PREF_LOGIN_ID,null);
        return loginID;
    }

    public static void removeLoginID() {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.remove(KEY_PREF_LOGIN_ID);
        preferences.apply();
    }

    public static void setMobileAccessKey(String key) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_USER_KEY, key);
        preferences.apply();
    }

    /**
     * Defaults to "", whereas the login id defaults to null. An absence check written for one does
     * not carry over to the other.
     */
    public static String getMobileAccessKey() {
        String  key = mPreference.getString(KEY_PREF_USER_KEY,"");
        return key;
    }

    public static void removeMobileAccessKey() {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.remove(KEY_PREF_USER_KEY);
        preferences.apply();
    }

    /**
     * Despite its name, the parameter key holds the mobile number itself, stored under
     * KEY_PREF_MOBILE_NUMBER.
     */
    public static void setMobileNumber(String key) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_MOBILE_NUMBER, key);
        preferences.apply();
    }

    public static String getMobileNumber() {
        String  key = mPreference.getString(KEY_PREF_MOBILE_NUMBER,"");
        return key;
    }

    public static void removeMobileNumber() {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.remove(KEY_PREF_MOBILE_NUMBER);
        preferences.apply();
    }

    public static void setUserName(String key) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_USER_NAME, key);
        preferences.apply();
    }

    /**
     * Defaults to null when no user name is stored.
     */
    public static String getUserName() {
        String  key = mPreference.getString(KEY_PREF_USER_NAME,null);
        return key;
    }

    public static void removeUserName() {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.remove(KEY_PREF_USER_NAME);
        preferences.apply();
    }

    public static void setUserEmail(String key) {

        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_USER_EMAIL, key);
        preferences.apply();
    }

    public static String getUserEmail() {

        // Defaults to null when no email is stored.
        String  key = mPreference.getString(KEY_PREF_USER_EMAIL,null);
        return key;
    }

    public static void removeUserEmail() {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.remove(KEY_PREF_USER_EMAIL);
        preferences.apply();
    }
    public static void setMemberShipCode(String key) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_MEMBERSHIP_CODE, key);
        preferences.apply();
    }

    public static String getMemberShipCode() {
        // Defaults to null, unlike the mobile number, which defaults to "".
        String  key = mPreference.getString(KEY_PREF_MEMBERSHIP_CODE,null);
        return key;
    }

    public static void removeMemberShipCode() {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.remove(KEY_PREF_MEMBERSHIP_CODE);
        preferences.apply();
    }

    /**
     * Stores a whole response string as given. The getter returns "" when nothing is cached.
     */
    public static void setKeyPrefLocResponse(String resp) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_LOC_RESPONSE, resp);
        preferences.apply();
    }

    public static String getKeyPrefLocResponse() {
        String  response = mPreference.getString(KEY_PREF_LOC_RESPONSE,"");
        return response;
    }

    /**
     * Bike info has no remove method. Only clear or deleteKey(context, KEY_PREF_BIKE_INFO) drops
     * it.
     */
    public static void setBikeInfo(String resp) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_BIKE_INFO, resp);
        preferences.apply();
    }

    public static String getBikeInfo() {
        String  response = mPreference.getString(KEY_PREF_BIKE_INFO,"");
        return response;
    }
    /**
     * The date string is kept exactly as passed in; an absent date reads back as "".
     */
    public static void setDate(String resp) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(DATE, resp);
        preferences.apply();
    }

    public static String getDate() {
        String  response = mPreference.getString(DATE,"");
        return response;
    }
    /**
     * Days are kept as a string, not an int, so getInt on DAYS would not read this value.
     */
    public static void setDays(String days) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(DAYS, days);
        preferences.apply();
    }

    public static String getDays() {
        String  response = mPreference.getString(DAYS,"");
        return response;
    }
    /**
     * Rule responses have no remove method. They stay cached until clear or deleteKey removes
     * them.
     */
    public static void setKeyPrefRuleResponse(String resp) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_RULE_RESPONSE, resp);
        preferences.apply();
    }

    public static String getKeyPrefRuleResponse() {
        String  response = mPreference.getString(KEY_PREF_RULE_RESPONSE,"");
        return response;
    }

    /**
     * Like the rule response, the contacts response has no remove method and defaults to "".
     */
    public static void setContactsResponse(String resp) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(CONTACTS_RESPONSE, resp);
        preferences.apply();
    }

    public static String getContactsResponse() {
        String  response = mPreference.getString(CONTACTS_RESPONSE,"");
        return response;
    }

    /**
     * Saved under KEY_PREF_WORK_RESPONSE. That key's stored string is "works_response", which
     * differs from the method name.
     */
    public static void setHowitworksResponse(String resp) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_WORK_RESPONSE, resp);
        preferences.apply();
    }

    public static String getHowitworksResponse() {
        String  response = mPreference.getString(KEY_PREF_WORK_RESPONSE,"");
        return response;
    }

    public static void setKeyPrefProfileResponse(String resp) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_PROFILE_RESPONSE, resp);
        preferences.apply();
    }

    public static String getKeyPrefProfileResponse() {
        String  response = mPreference.getString(KEY_PREF_PROFILE_RESPONSE,"");
        return response;
    }
    /**
     * Only the profile, user image and signup entries among the cached values have remove methods.
     * Location, rules, contacts, how-it-works, bike info, date, days and UDID stay until clear or
     * deleteKey.
     */
    public static void removeProfileResponse() {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.remove(KEY_PREF_PROFILE_RESPONSE);
        preferences.apply();
    }
    public static void setUserImage(String resp) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_USER_IMAGE, resp);
        preferences.apply();
    }

    public static String getUserImage() {
        // Defaults to null when no image string is stored.
        String  response = mPreference.getString(KEY_PREF_USER_IMAGE,null);
        return response;
    }
    public static void removeUserImage() {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.remove(KEY_PREF_USER_IMAGE);
        preferences.apply();
    }
    public static void setSignUpResponse(String resp) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_SIGNUP_RESPONSE, resp);
        preferences.apply();
    }

    public static String getSignUpResponse() {
        // Defaults to null, while most other cached responses here default to "", so callers must
        // check for null rather than empty.
        String  response = mPreference.getString(KEY_PREF_SIGNUP_RESPONSE,null);
        return response;
    }
    public static void removeSignUpResponse() {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.remove(KEY_PREF_SIGNUP_RESPONSE);
        preferences.apply();
    }

    /**
     * Acts as the setter although it lacks a set prefix. It writes under KEY_PREF_UDID, has no
     * remove method, and only clear or deleteKey erases the value.
     */
    public static void UDID(String udid) {
        SharedPreferences.Editor preferences = mPreference.edit();
        preferences.putString(KEY_PREF_UDID, udid);
        preferences.apply();
    }

    public static String getUDID() {
        // Reads the value written by UDID, returning "" when none was stored.
        String udid = mPreference.getString(KEY_PREF_UDID, "");
        return udid;
    }
}
