/*
 * Holds only string constants: two file names and a set of key names. Nothing in this class opens
 * a file or reads or writes a value, so the constants take effect only where code passes them to
 * preference calls.
 */
package com.lorvitix.privodor.utils;

public class Prefs {

    /**
     * Both file names differ from PreferencesUtils.KEY_PREF_FILE_NAME, so entries kept under these
     * files do not mix with that file's entries.
     */
    public static final String INSECURE_FILE_NAME = "insecure_privodor_app_config";
    public static final String SECURE_FILE_NAME = "secure_privodor_app_config";
    /**
     * DEVICE_UDID and DEVICE_UDID_ID are separate keys, so values stored under them are
     * independent.
     */
    public static final String DEVICE_UDID = "device_udid";
    public static final String DEVICE_UDID_ID = "device_udid_id";
    public static final String USER_AUTH_TOKEN = "user_auth_token";
    public static final String USER_IS_VERIFIED = "user_verified";
    public static final String USER_MOBILE = "user_login_mobile";
    public static final String USER_NAME = "user_login_name";
    public static final String USER_BIRTH_DATE = "user_birth_date";
    public static final String USER_EMAIL = "user_login_email";
    public static final String USER_GENDER = "user_gender";
    public static final String CITY_LIST_PREFERENCE = "city_list_pref";
    public static final String LOCATION_LIST_PREFERENCE = "location_list_pref";
    public static final String AREA_LIST_PREFERENCE = "area_list_pref";
    public static final String VEHICLE_TYPE_PREFERENCE = "vehicle_type_preference";
    public static final String VEHICLE_PREFERENCE = "vehicle_preference";
    public static final String HOW_IT_WORKS_PREFERENCE = "how_it_works_pref";
    public static final String USER_PROFILE_VERIFIED = "user_profile_verified";
    public static final String SECURE_PASSWORD = "SECURE_PASSWORD_PLACEHOLDER";
    public static final String SERVER_URL = "server_url";
    public static final String COUPEN_LIST_PREFERENCE = "coupen_list_pref";
    public static final String USER_ID = "user_id";
    public static final String USER_PVS = "user_pvs";
    public static final String USER_ROLE_LIST_PREFERENCE = "user_role_list_pref";
    public static final String USER_FILE_TYPE_LIST = "user_file_type_list";
    public static final String USER_LICENSE = "user_license";
    public static final String USER_LICENSE_EXPIRY = "user_license_expiry";
    public static final String USER_IMAGES = "user_images";
    /**
     * Shares the string "membership_code" with PreferencesUtils.KEY_PREF_MEMBERSHIP_CODE. The two
     * entries collide only if both are written to the same file.
     */
    public static final String USER_MEMBERSHIP_CODE = "membership_code";
}
