/*
 * Holds the integer status codes that getStatusErrorMessage translates, arranged in numeric bands
 * per entity, along with fixed role, order, payment, timetable and file-code values.
 * getStatusErrorMessage tests a code against an ascending ladder of band upper limits, switches on
 * the exact code inside the chosen band to fetch a string from the Context's resources, and falls
 * back to a generic text formatted with the code when nothing matches. getHttpErrorMessage sorts
 * an HTTP status into one of three texts, and getDateTimeParse turns "yyyy-MM-dd HH:mm:ss" text
 * into a Calendar or null. Every field is static and final, so the class holds no state and its
 * methods can be called in any order.
 */
package com.privodor.sdk.cloud.util;

import android.content.Context;

import com.privodor.sdk.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Every member is static, so no instance is needed to use any of them. The int and String fields
 * are compile-time constants, and Java copies such values into the classes that read them at
 * compile time, so changing a number here takes effect elsewhere only after those readers are
 * recompiled too.
 */
public class CloudResponse {

    /**
     * Band upper limits. getStatusErrorMessage compares codes with strict less-than in a fixed
     * ascending order, so each limit is in effect the first code of the next band, not the last
     * code of its own. This one closes the file band: once the file type test (< 1699) fails,
     * codes 1699 through 1898 reach the file switch, and 1899 itself moves on to the city test.
     */
    public final static int CLOUD_FILE_INFO_UPPER_LIMIT = 1899;        // FILE
    /**
     * Limit for the file type band. Codes 1599 through 1698 land in the file type switch, because
     * the token test (< 1599) has already taken every lower code; the 1600–1617 constants all sit
     * inside that span.
     */
    private final static int CLOUD_FILE_TYPE_UPPER_LIMIT = 1699;        // FILE TYPE
    /**
     * First rung of the ladder. Any int below 1199, including 0, negative numbers and small values
     * such as 100 or 101, enters the user switch; when no case there equals it, errMsg stays null
     * and the generic formatted text is returned.
     */
    public final static int CLOUD_USER_UPPER_LIMIT = 1199;              // USER
    /**
     * Role band limit: codes 1199 through 1298 enter the role switch. A code equal to 1199 is not
     * below the user limit, so it is checked against the role cases rather than the user cases.
     */
    private final static int CLOUD_ROLE_UPPER_LIMIT = 1299;             // ROLE
    /**
     * API band limit. Because only the upper bound is tested, this branch also receives 1299
     * through 1399, a span with no constants at all; such a code matches no API case and ends with
     * the generic text, while the real API codes are 1400–1423.
     */
    private final static int CLOUD_API_UPPER_LIMIT = 1499;              // API
    /**
     * Token band limit: after the API test fails at 1499, codes 1499 through 1598 go to the token
     * switch, which holds 1500–1519.
     */
    private final static int CLOUD_TOKEN_UPPER_LIMIT = 1599;            // TOKEN
    /**
     * City band limit. The test before it stops at the file limit 1899, so 1899 through 2098 are
     * compared with the city cases 2000–2017; codes 1899–1999 carry no constants and get the
     * generic text.
     */
    private final static int CLOUD_CITY_UPPER_LIMIT = 2099;             // CITY
    /**
     * Area band limit: codes 2099 through 2298 reach the area switch, whose cases are 2200–2221.
     */
    private final static int CLOUD_AREA_UPPER_LIMIT = 2299;             // AREA
    /**
     * Location band limit: codes 2299 through 2498 reach the location switch, which holds
     * 2400–2427.
     */
    private final static int CLOUD_LOCATION_UPPER_LIMIT = 2499;         // LOCATION
    /**
     * Timetable band limit: codes 2499 through 2698 reach the timetable switch, which holds
     * 2600–2619.
     */
    private final static int CLOUD_TIME_TABLE_UPPER_LIMIT = 2699;       // TIMETABLE
    /**
     * Calendar band limit, declared public so other classes can compare against it; codes 2699
     * through 2898 reach the calendar switch, which holds 2800–2821.
     */
    public final static int CLOUD_CALENDAR_UPPER_LIMIT = 2899;          // CALENDAR
    /**
     * Device id band limit. Its span runs from 2899 through 3198, and its switch holds only
     * 3000–3014, so the numbers on either side of that block fall through to the generic text.
     */
    private final static int CLOUD_DEVICE_ID_UPPER_LIMIT = 3199;        // DEVICE ID
    /**
     * Vehicle type band limit: codes 3199 through 3298 reach the vehicle type switch, which holds
     * 3200–3217.
     */
    private final static int CLOUD_VEHICLE_TYPE_UPPER_LIMIT = 3299;     // VEHICLE TYPE
    /**
     * Vehicle band limit: codes 3299 through 3398 reach the vehicle switch, which holds 3300–3319.
     */
    private final static int CLOUD_VEHICLE_UPPER_LIMIT = 3399;          // VEHICLE
    /**
     * Vehicle terms band limit. It is declared before the asset and accessories limits but tested
     * after them, because getStatusErrorMessage orders its tests by value, not by declaration;
     * codes 3799 through 3898 reach this switch, which holds 3800–3819.
     */
    private final static int CLOUD_VEHICLE_TC_UPPER_LIMIT = 3899;       // VEHICLE TERMS AND CONDITIONS
    /**
     * Price band limit: codes 3899 through 3998 reach the price switch, which holds 3900–3919.
     */
    private final static int CLOUD_PRICE_UPPER_LIMIT = 3999;            // PRICE MANAGEMENT
    /**
     * Coupen band limit: codes 3999 through 4098 reach the coupen switch, which holds 4000–4029.
     */
    private final static int CLOUD_COUPEN_UPPER_LIMIT = 4099;           // COUPEN
    /**
     * Sits numerically between the coupen limit 4099 and the order limit 4299, bracketing the
     * 4100–4122 penalty codes declared below.
     */
    private final static int CLOUD_PENALTY_UPPER_LIMIT = 4199;          // PENALTY
    /**
     * Order band limit, public. The test it guards follows the coupen test, so it receives every
     * code from 4099 through 4298; the order constants themselves run from 4200 to 4255.
     */
    public final static int CLOUD_ORDER_UPPER_LIMIT = 4299;             // ORDER
    /**
     * Last rung, public: codes 4299 through 4498 reach the payment switch, which holds 4400–4417,
     * and any code at or above 4499 falls through to the final catch-all switch for tracker,
     * service and list codes.
     */
    public final static int CLOUD_PAYMENT_UPPER_LIMIT = 4499;           // PAYMENT
    /**
     * Asset band limit, declared after payment but tested right after the vehicle test: codes 3399
     * through 3598 reach the asset switch, which holds 3500–3527.
     */
    private final static int CLOUD_ASSET_UPPER_LIMIT = 3599;            // ASSET
    /**
     * Accessories band limit: codes 3599 through 3798 reach the accessories switch, which holds
     * 3700–3719.
     */
    private final static int CLOUD_ACCESSORIES_UPPER_LIMIT = 3799;       // ACCESSORIES


    /**
     * Zero is below the user limit 1199, so when passed to getStatusErrorMessage it enters the
     * user switch, matches no case, and yields the generic text formatted with 0.
     */
    public static final int CLOUD_UNDEFINED = 0;


    /*****************************************
     * FILE UPLOAD
     **************************************************/
    public static final int CLOUD_INVALID_FILE_TYPE_ID                = 1600;
    /**
     * File type codes, 1600–1617. Most entity blocks start with the same layout: xx00 invalid id,
     * xx01 id required, xx02 and xx03 information available or not, then create, update, delete
     * and restore as success and failure pairs at xx04 through xx11, success on the even number
     * and failure on the next odd one. This block follows that layout exactly before its own field
     * checks.
     */
    public static final int CLOUD_FILE_TYPE_ID_REQUIRED               = 1601;
    public static final int CLOUD_FILE_TYPE_INFO_AVAILABLE            = 1602;
    public static final int CLOUD_FILE_TYPE_INFO_NOT_AVAILABLE        = 1603;
    public static final int CLOUD_FILE_TYPE_CREATE_SUCCESSFULLY       = 1604;
    public static final int CLOUD_FILE_TYPE_CREATE_FAILED             = 1605;
    public static final int CLOUD_FILE_TYPE_UPDATE_SUCCESSFULLY       = 1606;
    public static final int CLOUD_FILE_TYPE_UPDATE_FAILED             = 1607;
    public static final int CLOUD_FILE_TYPE_DELETE_SUCCESSFULLY       = 1608;
    public static final int CLOUD_FILE_TYPE_DELETE_FAILED             = 1609;
    public static final int CLOUD_FILE_TYPE_RESTORE_SUCCESSFULLY      = 1610;
    public static final int CLOUD_FILE_TYPE_RESTORE_FAILED            = 1611;
    /**
     * 1612–1615 are the name and description checks, each as a required and invalid-format pair
     * with its own text; the numbering goes required first, then invalid, as in the other blocks.
     */
    public static final int CLOUD_FILE_TYPE_NAME_REQUIRED             = 1612;
    public static final int CLOUD_FILE_TYPE_NAME_INVALID_FORMAT       = 1613;
    public static final int CLOUD_FILE_TYPE_DESC_REQUIRED             = 1614;
    public static final int CLOUD_FILE_TYPE_DESC_INVALID_FORMAT       = 1615;
    /**
     * Status-style codes placed after the field checks; 1616 and 1617 map to the activated and
     * deleted texts for file types.
     */
    public static final int CLOUD_FILE_TYPE_ACTIVATED                 = 1616;
    public static final int CLOUD_FILE_TYPE_DELETED                   = 1617;



    /*****************************************
     * FILE
     **************************************************/
    public static final int CLOUD_FILE_ID_INVALID                    = 1800;
    /**
     * File codes, 1800–1825, translated by the switch reached for 1699 through 1898. The first ten
     * slots follow the common layout, up to the delete pair at 1808 and 1809.
     */
    public static final int CLOUD_FILE_ID_REQUIRED                   = 1801;
    public static final int CLOUD_FILE_INFORMATION_AVAILABLE         = 1802;
    public static final int CLOUD_FILE_INFORMATION_NOT_AVAILABLE     = 1803;
    public static final int CLOUD_FILE_CREATE_SUCCESSFULLY           = 1804;
    public static final int CLOUD_FILE_CREATE_FAILED                 = 1805;
    public static final int CLOUD_FILE_UPDATE_SUCCESSFULLY           = 1806;
    public static final int CLOUD_FILE_UPDATE_FAILED                 = 1807;
    public static final int CLOUD_FILE_DELETE_SUCCESSFULLY           = 1808;
    public static final int CLOUD_FILE_DELETE_FAILED                 = 1809;
    /**
     * 1810 and 1811 report a status update in the slots that most other blocks use for the restore
     * pair, and their cases fetch status-update texts.
     */
    public static final int CLOUD_FILE_STATUS_UPDATE_SUCCESSFULLY    = 1810;
    public static final int CLOUD_FILE_STATUS_UPDATE_FAILED          = 1811;
    public static final int CLOUD_FILE_DELETED                       = 1812;
    public static final int CLOUD_FILE_DELETED_FAILED                = 1813;
    /**
     * 1814–1817 name the states a file can be reported in: pending, verified, rejected and hold.
     * Each one has its own status text in the file switch.
     */
    public static final int CLOUD_FILE_STATUS_PENDING                = 1814;
    public static final int CLOUD_FILE_STATUS_VERIFIED               = 1815;
    public static final int CLOUD_FILE_STATUS_REJECTED               = 1816;
    public static final int CLOUD_FILE_STATUS_HOLD                   = 1817;
    /**
     * The numbering jumps from 1817 to 1820, so 1818 and 1819 have no constant; passed in, they
     * match no case and get the generic text. Despite its name, 1820 lives in the file band and is
     * translated by the file switch.
     */
    public static final int CLOUD_USER_VEHICLE_ID_REQUIRED           = 1820;
    public static final int CLOUD_FILE_STATUS_CODE_REQUIRED          = 1821;
    public static final int CLOUD_FILE_DIR_REQUIRED                  = 1822;
    public static final int CLOUD_FILE_NOT_UPLOADED                  = 1823;
    public static final int CLOUD_FILE_PREFIX_CODE_REQUIRED          = 1824;
    public static final int CLOUD_FILE_ALREADY_UPLOADED              = 1825;



    /*****************************************
     * USER
     **************************************************/
    public static final int CLOUD_INVALID_USER_ID                  = 1000;
    /**
     * User codes, 1000–1079. These are the only codes the first switch translates, even though
     * that switch receives every int below 1199. The block keeps the common layout for 1000–1011
     * and then lists field checks mostly as required and invalid pairs.
     */
    public static final int CLOUD_USER_ID_REQUIRED                 = 1001;
    public static final int CLOUD_USER_INFORMATION_AVAILABLE       = 1002;
    public static final int CLOUD_USER_INFORMATION_NOT_AVAILABLE   = 1003;
    public static final int CLOUD_USER_ACCOUNT_CREATED_SUCCESSFULLY= 1004;
    public static final int CLOUD_USER_CREATE_FAILED               = 1005;
    public static final int CLOUD_USER_UPDATE_ACCOUNT_SUCCESSFULLY = 1006;
    public static final int CLOUD_USER_UPDATE_FAILED               = 1007;
    public static final int CLOUD_USER_ACC_DELETE_SUCCESSFULLY     = 1008;
    public static final int CLOUD_USER_ACC_DELETE_FAILED           = 1009;
    public static final int CLOUD_USER_ACC_RESTORE_SUCCESSFULLY    = 1010;
    public static final int CLOUD_USER_ACC_RESTORE_FAILED          = 1011;
    /**
     * Email, mobile and password codes come in required and invalid pairs, with an extra "present"
     * code for a value that is already registered: 1014 for an email, 1017 for a mobile number.
     */
    public static final int CLOUD_EMAIL_ADDRESS_REQUIRED           = 1012;
    public static final int CLOUD_INVALID_EMAIL_ADDRESS            = 1013;
    public static final int CLOUD_EMAIL_ADDRESS_IS_PRESENT         = 1014;
    public static final int CLOUD_MOBILE_NUMBER_REQUIRED           = 1015;
    public static final int CLOUD_INVALID_MOBILE_NUMBER            = 1016;
    public static final int CLOUD_MOBILE_NUMBER_IS_PRESENT         = 1017;
    public static final int CLOUD_EMAIL_OR_MOBILE_IS_REQUIRED      = 1018;
    public static final int CLOUD_INVALID_EMAIL_MOBILE             = 1019;
    public static final int CLOUD_PASSWORD_IS_REQUIRED             = 1020;
    public static final int CLOUD_INVALID_PASSWORD                 = 1021;
    public static final int CLOUD_CONFIRM_PASSWORD_IS_REQUIRED     = 1022;
    public static final int CLOUD_INVALID_CONFIRM_PASSWORD         = 1023;
    public static final int CLOUD_CURRENT_PASSWORD_REQUIRED        = 1024;
    public static final int CLOUD_INVALID_CURRENT_PASSWORD         = 1025;
    public static final int CLOUD_NEW_PASSWORD_REQUIRED            = 1026;
    public static final int CLOUD_NEW_INVALID_PASSWORD             = 1027;
    public static final int CLOUD_INVALID_EMAIL_PASSWORD           = 1028;
    /**
     * 1029–1034 continue the required and invalid pairing for OTP, membership code and name; 1035
     * and 1036 cover first and last name separately, each with its own invalid text.
     */
    public static final int CLOUD_OTP_REQUIRED                     = 1029;
    public static final int CLOUD_INVALID_OTP                      = 1030;
    public static final int CLOUD_MEMBERSHIP_CODE_IS_REQUIRED      = 1031;
    public static final int CLOUD_INVALID_MEMBERSHIP_CODE          = 1032;
    public static final int CLOUD_NAME_IS_REQUIRED                 = 1033;
    public static final int CLOUD_NAME_IS_NOT_PROPER               = 1034;
    public static final int CLOUD_INVALID_FIRST_NAME               = 1035;
    public static final int CLOUD_INVALID_LAST_NAME                = 1036;
    /**
     * Shares its text with 1016: both cases fetch the invalid mobile number string, so the two
     * codes display identically.
     */
    public static final int CLOUD_INVALID_MOBILE_NUMBER_REQUIRED   = 1037;
    public static final int CLOUD_INVALID_ADDRESS                  = 1038;
    public static final int CLOUD_INVALID_CITY                     = 1039;
    public static final int CLOUD_INVALID_ZIPCODE                  = 1040;
    public static final int CLOUD_INVALID_LONGITUDE                = 1041;
    public static final int CLOUD_INVALID_LATITUDE                 = 1042;
    public static final int CLOUD_INVALID_DOB                      = 1043;
    public static final int CLOUD_INVALID_GENDER                   = 1044;
    /**
     * Password reset codes 1045–1050 cover a reset key and a reset OTP, each of which can be
     * required, invalid or expired, three codes apiece.
     */
    public static final int CLOUD_RESET_PASSWORD_KEY_REQUIRED      = 1045;
    public static final int CLOUD_INVALID_RESET_PASSWORD_KEY       = 1046;
    public static final int CLOUD_RESET_PASSWORD_KEY_EXPIRE        = 1047;
    public static final int CLOUD_RESET_PASSWORD_OTP_REQUIRED      = 1048;
    public static final int CLOUD_INVALID_OTP_RESET_PASSWORD       = 1049;
    public static final int CLOUD_RESET_PASSWORD_OTP_EXPIRE        = 1050;
    /**
     * Verification states for account (1051/1052) and profile (1053/1054). The later result codes
     * 1063/1064 and 1070/1071 reuse these same texts, so the message alone does not show whether a
     * state code or a result code was sent.
     */
    public static final int CLOUD_USER_ACCOUNT_VERIFIED            = 1051;
    public static final int CLOUD_USER_ACCOUNT_NOT_VERIFIED        = 1052;
    public static final int CLOUD_USER_PROFILE_VERIFIED            = 1053;
    public static final int CLOUD_USER_PROFILE_NOT_VERIFIED        = 1054;
    public static final int CLOUD_USER_DELETED                     = 1055;
    /**
     * Login and logout results, 1056–1062, each mapped to a text of its own in the user switch.
     */
    public static final int CLOUD_USER_LOGIN_REQUIRED              = 1056;
    public static final int CLOUD_USER_LOGIN_SUCCESSFULLY          = 1057;
    public static final int CLOUD_USER_LOGIN_FAILED                = 1058;
    public static final int CLOUD_USER_LOGOUT_SUCCESSFULLY         = 1059;
    public static final int CLOUD_USER_LOGOUT_FAILED               = 1060;
    public static final int CLOUD_USER_ALREADY_LOGGED_IN           = 1061;
    public static final int CLOUD_USER_ALREADY_LOGGED_OUT          = 1062;
    public static final int CLOUD_USER_PROFILE_VERIFY_SUCCESSFULLY = 1063;
    public static final int CLOUD_USER_PROFILE_VERIFY_FAILED       = 1064;
    /**
     * 1065 reports that an OTP was sent; its failure counterpart is 1078, numbered much later in
     * the block.
     */
    public static final int CLOUD_OTP_SEND_SUCCESSFULLY            = 1065;
    public static final int CLOUD_USER_PASSWORD_UPDATE_SUCCESSFULLY= 1066;
    public static final int CLOUD_USER_PASSWORD_UPDATE_FAILED      = 1067;
    public static final int CLOUD_USER_REGISTRATION_SUCCESSFULLY   = 1068;
    public static final int CLOUD_USER_REGISTRATION_FAILED         = 1069;
    public static final int CLOUD_USER_ACCOUNT_VERIFY_SUCCESSFULLY = 1070;
    public static final int CLOUD_USER_ACCOUNT_VERIFY_FAILED       = 1071;
    public static final int CLOUD_USER_ACCOUNT_DOES_NOT_EXIST      = 1072;
    public static final int CLOUD_USER_PASSWORD_RESET_SUCCESSFULLY = 1073;
    public static final int CLOUD_USER_PASSWORD_RESET_FAILED       = 1074;
    /**
     * 1075–1079 close the user block: a reason required for deletion, the role update success and
     * failure pair, the OTP send failure, and an email or mobile check.
     */
    public static final int CLOUD_USER_DELETE_REASON_REQUIRED      = 1075;
    public static final int CLOUD_USER_ROLE_UPDATE_SUCCESSFULLY    = 1076;
    public static final int CLOUD_USER_ROLE_UPDATE_FAILED          = 1077;
    public static final int CLOUD_USER_OTP_SEND_FAILED             = 1078;
    /**
     * Highest user code. Anything from 1080 to 1198 is still below the user limit, enters the user
     * switch, and gets the generic text.
     */
    public static final int CLOUD_USER_INVALID_EMAIL_MOBILE_NUMBER = 1079;






    /*****************************************
     * ROLE
     **************************************************/
    public static final int CLOUD_INVALID_ROLE_ID                   = 1200;
    /**
     * Role codes, 1200–1221, translated by the switch reached for 1199 through 1298. The common
     * layout holds for 1200–1211.
     */
    public static final int CLOUD_ROLE_ID_REQUIRED                  = 1201;
    public static final int CLOUD_ROLE_INFORMATION_AVAILABLE        = 1202;
    public static final int CLOUD_ROLE_INFORMATION_NA               = 1203;
    public static final int CLOUD_ROLE_CREATE_SUCCESSFULLY          = 1204;
    public static final int CLOUD_ROLE_CREATED_FAILED               = 1205;
    public static final int CLOUD_ROLE_UPDATE_SUCCESSFULLY          = 1206;
    public static final int CLOUD_ROLE_UPDATE_FAILED                = 1207;
    public static final int CLOUD_ROLE_DELETE_SUCCESSFULLY          = 1208;
    public static final int CLOUD_ROLE_DELETE_FAILED                = 1209;
    public static final int CLOUD_ROLE_RESTORE_SUCCESSFULLY         = 1210;
    public static final int CLOUD_ROLE_RESTORE_FAILED               = 1211;
    /**
     * 1212–1215 check the role name and description, each as a required and improper-format pair.
     */
    public static final int CLOUD_ROLE_NAME_IS_REQUIRED             = 1212;
    public static final int CLOUD_ROLE_NAME_IMPROPER_FORMAT         = 1213;
    public static final int CLOUD_ROLE_DESC_REQUIRED                = 1214;
    public static final int CLOUD_ROLE_DESC_IMPROPER_FORMAT         = 1215;
    /**
     * Though named for the API, 1216 and 1217 fall in the role band and are translated by the role
     * switch, not the API switch; routing goes by number, so the name prefix has no effect on
     * which switch sees them.
     */
    public static final int CLOUD_API_REQUIRED                      = 1216;
    public static final int CLOUD_API_IMPROPER_FORMAT               = 1217;
    public static final int CLOUD_ROLE_ACTIVATED                    = 1218;
    public static final int CLOUD_ROLE_DELETED                      = 1219;
    /**
     * 1220 and 1221 extend the role block past its activated and deleted codes; both are below
     * 1299 and have cases in the role switch.
     */
    public static final int CLOUD_ROLE_INDENTIFIER_REQUIRED         = 1220;
    public static final int CLOUD_ROLE_INDENTIFIER_INVALID          = 1221;




    /*****************************************
     * API
     **************************************************/

    public static final int CLOUD_API_INVALID = 1400;
    /**
     * API codes, 1400–1423, following the common layout for 1400–1411 and then required and
     * invalid pairs for name, method, version, resource and header token.
     */
    public static final int CLOUD_API_ID_REQUIRED = 1401;
    public static final int CLOUD_API_INFORMATION_AVAILABLE = 1402;
    public static final int CLOUD_API_INFORMATION_NOT_AVAILABLE = 1403;
    public static final int CLOUD_API_CREATE_SUCCESSFULLY = 1404;
    public static final int CLOUD_API_CREATE_FAILED = 1405;
    public static final int CLOUD_API_UPDATE_SUCCESSFULLY = 1406;
    public static final int CLOUD_API_UPDATE_FAILED = 1407;
    public static final int CLOUD_API_DELETE_SUCCESSFULLY = 1408;
    public static final int CLOUD_API_DELETE_FAILED = 1409;
    public static final int CLOUD_API_RESTORE_SUCCESSFULLY = 1410;
    public static final int CLOUD_API_RESTORE_FAILED = 1411;
    /**
     * 1412–1421 pair up as required then invalid for each field in turn, so for any field the
     * invalid code is the required code plus one, e.g. 1416 and 1417 for the version.
     */
    public static final int CLOUD_API_NAME_REQUIRED = 1412;
    public static final int CLOUD_API_NAME_INVALID = 1413;
    public static final int CLOUD_API_METHOD_REQUIRED = 1414;
    public static final int CLOUD_API_METHOD_INVALID = 1415;
    public static final int CLOUD_API_VERSION_REQUIRED = 1416;
    public static final int CLOUD_API_VERSION_INVALID = 1417;
    public static final int CLOUD_API_RESOURCE_REQUIRED = 1418;
    public static final int CLOUD_API_RESOURCE_INVALID = 1419;
    public static final int CLOUD_API_HEADER_TOKEN_REQUIRED = 1420;
    public static final int CLOUD_API_HEADER_TOKEN_INVALID = 1421;
    public static final int CLOUD_API_ACTIVATED = 1422;
    public static final int CLOUD_API_DELETED = 1423;




    /*****************************************
     * TOKEN
     **************************************************/

    public static final int CLOUD_TOKEN_ID_INVALID = 1500;
    /**
     * Token codes, 1500–1519. Slots 1510–1513 hold expire and activate result pairs in place of
     * the restore pair the common layout puts there.
     */
    public static final int CLOUD_TOKEN_ID_REQUIRED = 1501;
    public static final int CLOUD_TOKEN_INFO_AVAILABLE = 1502;
    public static final int CLOUD_TOKEN_INFO_NOT_AVAILABLE = 1503;
    public static final int CLOUD_TOKEN_CREATE_SUCCESSFULLY = 1504;
    public static final int CLOUD_TOKEN_CREATE_FAILED = 1505;
    public static final int CLOUD_TOKEN_UPDATE_SUCCESSFULLY = 1506;
    public static final int CLOUD_TOKEN_UPDATE_FAILED = 1507;
    public static final int CLOUD_TOKEN_DELETE_SUCCESSFULLY = 1508;
    public static final int CLOUD_TOKEN_DELETE_FAILED = 1509;
    public static final int CLOUD_TOKEN_EXPIRE_SUCCESSFULLY = 1510;
    public static final int CLOUD_TOKEN_EXPIRE_FAILED = 1511;
    public static final int CLOUD_TOKEN_ACTIVE_SUCCESSFULLY = 1512;
    public static final int CLOUD_TOKEN_ACTIVE_FAILED = 1513;
    public static final int CLOUD_TOKEN_NAME_REQUIRED = 1514;
    public static final int CLOUD_TOKEN_NAME_INVALID = 1515;
    public static final int CLOUD_TOKEN_USER_ID_REQUIRED = 1516;
    /**
     * 1517 is a separate code from CLOUD_INVALID_USER_ID (1000), in the token band, but its case
     * fetches the same invalid user id text.
     */
    public static final int CLOUD_USER_ID_INVALID = 1517;
    public static final int CLOUD_TOKEN_EXPIRED = 1518;
    public static final int CLOUD_TOKEN_DELETED = 1519;



    /*****************************************
     * CITY
     **************************************************/

    public static final int CLOUD_INVALID_CITY_ID = 2000;
    /**
     * City codes, 2000–2017, translated by the switch for 1899 through 2098. 2012 and 2013 concern
     * the in-charge user id, required and invalid, and 2014–2015 the city name.
     */
    public static final int CLOUD_CITY_ID_REQUIRED = 2001;
    public static final int CLOUD_CITY_INFO_AVAILABLE = 2002;
    public static final int CLOUD_CITY_INFO_NA = 2003;
    public static final int CLOUD_CITY_CREATED_SUCCESSFULLY = 2004;
    public static final int CLOUD_CITY_CREATE_FAILED = 2005;
    public static final int CLOUD_CITY_UPDATED_SUCCESSFULLY = 2006;
    public static final int CLOUD_CITY_UPDATE_FAILED = 2007;
    public static final int CLOUD_CITY_DELETED_SUCCESSFULLY = 2008;
    public static final int CLOUD_CITY_DELETE_FAILED = 2009;
    public static final int CLOUD_CITY_RESTORE_SUCCESSFULLY = 2010;
    public static final int CLOUD_CITY_RESTORE_FAILED = 2011;
    public static final int CLOUD_CITY_INCHARGE_USER_ID = 2012;
    public static final int CLOUD_INVALID_INCHARGE_USER_ID = 2013;
    public static final int CLOUD_CITY_NAME_REQUIRED = 2014;
    public static final int CLOUD_CITY_NAME_INVALID = 2015;
    public static final int CLOUD_CITY_ACTIVATED = 2016;
    public static final int CLOUD_CITY_DELETED = 2017;




    /*****************************************
     * AREA
     **************************************************/

    public static final int CLOUD_INVALID_AREAD_ID = 2200;
    /**
     * Area codes, 2200–2221. The constant names read AREAD and ARED as they stand; the switch uses
     * the same names, so renaming one of them means changing both the declaration and its case.
     */
    public static final int CLOUD_ARED_ID_REQUIRED = 2201;
    public static final int CLOUD_AREA_INFO_AVAILABLE = 2202;
    public static final int CLOUD_AREA_INFO_NA = 2203;
    public static final int CLOUD_AREA_CREATE_SUCCESSFULLY = 2204;
    public static final int CLOUD_AREA_CREATE_FAILED = 2205;
    public static final int CLOUD_AREA_UPDATE_SUCCESSFULLY = 2206;
    public static final int CLOUD_AREA_UPDATE_FAILED = 2207;
    public static final int CLOUD_AREA_DELETE_SUCCESSFULLY = 2208;
    public static final int CLOUD_AREA_DELETE_FAILED = 2209;
    public static final int CLOUD_AREA_RESTORE_SUCCESSFULLY = 2210;
    public static final int CLOUD_AREA_RESTORE_FAILED = 2211;
    public static final int CLOUD_AREA_INCHARGE_ID_REQUIRED = 2212;
    public static final int CLOUD_AREA_INVALID_INCHARGE_ID = 2213;
    public static final int CLOUD_AREA_NAME_REQUIRED = 2214;
    public static final int CLOUD_AREA_NAME_INVALID = 2215;
    /**
     * 2216–2219 cover zipcode, longitude and latitude; 2217–2219 reuse the invalid zipcode,
     * longitude and latitude texts of the user codes 1040–1042, while 2216 has a required-zipcode
     * text of its own.
     */
    public static final int CLOUD_AREA_ZIPCODE_REQUIRED = 2216;
    public static final int CLOUD_AREA_ZIPCODE_INVALID = 2217;
    public static final int CLOUD_AREA_LONGITUDE_INVALID = 2218;
    public static final int CLOUD_AREA_LATITUDE_INVALID = 2219;
    public static final int CLOUD_AREA_ACTIVATED = 2220;
    public static final int CLOUD_AREA_DELETED = 2221;




    /*****************************************
     * LOCATION
     **************************************************/

    public static final int CLOUD_INVALID_LOCATION_ID = 2400;
    /**
     * Location codes, 2400–2427, translated by the switch for 2299 through 2498. The common layout
     * holds for 2400–2411.
     */
    public static final int CLOUD_LOCATION_ID_REQUIRED = 2401;
    public static final int CLOUD_LOCATION_INFO_AVAILABLE = 2402;
    public static final int CLOUD_LOCATION_INFO_NA = 2403;
    public static final int CLOUD_LOCATION_CREATE_SUCCESSFULLY = 2404;
    public static final int CLOUD_LOCATION_CREATE_FAILED = 2405;
    public static final int CLOUD_LOCATION_UPDATE_SUCCESSFULLY = 2406;
    public static final int CLOUD_LOCATION_UPDATE_FAILED = 2407;
    public static final int CLOUD_LOCATION_DELETE_SUCCESSFULLY = 2408;
    public static final int CLOUD_LOCATION_DELETE_FAILED = 2409;
    public static final int CLOUD_LOCATION_RESTORE_SUCCESSFULLY = 2410;
    public static final int CLOUD_LOCATION_RESTORE_FAILED = 2411;
    /**
     * 2412–2423 check location fields as required and invalid pairs: in-charge user, name, email,
     * primary contact, secondary contact and address. Longitude and latitude follow with invalid
     * codes only.
     */
    public static final int CLOUD_LOCATION_INCHARGE_USER_ID_REQUIRED = 2412;
    public static final int CLOUD_LOCATION_INVALID_INCHARGE_ID = 2413;
    public static final int CLOUD_LOCATION_NAME_REQUIRED = 2414;
    public static final int CLOUD_LOCATION_NAME_INVALID = 2415;
    public static final int CLOUD_LOCATION_EMAIL_REQUIRED = 2416;
    /**
     * 2417, 2419 and 2421 carry AREA in their names yet belong to the location band, and the
     * location switch translates them with location email and contact texts.
     */
    public static final int CLOUD_INVALID_AREA_EMAIL = 2417;
    public static final int CLOUD_LOCATION_PRI_CONTACT_REQUIRED = 2418;
    public static final int CLOUD_INVALID_AREA_PRI_CONTACT = 2419;
    public static final int CLOUD_LOCATION_SEC_CONTACT_REQUIRED = 2420;
    public static final int CLOUD_INVALID_AREA_SEC_CONTACT = 2421;
    public static final int CLOUD_LOCATION_ADDRESS_REQUIRED = 2422;
    public static final int CLOUD_LOCATION_ADDRESS_INVALID = 2423;
    /**
     * Longitude and latitude checks for a location share the invalid longitude and latitude texts
     * with the user codes 1041/1042 and the area codes 2218/2219.
     */
    public static final int CLOUD_LOCATION_LONGITUDE_INVALID = 2424;
    public static final int CLOUD_LOCATION_LATITUDE_INVALID = 2425;
    public static final int CLOUD_LOCATION_ACTIVATED = 2426;
    public static final int CLOUD_LOCATION_DELETED = 2427;






    /*****************************************
     * TIME TABLE
     **************************************************/

    public static final int CLOUD_INVALID_TIME_TABLE_ID = 2600;
    /**
     * Timetable codes, 2600–2619, translated by the switch for 2499 through 2698.
     */
    public static final int CLOUD_TIME_TABLE_ID_REQUIRED = 2601;
    public static final int CLOUD_TIME_TABLE_INFO_AVAILABLE = 2602;
    public static final int CLOUD_TIME_TABLE_INFO_NA = 2603;
    public static final int CLOUD_TIME_TABLE_CREATE_SUCCESSFULLY = 2604;
    public static final int CLOUD_TIME_TABLE_CREATE_FAILED = 2605;
    public static final int CLOUD_TIME_TABLE_UPDATE_SUCCESSFULLY = 2606;
    public static final int CLOUD_TIME_TABLE_UPDATE_FAILED = 2607;
    public static final int CLOUD_TIME_TABLE_DELETE_SUCCESSFULLY = 2608;
    public static final int CLOUD_TIME_TABLE_DELETE_FAILED = 2609;
    public static final int CLOUD_TIME_TABLE_RESTORE_SUCCESSFULLY = 2610;
    public static final int CLOUD_TIME_TABLE_RESTORE_FAILED = 2611;
    /**
     * 2612 and 2613 check the day field, required and invalid; the day values themselves appear
     * further down as the three-letter tokens.
     */
    public static final int CLOUD_TIME_TABLE_DAY_REQUIRED = 2612;
    public static final int CLOUD_DAYS_INVALID = 2613;
    /**
     * 2614–2617 are named for location opening and closing times but sit in the timetable band, so
     * the timetable switch translates them.
     */
    public static final int CLOUD_LOCATION_OPEN_TIME_REQUIRED = 2614;
    public static final int CLOUD_LOCATION_OPEN_TIME_INVALID = 2615;
    public static final int CLOUD_LOCATION_CLOSE_TIME_REQUIRED = 2616;
    public static final int CLOUD_LOCATION_CLOSE_TIME_INVALID = 2617;
    public static final int CLOUD_TIME_TABLE_ACTIVATED = 2618;
    public static final int CLOUD_TIME_TABLE_DELETED = 2619;




    /*****************************************
     * CALENDAR
     **************************************************/

    public static final int CLOUD_CALENDAR_ID_INVALID = 2800;
    /**
     * Calendar codes, 2800–2821, translated by the switch for 2699 through 2898.
     */
    public static final int CLOUD_CALENDAR_ID_REQUIRED = 2801;
    public static final int CLOUD_CALENDAR_INFO_AVAILABLE = 2802;
    public static final int CLOUD_CALENDAR_INFO_NA = 2803;
    public static final int CLOUD_CALENDAR_CREATE_SUCCESSFULLY = 2804;
    public static final int CLOUD_CALENDAR_CREATE_FAILED = 2805;
    public static final int CLOUD_CALENDAR_UPDATE_SUCCESSFULLY = 2806;
    public static final int CLOUD_CALENDAR_UPDATE_FAILED = 2807;
    public static final int CLOUD_CALENDAR_DELETE_SUCCESSFULLY = 2808;
    public static final int CLOUD_CALENDAR_DELETE_FAILED = 2809;
    public static final int CLOUD_CALENDAR_RESTORE_SUCCESSFULLY = 2810;
    public static final int CLOUD_CALENDAR_RESTORE_FAILED = 2811;
    /**
     * 2812–2819 check year, month, holiday and seasonal day, each as a required and invalid pair,
     * in that order.
     */
    public static final int CLOUD_CALENDAR_YEAR_REQUIRED = 2812;
    public static final int CLOUD_YEAR_INVALID = 2813;
    public static final int CLOUD_CALENDAR_MONTH_REQUIRED = 2814;
    public static final int CLOUD_MONTH_INVALID = 2815;
    public static final int CLOUD_CALENDAR_HOLIDAY_REQUIRED = 2816;
    public static final int CLOUD_HOLIDAY_INVALID = 2817;
    public static final int CLOUD_CALENDAR_SEASONAL_DAY_REQUIRED = 2818;
    public static final int CLOUD_INVALID_SEASONALDAYS = 2819;
    /**
     * 2820 and 2821 are the calendar block's activated and deleted codes despite the LOCATION
     * prefix; both fall below 2899 and are handled by the calendar switch.
     */
    public static final int CLOUD_LOCATION_CALENDAR_ACTIVATED = 2820;
    public static final int CLOUD_LOCATION_CALENDAR_DELETED = 2821;




    /*****************************************
     * DEVICE ID
     **************************************************/
    public static final int CLOUD_DEVICE_ID_INVALID = 3000;
    /**
     * Device id codes, 3000–3014. After the create, update and delete pairs, 3010–3013 check
     * registration id, name, type and version; 3014 reuses the deleted text of 3008.
     */
    public static final int CLOUD_DEVICE_ID_DEVIE_ID_REQUIRED = 3001;
    public static final int CLOUD_DEVICE_ID_INFO_AVAILABLE = 3002;
    public static final int CLOUD_DEVICE_ID_INFO_NA = 3003;
    public static final int CLOUD_DEVICE_ID_CREATED = 3004;
    public static final int CLOUD_DEVICE_ID_FAILED = 3005;
    public static final int CLOUD_DEVICE_ID_UPDATED = 3006;
    public static final int CLOUD_DEVICE_ID_UPDATE_FAILED = 3007;
    public static final int CLOUD_DEVICE_ID_DELETE_SUCCESSFULLY = 3008;
    public static final int CLOUD_DEVICE_ID_DELETE_FAILED = 3009;
    /**
     * 3010 and 3011 are single codes whose names combine REQUIRED and INVALID; each of their cases
     * fetches a required text.
     */
    public static final int CLOUD_DEVICE_ID_REG_ID_REQUIRED_INVALID = 3010;
    public static final int CLOUD_DEVICE_ID_NAME_REQUIRED_INVALID = 3011;
    public static final int CLOUD_DEVICE_ID_TYPE_REQUIRED = 3012;
    public static final int CLOUD_DEVICE_ID_VERSION_REQUIRD = 3013;
    public static final int CLOUD_DEVICE_ID_DELETED = 3014;




    /*****************************************
     * VEHICLE TYPE
     **************************************************/
    public static final int CLOUD_VEHICLE_TYPE_ID_INVALID = 3200;
    /**
     * Vehicle type codes, 3200–3217, translated by the switch for 3199 through 3298.
     */
    public static final int CLOUD_VEHICLE_TYPE_ID_REQUIRED = 3201;
    public static final int CLOUD_VEHICLE_TYPE_INFO_AVAILABLE = 3202;
    public static final int CLOUD_VEHICLE_TYPE_INFO_NA = 3203;
    public static final int CLOUD_VEHICLE_TYPE_CREATED = 3204;
    public static final int CLOUD_VEHICLE_TYPE_FAILED = 3205;
    public static final int CLOUD_VEHICLE_TYPE_UPDATED = 3206;
    public static final int CLOUD_VEHICLE_TYPE_UPDATE_FAILED = 3207;
    public static final int CLOUD_VEHICLE_TYPE_DELETE_SUCCESSFULLY = 3208;
    public static final int CLOUD_VEHICLE_TYPE_DELETE_FAILED = 3209;
    public static final int CLOUD_VEHICLE_TYPE_RESTORED = 3210;
    public static final int CLOUD_VEHICLE_TYPE_RESTORE_FAILED = 3211;
    /**
     * The sequence skips 3212, so that number has no constant and gets the generic text; 3213–3215
     * report the not-deleted, activated and not-activated states.
     */
    public static final int CLOUD_VEHICLE_TYPE_NOT_DELETED = 3213;
    public static final int CLOUD_VEHICLE_TYPE_ACTIVATED = 3214;
    public static final int CLOUD_VEHICLE_TYPE_NOT_ACTIVATED = 3215;
    /**
     * 3216 and 3217 check the vehicle type name; the length bounds for that name appear further
     * down as 3 and 21.
     */
    public static final int CLOUD_VEHICLE_TYPE_NAME_REQUIRED = 3216;
    public static final int CLOUD_VEHICLE_TYPE_INVALID_NAME = 3217;



    /*****************************************
     * VEHICLE
     **************************************************/
    public static final int CLOUD_VEHICLE_ID_INVALID = 3300;
    /**
     * Vehicle codes, 3300–3319, translated by the switch for 3299 through 3398.
     */
    public static final int CLOUD_VEHICLE_ID_REQUIRED = 3301;
    public static final int CLOUD_VEHICLE_INFO_AVAILABLE = 3302;
    public static final int CLOUD_VEHICLE_INFO_NA = 3303;
    public static final int CLOUD_VEHICLE_CREATED = 3304;
    public static final int CLOUD_VEHICLE_CREATE_FAILED = 3305;
    public static final int CLOUD_VEHICLE_UPDATED = 3306;
    public static final int CLOUD_VEHICLE_UPDATE_FAILED = 3307;
    public static final int CLOUD_VEHICLE_DELETED = 3308;
    public static final int CLOUD_VEHICLE_DELETE_FAILED = 3309;
    public static final int CLOUD_VEHICLE_RESTORED = 3310;
    public static final int CLOUD_VEHICLE_RESTORE_FAILED = 3311;
    public static final int CLOUD_VEHICLE_NOT_DELETED = 3313;
    public static final int CLOUD_VEHICLE_ACTIVATED = 3314;
    public static final int CLOUD_VEHICLE_NOT_ACTIVATED = 3315;
    /**
     * 3316 and 3317 check the vehicle type id given for a vehicle; they are different numbers from
     * the vehicle type band's own 3201 and 3200 and are translated by the vehicle switch.
     */
    public static final int CLOUD_VEH_VEHICLE_TYPE_ID_REQUIRED = 3316;
    public static final int CLOUD_VEH_VEHICLE_TYPE_ID_INVALID = 3317;
    public static final int CLOUD_VEHICLE_NAME_REQUIRED = 3318;
    public static final int CLOUD_VEHICLE_NAME_INVALID = 3319;
    /**
     * Declared last but numbered 3312, between 3311 and 3313; declaration order has no effect on
     * routing, and its case reuses the deleted text of 3308.
     */
    public static final int CLOUD_VEHICLE_IS_DELETED = 3312;



    /*****************************************
     * VEHICLE TERMS AND CONDITIONS
     **************************************************/
    public static final int CLOUD_VEHICLE_TC_INVALID = 3800;
    /**
     * Vehicle terms and conditions codes, 3800–3819, translated by the switch for 3799 through
     * 3898; 3816–3819 check title and description.
     */
    public static final int CLOUD_VEHICLE_TC_REQUIRED = 3801;
    public static final int CLOUD_VEHICLE_TC_INFO_AVIALABLE = 3802;
    public static final int CLOUD_VEHICLE_TC_INFO_NA = 3803;
    public static final int CLOUD_VEHICLE_TC_CREATED = 3804;
    public static final int CLOUD_VEHICLE_TC_FAILED = 3805;
    public static final int CLOUD_VEHICLE_TC_UPDATED = 3806;
    public static final int CLOUD_VEHICLE_TC_UPDATE_FAILED = 3807;
    public static final int CLOUD_VEHICLE_TC_DELETED = 3808;
    public static final int CLOUD_VEHICLE_TC_DELETE_FAILED = 3809;
    public static final int CLOUD_VEHICLE_TC_RESTORED = 3810;
    public static final int CLOUD_VEHICLE_TC_RESTORE_FAILED = 3811;
    public static final int CLOUD_VEHICLE_TC_IS_NOT_DELETED = 3813;
    public static final int CLOUD_VEHICLE_TC_ACTIVATED = 3814;
    public static final int CLOUD_VEHICLE_TC_IS_NOT_ACTIVATED = 3815;
    public static final int CLOUD_VEHICLE_TC_TITLE_REQUIRED = 3816;
    public static final int CLOUD_VEHICLE_TC_TITLE_INVALID = 3817;
    public static final int CLOUD_VEHICLE_TC_DESC_REQUIRED = 3818;
    public static final int CLOUD_VEHICLE_TC_DESC_INVALID = 3819;
    /**
     * Numbered 3812 though declared after 3819; its case shares the deleted text of 3808.
     */
    public static final int CLOUD_VEHICLE_TC_IS_DELETED = 3812;






    /*****************************************
     * PRICE MANAGEMENT
     **************************************************/
    public static final int CLOUD_PRICE_ID_INVALID = 3900;
    /**
     * Price codes, 3900–3919, translated by the switch for 3899 through 3998.
     */
    public static final int CLOUD_PRICE_ID_REQUIRED = 3901;
    public static final int CLOUD_PRICE_INFO_AVILABLE = 3902;
    public static final int CLOUD_PRICE_INFO_NA = 3903;
    public static final int CLOUD_PRICE_CREATED = 3904;
    public static final int CLOUD_PRICE_CREATE_FAILED = 3905;
    public static final int CLOUD_PRICE_UPDATED = 3906;
    public static final int CLOUD_PRICE_UPDATE_FAILED = 3907;
    public static final int CLOUD_PRICE_DELETED = 3908;
    public static final int CLOUD_PRICE_DELETE_FAILED = 3909;
    public static final int CLOUD_PRICE_RESTORED = 3910;
    public static final int CLOUD_PRICE_RESTORE_FAILED = 3911;
    public static final int CLOUD_PRICE_IS_NOT_DELETED = 3913;
    public static final int CLOUD_PRICE_ACTIVATED = 3914;
    public static final int CLOUD_PRICE_NOT_ACTIVATED = 3915;
    public static final int CLOUD_PRICE_VEHICLE_DAY_REQUIRED = 3916;
    public static final int CLOUD_PRICE_INVALID_VEHICLE_DAY = 3917;
    public static final int CLOUD_PRICE_HOUR_PRICE_REQUIRED = 3918;
    public static final int CLOUD_PRICE_HOUR_PRICE_INVALID = 3919;
    /**
     * Numbered 3912 though declared last; its case shares the deleted text of 3908.
     */
    public static final int CLOUD_PRICE_IS_DELETED = 3912;




    /*****************************************
     * COUPEN
     **************************************************/
    public static final int CLOUD_COUPEN_INVALID_ID = 4000;
    /**
     * Coupen codes, 4000–4029, translated by the switch for 3999 through 4098. Unlike the vehicle
     * and price blocks, the is-deleted code 4012 is declared in sequence and has a text of its
     * own.
     */
    public static final int CLOUD_COUPEN_ID_REQUIRED = 4001;
    public static final int CLOUD_COUPEN_INFO_AVAILABLE = 4002;
    public static final int CLOUD_COUPEN_INFO_NA = 4003;
    public static final int CLOUD_COUPEN_CREATED = 4004;
    public static final int CLOUD_COUPEN_CREATE_FAILED = 4005;
    public static final int CLOUD_COUPEN_UPDATED = 4006;
    public static final int CLOUD_COUPEN_UPDATE_FAILED = 4007;
    public static final int CLOUD_COUPEN_DELETED = 4008;
    public static final int CLOUD_COUPEN_DELETE_FAILED = 4009;
    public static final int CLOUD_COUPEN_RESTORED = 4010;
    public static final int CLOUD_COUPEN_RESTORE_FAILED = 4011;
    public static final int CLOUD_COUPEN_IS_DELETED = 4012;
    public static final int CLOUD_COUPEN_IS_NOT_DELETED = 4013;
    public static final int CLOUD_COUPEN_IS_ACTIVATED = 4014;
    public static final int CLOUD_COUPEN_IS_NOT_ACTIVATED = 4015;
    /**
     * 4016–4029 check coupen fields as required and invalid pairs: code, name, type, amount,
     * percentage, then two usage fields whose cases fetch use-from and use-to texts.
     */
    public static final int CLOUD_COUPEN_CODE_REQUIRED = 4016;
    public static final int CLOUD_COUPEN_CODE_INVALID = 4017;
    public static final int CLOUD_COUPEN_NAME_REQUIRED = 4018;
    public static final int CLOUD_COUPEN_NAME_INVALID = 4019;
    /**
     * 4020–4025 cover the coupen type and the amount or percentage; the two type values appear
     * further down as the strings "0" and "1".
     */
    public static final int CLOUD_COUPEN_TYPE_REQUIRED = 4020;
    public static final int CLOUD_COUPEN_TYPE_INVALID = 4021;
    public static final int CLOUD_COUPEN_AMOUNT_REQUIRED = 4022;
    public static final int CLOUD_COUPEN_AMOUNT_INVALID = 4023;
    public static final int CLOUD_COUPEN_PERCENTAGE_REQUIRED = 4024;
    public static final int CLOUD_COUPEN_PERCENTAGE_INVALID = 4025;
    public static final int CLOUD_COUPEN_USER_FORM_REQUIRED = 4026;
    public static final int CLOUD_COUPEN_USER_FORM_INVALID = 4027;
    public static final int CLOUD_COUPEN_USE_REQUIRED = 4028;
    public static final int CLOUD_COUPEN_USE_INVALID = 4029;



    /*****************************************
     * PENALTY
     **************************************************/
    public static final int CLOUD_PENALTY_INVALID = 4100;
    /**
     * Penalty codes, 4100–4122, following the common layout for 4100–4111, then deleted and
     * activated states at 4112–4115, required and invalid pairs for code, name and amount at
     * 4116–4121, and a single info-required code at 4122.
     */
    public static final int CLOUD_PENALTY_ID_REQUIRED = 4101;
    public static final int CLOUD_PENALTY_INFO_AVAILABLE = 4102;
    public static final int CLOUD_PENALTY_INFO_NA = 4103;
    public static final int CLOUD_PENALTY_CREATED = 4104;
    public static final int CLOUD_PENALTY_CREATE_FAILED = 4105;
    public static final int CLOUD_PENALTY_UPDATED = 4106;
    public static final int CLOUD_PENALTY_UPDATE_FAILED = 4107;
    public static final int CLOUD_PENALTY_DELETED = 4108;
    public static final int CLOUD_PENALTY_DELETE_FAILED = 4109;
    public static final int CLOUD_PENALTY_RESTORED = 4110;
    public static final int CLOUD_PENALTY_RESTORE_FAILED = 4111;
    public static final int CLOUD_PENALTY_IS_DELETED = 4112;
    public static final int CLOUD_PENALTY_IS_NOT_DELETED = 4113;
    public static final int CLOUD_PENALTY_ACTIVATED = 4114;
    public static final int CLOUD_PENALTY_NOT_ACTIVATED = 4115;
    /**
     * In each pair here the required code is even and the invalid code is the next odd number,
     * e.g. 4120 and 4121 for the amount.
     */
    public static final int CLOUD_PENALTY_CODE_REQUIRED = 4116;
    public static final int CLOUD_PENALTY_CODE_INVALID = 4117;
    public static final int CLOUD_PENALTY_NAME_REQUIRED = 4118;
    public static final int CLOUD_PENALTY_NAME_INVALID = 4119;
    public static final int CLOUD_PENALTY_AMOUNT_REQUIRED = 4120;
    public static final int CLOUD_PENALTY_AMOUNT_INVALID = 4121;
    public static final int CLOUD_PENALTY_INFO_REQUIRED = 4122;






    /*****************************************
     * ORDER
     **************************************************/
    public static final int CLOUD_ORDER_INVALID_ID = 4200;
    /**
     * Order codes, 4200–4255, translated by the switch that receives 4099 through 4298. Beyond the
     * common layout the block has status, cancel, release, return, bike assignment and coupen
     * results.
     */
    public static final int CLOUD_ORDER_ID_REQUIRED = 4201;
    public static final int CLOUD_ORDER_INFO_AVAILABLE = 4202;
    public static final int CLOUD_ORDER_INFO_NA = 4203;
    public static final int CLOUD_ORDER_CREATED = 4204;
    public static final int CLOUD_ORDER_CREATE_FAILED = 4205;
    public static final int CLOUD_ORDER_UPDATED = 4206;
    public static final int CLOUD_ORDER_UPDATE_FAILED = 4207;
    public static final int CLOUD_ORDER_DELETED = 4208;
    public static final int CLOUD_ORDER_DELETE_FAILED = 4209;
    public static final int CLOUD_ORDER_RESTORED = 4210;
    public static final int CLOUD_ORDER_RESTORE_FAILED = 4211;
    public static final int CLOUD_ORDER_IS_DELETED = 4212;
    public static final int CLOUD_ORDER_IS_NOT_DELETED = 4213;
    /**
     * 4214–4217 check the order code and status, required then invalid.
     */
    public static final int CLOUD_ORDER_CODE_REQUIRED = 4214;
    public static final int CLOUD_ORDER_CODE_INVALID = 4215;
    public static final int CLOUD_ORDER_STATUS_REQUIRED = 4216;
    public static final int CLOUD_ORDER_STATUS_INVALID = 4217;
    /**
     * 4218–4231 are action results in success and failure pairs: cancel, release, return, bike
     * assign, bike remove, coupen apply and coupen remove.
     */
    public static final int CLOUD_ORDER_CANCELED = 4218;
    public static final int CLOUD_ORDER_CANCEL_FAILED = 4219;
    public static final int CLOUD_ORDER_RELEASED = 4220;
    public static final int CLOUD_ORDER_RELEASE_FAILED = 4221;
    public static final int CLOUD_ORDER_RETURNED = 4222;
    public static final int CLOUD_ORDER_RETURN_FAILED = 4223;
    public static final int CLOUD_ORDER_BIKE_ASSIGNED = 4224;
    public static final int CLOUD_ORDER_BIKE_ASSIGN_FAILED = 4225;
    public static final int CLOUD_ORDER_BIKE_REMOVED = 4226;
    public static final int CLOUD_ORDER_BIKE_REMOVE_FAILED = 4227;
    public static final int CLOUD_ORDER_COUPEN_APPLY_SUCCESSFULLY = 4228;
    public static final int CLOUD_ORDER_COUPEN_APPLY_FAILED = 4229;
    public static final int CLOUD_ORDER_COUPEN_REMOVE_SUCCESSFULLY = 4230;
    public static final int CLOUD_ORDER_COUPEN_REMOVE_FAILED = 4231;
    /**
     * 4232–4237 report conditions rather than action results: no bike assigned, no coupen applied,
     * no return penalties applied, penalties removed, and two pickup location codes.
     */
    public static final int CLOUD_ORDER_BIKE_NOT_ASSIGNED = 4232;
    public static final int CLOUD_ORDER_COUPEN_NOT_APPLIED = 4233;
    public static final int CLOUD_ORDER_RETURN_PENALTIES_NOT_APPLIED = 4234;
    public static final int CLOUD_ORDER_PENALTIES_REMOVED = 4235;
    public static final int CLOUD_ORDER_BIKE_PICKUP_LOC_REQUIRED = 4236;
    public static final int CLOUD_ORDER_BIKE_PICK_UP_LOC_REQUIRED = 4237;
    /**
     * Booking-input codes 4238–4242; of these, 4238–4240 have cases in the order switch.
     */
    public static final int CLOUD_SELECT_DAY_HOUR_BIKE                           = 4238;
    public static final int CLOUD_DAY_REQUIRED_BOOKING                           = 4239;
    public static final int CLOUD_HOUR_REQUIRED_BOOKING                          = 4240;
    public static final int CLOUD_PICKUP_DATE_INVALID                            = 4241;
    public static final int CLOUD_COUPEN_APPLIED                                 = 4242;
    /**
     * The numbering jumps to 4245 here, so 4243 and 4244 have no constant and get the generic text
     * if passed in.
     */
    public static final int CLOUD_INVALID_RELEASE_OTP                            = 4245;

    /**
     * Release OTP results; 4253 reuses the same failed-to-send text as the user code 1078.
     */
    public static final int CLOUD_ORDER_RELEASE_OTP_SENT_SUCCESSFULLY            = 4252;
    public static final int CLOUD_ORDER_FAILED_TO_SEND_RELEASE_OTP               = 4253;


    /**
     * 4254 and 4255 are the highest order codes and are still below the order limit 4299, so the
     * order switch handles them.
     */
    public static final int CLOUD_ORDER_CAN_NOT_RELEASE_BEFORE_1_HOUR            = 4254;
    public static final int CLOUD_ORDER_ASSIGN_BEFORE_RELEASE = 4255;






    /*****************************************
    * PAYMENT
     **************************************************/
    public static final int CLOUD_PAYMENT_INVALID_ID = 4400;
    /**
     * Payment codes, 4400–4417, translated by the switch for 4299 through 4498. 4407 sits in the
     * update-failure slot of the common layout, and its case fetches the update-failed text.
     */
    public static final int CLOUD_PAYMENT_ID_REQUIRED = 4401;
    public static final int CLOUD_PAYMENT_INFO_AVAILABLE = 4402;
    public static final int CLOUD_PAYMENT_NOT_AVAILABLE = 4403;
    public static final int CLOUD_PAYMENT_CREATED = 4404;
    public static final int CLOUD_PAYMENT_CREATE_FAILED = 4405;
    public static final int CLOUD_PAYMENT_UPDATED = 4406;
    public static final int CLOUD_PAYMENT_FAILED = 4407;
    public static final int CLOUD_PAYMENT_DELETED = 4408;
    public static final int CLOUD_PAYMENT_DELETE_FAILED = 4409;
    public static final int CLOUD_PAYMENT_RESTORED = 4410;
    public static final int CLOUD_PAYMENT_RESTORE_FAILED = 4411;
    /**
     * 4412–4416 check the amount (required and invalid), the payment itself, the mode and the
     * type; the mode and type values appear further down as small ints starting at 0.
     */
    public static final int CLOUD_PAYMENT_AMOUNT_REQUIRED = 4412;
    public static final int CLOUD_PAYMENT_AMOUNT_INVALID = 4413;
    public static final int CLOUD_PAYMENT_REQUIRED = 4414;
    public static final int CLOUD_PAYMENT_MODE_IS_REQUIRED = 4415;
    public static final int CLOUD_PAYMENT_TYPE_IS_REQUIRED = 4416;
    /**
     * 4417 is a second invalid-amount code; its case fetches the same text as 4413.
     */
    public static final int CLOUD_PAYMENT_AMOUNT_INVALID_2 = 4417;






    /*****************************************
     * ASSET
     **************************************************/
    public static final int CLOUD_ASSET_ID_INVALID = 3500;
    /**
     * Asset codes, 3500–3527, declared after payment but numerically between vehicle and
     * accessories; the switch for 3399 through 3598 translates them.
     */
    public static final int CLOUD_ASSET_ID_REQUIRED = 3501;
    public static final int CLOUD_ASSET_INFO_AVAILABLE = 3502;
    public static final int CLOUD_ASSET_INFO_NA = 3503;
    public static final int CLOUD_ASSET_CREATED = 3504;
    public static final int CLOUD_ASSET_CREATE_FAILED = 3505;
    public static final int CLOUD_ASSET_UPDATED = 3506;
    public static final int CLOUD_ASSET_UPDATE_FAILED = 3507;
    public static final int CLOUD_ASSET_DELETED = 3508;
    public static final int CLOUD_ASSET_DELETE_FAILED = 3509;
    public static final int CLOUD_ASSET_RESTORE_SUCCESSFULLY = 3510;
    public static final int CLOUD_ASSET_RESTORE_FAILED = 3511;
    public static final int CLOUD_ASSET_IS_DELETED = 3512;
    public static final int CLOUD_ASSET_IS_NOT_DELETED = 3513;
    public static final int CLOUD_ASSET_IS_ACTIVATED = 3514;
    public static final int CLOUD_ASSET_IS_NOT_ACTIVATED = 3515;
    /**
     * 3516–3527 check the vehicle, owner, location, tracker and price ids and the asset code, each
     * as a required and invalid pair with a text of its own.
     */
    public static final int CLOUD_ASSET_VEHICLE_ID_REQUIRED = 3516;
    public static final int CLOUD_ASSET_VEHICLE_ID_INVALID = 3517;
    public static final int CLOUD_ASSET_OWNER_ID_REQUIRED = 3518;
    public static final int CLOUD_ASSET_OWNER_ID_INVALID = 3519;
    public static final int CLOUD_ASSET_LOCATION_ID_REQUIRED = 3520;
    public static final int CLOUD_ASSET_LOCATION_ID_INVALID = 3521;
    public static final int CLOUD_ASSET_TRACKER_ID_REQUIRED = 3522;
    public static final int CLOUD_ASSET_TRACKER_ID_INVALID = 3523;
    public static final int CLOUD_ASSET_PRICE_ID_REQUIRED = 3524;
    public static final int CLOUD_ASSET_PRICE_ID_INVALID = 3525;
    public static final int CLOUD_ASSET_CODE_REQUIRED = 3526;
    public static final int CLOUD_ASSET_CODE_INVALID = 3527;





    /*****************************************
     * ACCESSORIES
     **************************************************/
    public static final int CLOUD_ACCESSORIES_ID_INVALID = 3700;
    /**
     * Accessories codes, 3700–3719, translated by the switch for 3599 through 3798; 3712 reuses
     * the deleted text of 3708.
     */
    public static final int CLOUD_ACCESSORIES_ID_REQUIRED = 3701;
    public static final int CLOUD_ACCESSORIES_INFO_AVAILABLE = 3702;
    public static final int CLOUD_ACCESSORIES_INFO_NA = 3703;
    public static final int CLOUD_ACCESSORIES_CREATED = 3704;
    public static final int CLOUD_ACCESSORIES_CREATE_FAILED = 3705;
    public static final int CLOUD_ACCESSORIES_UPDATED = 3706;
    public static final int CLOUD_ACCESSORIES_UPDATE_FAILED = 3707;
    public static final int CLOUD_ACCESSORIES_DELETED = 3708;
    public static final int CLOUD_ACCESSORIES_DELETE_FAILED = 3709;
    public static final int CLOUD_ACCESSORIES_RESTORED = 3710;
    public static final int CLOUD_ACCESSORIES_RESTORE_FAILED = 3711;
    public static final int CLOUD_ACCESSORIES_IS_DELETED = 3712;
    public static final int CLOUD_ACCESSORIES_IS_NOT_DELETED = 3713;
    public static final int CLOUD_ACCESSORIES_ACTIVATED = 3714;
    public static final int CLOUD_ACCESSORIES_IS_NOT_ACTIVATED = 3715;
    /**
     * 3716–3719 check the vehicle id and the accessory name, required then invalid, each with its
     * own text.
     */
    public static final int CLOUD_ACCESSORIES_VEHICLE_ID_REQUIRED = 3716;
    public static final int CLOUD_ACCESSORIES_VEHICLE_ID_INVALID = 3717;
    public static final int CLOUD_ACCESSORIES_NAME_REQUIRED = 3718;
    public static final int CLOUD_ACCESSORIES_NAME_INVALID = 3719;





    /*****************************************
     * TRACKER
     **************************************************/
    public static final int CLOUD_TRACKER_IS_EXIST = 5000;



    /*****************************************
     * CUSTOM RESPONSE
    *****************************************/
    public static final int CLOUD_RESPONSE_SEARCH_LIST_EMPTY = 20000;
    /**
     * List-empty codes from 20000 up, far above every band limit, so each of them reaches the
     * final catch-all switch. Only 20010 and 20018 have cases there, both showing the
     * no-order-found text; the rest get the generic text carrying their number.
     */
    public static final int CLOUD_RESPONSE_AREA_LIST_EMPTY = 20001;
    public static final int CLOUD_RESPONSE_ASSET_LIST_EMPTY = 20002;
    public static final int CLOUD_RESPONSE_CALENDAR_LIST_EMPTY = 20003;
    public static final int CLOUD_RESPONSE_CITY_LIST_EMPTY = 20004;
    public static final int CLOUD_RESPONSE_CONTACT_LIST_EMPTY = 20005;
    public static final int CLOUD_RESPONSE_COUPEN_LIST_EMPTY = 20006;
    public static final int CLOUD_RESPONSE_FILE_LIST_EMPTY = 20007;
    public static final int CLOUD_RESPONSE_FILE_TYPE_LIST_EMPTY = 20008;
    public static final int CLOUD_RESPONSE_LOCATION_LIST_EMPTY = 20009;
    public static final int CLOUD_RESPONSE_ORDER_LIST_EMPTY = 20010;
    public static final int CLOUD_RESPONSE_PRICE_LIST_EMPTY = 20011;
    public static final int CLOUD_RESPONSE_ROLE_LIST_EMPTY = 20012;
    public static final int CLOUD_RESPONSE_TIMETABLE_LIST_EMPTY = 20013;
    public static final int CLOUD_RESPONSE_USER_LIST_EMPTY = 20014;
    public static final int CLOUD_RESPONSE_VEHICLE_TNCS_LIST_EMPTY = 20015;
    public static final int CLOUD_RESPONSE_VEHICLE_LIST_EMPTY = 20016;
    public static final int CLOUD_RESPONSE_VEHICLE_TYPE_LIST_EMPTY = 20017;
    public static final int CLOUD_RESPONSE_USER_ORDER_LIST_EMPTY = 20018;
    public static final int CLOUD_RESPONSE_USER_FILE_LIST_LIST_EMPTY = 20019;
    public static final int CLOUD_RESPONSE_DEVICE_LIST_LIST_EMPTY = 20020;
    public static final int CLOUD_RESPONSE_ORDER_TRACKER_LIST_EMPTY = 20021;

    /**
     * 15001 also reaches the catch-all switch and, having no case there, gets the generic text
     * formatted with 15001.
     */
    public static final int CLOUD_RESPONSE_EMPTY_SUGGEST_VEHICLE =   15001;

    /**
     * 18001 takes the same route as 15001: catch-all switch, no case, generic text.
     */
    public static final int CLOUD_RESPONSE_FILE_UPLOADED = 18001;


    /******************************************
    * SERVICE CODE
     **************************************************/
    public static final int CLOUD_INTERNAL_SERVER_ERROR = 9986;
    /**
     * Service codes 9986–9999, with no 9992 or 9993. Each has a case in the catch-all switch, and
     * 9991, 9994 and 9995 reuse the texts of the API codes 1417, 1421 and 1420.
     */
    public static final int CLOUD_INVALID_RESOURCE = 9987;
    public static final int CLOUD_INVALID_RESOURCE_METHOD = 9988;
    public static final int CLOUD_UNAUTHORIZED_API = 9989;
    public static final int CLOUD_INVALID_API = 9990;
    public static final int CLOUD_INVALID_API_VERSION = 9991;
    public static final int CLOUD_INVALID_HEADER_TOKEN = 9994;
    public static final int CLOUD_HEADER_TOKEN_REQUIRED = 9995;
    public static final int CLOUD_INVALID_IP = 9996;
    public static final int CLOUD_BLOCKED_IP = 9997;
    public static final int CLOUD_AJAX_REQUEST_ALLOWED = 9998;
    public static final int CLOUD_SERVICE_UNAVAILABLE = 9999;





    public static final int MAX_GEARS = 7;
    public static final int MAX_SPEED = 200;




    /********
     * COUPEN
     *******************************************/

    public static final String CLOUD_RESPONSE_COUPEN_TYPE_NORMAL = "0";
    /**
     * Coupen type values are Strings, not ints, so they must be compared with equals; a type held
     * as the int 1 or the Integer 1 never equals this constant.
     */
    public static final String CLOUD_RESPONSE_COUPEN_TYPE_PERCENTAGE = "1";




    /*********
     * BIKE
     *******************************************/

    public static final int CLOUD_USER_BIKE_BOOK_DURING_TIME = 100;
    /**
     * 100 and 101 are below the user limit 1199, so getStatusErrorMessage sends them into the user
     * switch, where no case matches, and they come back as the generic text.
     */
    public static final int CLOUD_USER_HAS_PENDING_PENALTY = 101;






    /*********
     * ROLE
     *******************************************/
    public static final String USER_ROLE_SUPER_ADMIN = "superadmin";
    /**
     * Role names as lowercase Strings; String.equals is case-sensitive, so "Admin" would not equal
     * USER_ROLE_ADMIN.
     */
    public static final String USER_ROLE_ADMIN = "admin";
    public static final String USER_ROLE_AGENT = "agent";
    public static final String USER_ROLE_MEMBER = "member";
    /**
     * Role ids in one numbering: 1, 2 and 3. The value 3 means agent here but admin in the
     * USER_ROLE_CLOUD_ set below, so a role id has to be compared against the set it came from.
     */
    public static final int USER_ROLE_SUPER_ADMIN_ID = 1;
    public static final int USER_ROLE_MEMBER_ID = 2;
    public static final int USER_ROLE_AGENT_ID = 3;


    /**
     * A second role numbering, 1 through 7. Its ids 1 and 2 agree with the set above (super admin
     * and member), while 3 differs, as noted there.
     */
    public static final int USER_ROLE_CLOUD_SUPER_ADMIN_ID = 1;
    public static final int USER_ROLE_CLOUD_MEMBER_ID = 2;
    public static final int USER_ROLE_CLOUD_ADMIN = 3;
    public static final int USER_ROLE_CLOUD_CITY_ADMIN = 4;
    public static final int USER_ROLE_CLOUD_AREA_ADMIN = 5;
    public static final int USER_ROLE_CLOUD_LOCATION_AGENT = 6;
    public static final int USER_ROLE_CLOUD_BIKE_OWNER = 7;

    /**
     * 512 lies outside both role numberings (1–3 and 1–7), so it cannot equal any role id in
     * either set.
     */
    public static final int USER_ROLE_LIST_EMPTY = 512;


    /**
     * Equal to 1, whereas USER_PROFILE_STATUS_VERIFIED below is 5; the two belong to different
     * scales and cannot be swapped for one another.
     */
    public static final int USER_PROFILE_VERIFIED = 1;





    /**********
     * DATE
     ******************************************/
    public static final String VALID_BIRTH_DATE_PATTERN = "yyyy-MM-dd";
    /**
     * A SimpleDateFormat pattern: uppercase MM is the month, lowercase mm would be minutes. It is
     * the date part of the "yyyy-MM-dd HH:mm:ss" pattern that getDateTimeParse uses, so
     * "1990-07-15" fits this one while only "1990-07-15 00:00:00" fits that one.
     */
    public static final String INVALID_BIRTH_DATE = "0000-00-00";
    public static final int ZIPCODE_MIN_LENGTH = 4;
    public static final int ZIPCODE_MAX_LENGTH = 10;

    /**
     * Six characters at most; a six-digit code such as "123456" fills it exactly.
     */
    public static final int MAX_OTP_LENGTH = 6;


   /**************
    * PROFILE *
    **************************************************/
    public static final int USER_PROFILE_STATUS_DEFAULT_NOT_UPLOADED        = 1;
    /**
     * Profile upload states form a ladder from 1, nothing uploaded, to 5, verified, with 2–4 for
     * partial uploads that are not verified, verified or incorrect.
     */
    public static final int USER_PROFILE_STATUS_PARTIAL_UPLOADED_NOT_VERIFIED = 2;
    public static final int USER_PROFILE_STATUS_PARTIAL_UPLOADED_VERIFIED     = 3;
    public static final int USER_PROFILE_STATUS_PARTIAL_UPLOADED_INCORRECT      = 4;
    public static final int USER_PROFILE_STATUS_VERIFIED                        = 5;


    /*********
     * GENDER *
     ******************************************/
    public static final String MALE = "0";
    /**
     * Gender values are the Strings "0" and "1", not ints, so comparisons need equals.
     */
    public static final String FEMALE = "1";




    /****************
     * TIME TABLE *
     ************************************************/
    public static final String MONDAY = "mon";
    /**
     * Day tokens are three-letter lowercase Strings; there are seven of them, matching TOTAL_DAYS.
     */
    public static final String TUESDAY = "tue";
    public static final String WEDNESDAY = "wed";
    public static final String THURSDAY = "thu";
    public static final String FRIDAY = "fri";
    public static final String SATURDAY = "sat";
    public static final String SUNDAY = "sun";
    /**
     * Joining day tokens with this separator gives text like "mon,tue,wed", and splitting such
     * text on "," returns the tokens.
     */
    public static final String DAY_SEPARATOR = ",";
    /**
     * With this separator the default hours below read "09:30" for opening and "18:30" for
     * closing.
     */
    public static final String TIME_SEPARATOR = ":";
    /**
     * Open and closed flags as Strings, "0" open and "1" closed; they must be compared with
     * equals, not ==.
     */
    public static final String TIMETABLE_CLOSED = "1";
    public static final String TIMETABLE_OPEN = "0";
    /**
     * Hour and minute are kept as two-digit Strings, so "09" keeps its leading zero; joined with
     * TIME_SEPARATOR they give "09:30".
     */
    public static final String DEFAULT_OPEN_TIME_HOUR   = "09";
    public static final String DEFAULT_OPEN_TIME_MINUTE = "30";
    /**
     * Default closing time "18:30", nine hours after the "09:30" default opening.
     */
    public static final String DEFAULT_CLOSE_TIME_HOUR   = "18";
    public static final String DEFAULT_CLOSE_TIME_MINUTE = "30";
    /**
     * Seven, the count of the day tokens declared above.
     */
    public static final int TOTAL_DAYS = 7;


    /**
     * A full-day span in the same HH:mm shape, from "00:00" to "23:59", the last whole minute of
     * the day.
     */
    public static final String OPEN_TIME_24_HOUR  = "00:00";
    public static final String CLOSE_TIME_24_HOUR = "23:59";




    /***************
     * VEHICLE
     ******************************************/
    public static final String VEHICLE_IMAGE_FRONT = "VF";
    /**
     * Image codes for vehicles, short Strings compared as text; the four values are distinct, so
     * each one identifies a single image kind.
     */
    public static final String VEHICLE_IMAGE_BACK = "VB";
    public static final String VEHICLE_INSURANCE_IMAGE_FRONT = "VIF";
    public static final String VEHICLE_INSURANCE_IMAGE_BACK = "VIB";

    /**
     * Vehicle type name length bounds 3 and 21, and code length bounds 3 and 12; both pairs share
     * the same minimum.
     */
    public static final int VEHICLE_TYPE_NAME_MIN_LENGTH = 3;
    public static final int VEHICLE_TYPE_NAME_MAX_LENGTH = 21;
    public static final int VEHICLE_TYPE_CODE_MIN_LENGTH = 3;
    public static final int VEHICLE_TYPE_CODE_MAX_LENGTH = 12;




    /***************
     * USER
     ******************************************/
    public static final String USER_PROFILE_IMAGE = "UPI";
    /**
     * Image codes for user documents, distinct from each other and from the four vehicle codes
     * above.
     */
    public static final String USER_LICENSE_FRONT = "UDLF";
    public static final String USER_LICENSE_BACK  = "UDLB";



    /***************
     * CITY
     ******************************************/
    public static final int CITY_NAME_MIN_LENGTH = 3;
    /**
     * Minimum lengths for city and area names, both 3.
     */
    public static final int AREA_NAME_MIN_LENGTH = 3;




    /***************
     * ORDER
     ******************************************/
    public static final int  ORDER_STATUS_NEW     = 0;
    /**
     * Order states 0–6; ORDER_STATUS_INVALID is 10, outside that range, so it cannot equal any of
     * the seven real states.
     */
    public static final int  ORDER_STATUS_READY   = 1;
    public static final int  ORDER_STATUS_RELEASE = 2;
    public static final int  ORDER_STATUS_DELAY   = 3;
    public static final int  ORDER_STATUS_COMPLETE= 4;
    public static final int  ORDER_STATUS_REJECT  = 5;
    public static final int  ORDER_STATUS_CANCEL  = 6;
    public static final int  ORDER_STATUS_INVALID = 10;

    /**
     * Payment mode, type, status and purpose each count from 0, so the same small number means
     * different things in each set: 1 is postpaid as a mode, paid as a status and penalty as a
     * purpose.
     */
    public static final int PAYMENT_MODE_PREPAID  = 0;
    public static final int PAYMENT_MODE_POSTPAID = 1;

    public static final int PAYMENT_TYPE_COD       = 0;
    public static final int PAYMENT_TYPE_PAYTM     = 1;
    public static final int PAYMENT_TYPE_CCAVENUE  = 2;

    public static final int PAYMENT_STATUS_UNPAID = 0;
    public static final int PAYMENT_STATUS_PAID = 1;


    public static final int PAYMENT_FOR_ORDER = 0;
    public static final int PAYMENT_FOR_PENALTY = 1;




    /**
     * Parses text of the form "yyyy-MM-dd HH:mm:ss" into a Calendar, returning null for null input
     * or for text the format rejects. For "2021-03-04 14:05:09" the result has year 2021,
     * Calendar.MONTH 2 (months count from 0), day 4 and time 14:05:09. Callers must check for null
     * before reading any field.
     */
    public static Calendar getDateTimeParse(String dateTime){
        // A new formatter on each call: SimpleDateFormat keeps mutable parsing state and is not
        // thread-safe, so a local instance avoids sharing one across threads. It is lenient by
        // default, so an out-of-range field rolls over, e.g. "2020-13-01 00:00:00" becomes 1
        // January 2021.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Calendar.getInstance gives a calendar in the default time zone and locale, the same zone
        // the formatter parses in, so the fields read back match the digits in the text. It is
        // created before the null check, so a null input still builds one Calendar that is then
        // discarded.
        Calendar cal = Calendar.getInstance();
        if(dateTime!=null) {
            try {
                // parse throws ParseException when the text does not match the pattern from its
                // start, such as "2021-03-04" with no time part; it may also stop before the end,
                // so anything after the seconds is ignored.
                cal.setTime(sdf.parse(dateTime));
                return cal;
            } catch (Exception e) {
                // The exception's message is passed to PrivodorLog.e and its stack trace is
                // printed; nothing is rethrown, so control continues to the null return.
                PrivodorLog.e(e.getMessage());
                e.printStackTrace();
            }
        }
        // Reached both for null input and after any caught exception; the caller cannot tell the
        // two cases apart.
        return null;
    }

    /**
     * Picks one of three texts for an HTTP status code: 400 through 498 give the client-error
     * text, 500 and above give the server-error text, and anything else, e.g. 302 or 499, gives a
     * text formatted with the code itself. The Context must be non-null, since every path reads
     * its resources.
     */
    public static String getHttpErrorMessage(Context context, int httpStatusCode){
        PrivodorLog.d("Http Status code :- "+""+httpStatusCode);
        String errMsg;
        // The strict < 499 leaves 499 out of this branch, and since 499 is not at least 500
        // either, it takes the formatted branch.
        if(httpStatusCode>=400&&httpStatusCode<499){
            errMsg=context.getResources().getString(R.string.http_status_code_client_error);
        }else if(httpStatusCode>=500){
            // No upper bound: 500, 503 and even 999 all map to the same server-error text.
            errMsg=context.getResources().getString(R.string.http_status_code_server_error);
        }else{
            // String.format fills the resource text's placeholder with the code using the default
            // locale; a placeholder of a type that cannot take an int, such as %f, throws
            // IllegalFormatConversionException.
            errMsg=String.format(context.getResources().getString(R.string.http_status_code_response_code),httpStatusCode);
        }
        return errMsg;
    }

    /**
     * Turns a status code into display text in two steps: an ascending chain of upper-limit tests
     * picks one band switch, and that switch fetches the text for an exact match. When the chosen
     * switch has no matching case, errMsg stays null and a generic text formatted with the code is
     * returned, so any int yields some text as long as the Context is non-null.
     */
    public static String getStatusErrorMessage(Context context, int statusErrCode){
        // Starts as null on purpose: null is the signal, checked at the end, that no case matched
        // in the chosen switch.
        String errMsg=null;
        PrivodorLog.d("Status code :- "+""+statusErrCode);

        // First test of the ladder. The tests run in increasing limit order and each checks only
        // its upper bound, relying on the earlier tests to have taken smaller codes. A new band's
        // test must be placed in numeric order; otherwise it would take codes meant for a later
        // band or never be reached.
        if(statusErrCode<CLOUD_USER_UPPER_LIMIT){
            // User switch: it receives every int below 1199, including 0, negative numbers and the
            // 100/101 booking codes, and translates 1000–1079. Case labels in one switch must have
            // distinct values, so adding a case whose number is already used here stops
            // compilation.
            switch (statusErrCode){

                case CloudResponse.CLOUD_INVALID_USER_ID :
                    errMsg=context.getResources().getString(R.string.invalid_user_id);
                    break;
                case CloudResponse.CLOUD_USER_ID_REQUIRED :
                    errMsg=context.getResources().getString(R.string.user_id_required);
                    break;
                // Despite the method's name, success and information codes such as 1002 and 1004
                // are translated too, so the result is not always an error text.
                case CloudResponse.CLOUD_USER_INFORMATION_AVAILABLE :
                    errMsg=context.getResources().getString(R.string.user_info_available);
                    break;
                case CloudResponse.CLOUD_USER_INFORMATION_NOT_AVAILABLE :
                    errMsg=context.getResources().getString(R.string.user_info_not_available);
                    break;

                case CloudResponse.CLOUD_USER_ACCOUNT_CREATED_SUCCESSFULLY :
                    errMsg=context.getResources().getString(R.string.user_account_created);
                    break;
                case CloudResponse.CLOUD_USER_CREATE_FAILED :
                    errMsg=context.getResources().getString(R.string.user_account_failed);
                    break;

                case CloudResponse.CLOUD_USER_UPDATE_ACCOUNT_SUCCESSFULLY :
                    errMsg=context.getResources().getString(R.string.user_account_update_successfully);
                    break;
                case CloudResponse.CLOUD_USER_UPDATE_FAILED :
                    errMsg=context.getResources().getString(R.string.user_account_update_failed);
                    break;

                case CloudResponse.CLOUD_USER_ACC_DELETE_SUCCESSFULLY :
                    errMsg=context.getResources().getString(R.string.user_account_deleted_successfully);
                    break;
                case CloudResponse.CLOUD_USER_ACC_DELETE_FAILED :
                    errMsg=context.getResources().getString(R.string.user_account_deleted_failed);
                    break;

                case CloudResponse.CLOUD_USER_ACC_RESTORE_SUCCESSFULLY :
                    errMsg=context.getResources().getString(R.string.user_account_restore_successfully);
                    break;
                case CloudResponse.CLOUD_USER_ACC_RESTORE_FAILED :
                    errMsg=context.getResources().getString(R.string.user_account_restore_failed);
                    break;


                case CloudResponse.CLOUD_EMAIL_ADDRESS_REQUIRED :
                    errMsg=context.getResources().getString(R.string.user_account_email_address_required);
                    break;
                case CloudResponse.CLOUD_INVALID_EMAIL_ADDRESS :
                    errMsg=context.getResources().getString(R.string.invalid_email_address);
                    break;
                case CloudResponse.CLOUD_EMAIL_ADDRESS_IS_PRESENT :
                    errMsg=context.getResources().getString(R.string.email_address_present);
                    break;

                case CloudResponse.CLOUD_MOBILE_NUMBER_REQUIRED :
                    errMsg=context.getResources().getString(R.string.mobile_number_required);
                    break;
                case CloudResponse.CLOUD_INVALID_MOBILE_NUMBER:
                    errMsg=context.getResources().getString(R.string.invalid_mobile_number);
                    break;

                case CloudResponse.CLOUD_MOBILE_NUMBER_IS_PRESENT :
                    errMsg=context.getResources().getString(R.string.mobile_number_is_present);
                    break;

                case CloudResponse.CLOUD_EMAIL_OR_MOBILE_IS_REQUIRED:
                    errMsg=context.getResources().getString(R.string.email_mobile_required);
                    break;
                case CloudResponse.CLOUD_INVALID_EMAIL_MOBILE :
                    errMsg=context.getResources().getString(R.string.invalid_email_mobile);
                    break;

                case CloudResponse.CLOUD_PASSWORD_IS_REQUIRED:
                    errMsg=context.getResources().getString(R.string.password_is_required);
                    break;
                case CloudResponse.CLOUD_INVALID_PASSWORD :
                    errMsg=context.getResources().getString(R.string.invalid_password);
                    break;


                case CloudResponse.CLOUD_CONFIRM_PASSWORD_IS_REQUIRED :
                    errMsg=context.getResources().getString(R.string.confirm_password_is_required);
                    break;
                case CloudResponse.CLOUD_INVALID_CONFIRM_PASSWORD :
                    errMsg=context.getResources().getString(R.string.invalid_confirm_password);
                    break;


                case CloudResponse.CLOUD_CURRENT_PASSWORD_REQUIRED :
                    errMsg=context.getResources().getString(R.string.current_pwd_required);
                    break;
                case CloudResponse.CLOUD_INVALID_CURRENT_PASSWORD:
                    errMsg=context.getResources().getString(R.string.invalid_current_pwd);
                    break;


                case CloudResponse.CLOUD_NEW_PASSWORD_REQUIRED:
                    errMsg=context.getResources().getString(R.string.new_pwd_required);
                    break;
                case CloudResponse.CLOUD_NEW_INVALID_PASSWORD :
                    errMsg=context.getResources().getString(R.string.invalid_new_pwd);
                    break;


                case CloudResponse.CLOUD_INVALID_EMAIL_PASSWORD:
                    errMsg=context.getResources().getString(R.string.invalid_email_password);
                    break;


                case CloudResponse.CLOUD_OTP_REQUIRED :
                    errMsg=context.getResources().getString(R.string.otp_required);
                    break;
                case CloudResponse.CLOUD_INVALID_OTP:
                    errMsg=context.getResources().getString(R.string.invalid_otp);
                    break;

                case CloudResponse.CLOUD_MEMBERSHIP_CODE_IS_REQUIRED :
                    errMsg=context.getResources().getString(R.string.membership_code_required);
                    break;
                case CloudResponse.CLOUD_INVALID_MEMBERSHIP_CODE :
                    errMsg=context.getResources().getString(R.string.invalid_membership_code);
                    break;

                case CloudResponse.CLOUD_NAME_IS_REQUIRED :
                    errMsg=context.getResources().getString(R.string.name_required);
                    break;
                case CloudResponse.CLOUD_NAME_IS_NOT_PROPER :
                    errMsg=context.getResources().getString(R.string.invalid_user_name);
                    break;

                case CloudResponse.CLOUD_INVALID_FIRST_NAME:
                    errMsg=context.getResources().getString(R.string.invalid_first_name);
                    break;

                case CloudResponse.CLOUD_INVALID_LAST_NAME :
                    errMsg=context.getResources().getString(R.string.invalid_last_name);
                    break;

                case CloudResponse.CLOUD_INVALID_MOBILE_NUMBER_REQUIRED:
                    errMsg=context.getResources().getString(R.string.invalid_mobile_number);
                    break;


                case CloudResponse.CLOUD_INVALID_ADDRESS :
                    errMsg=context.getResources().getString(R.string.invalid_address);
                    break;

                case CloudResponse.CLOUD_INVALID_CITY :
                    errMsg=context.getResources().getString(R.string.invalid_city);
                    break;

                case CloudResponse.CLOUD_INVALID_ZIPCODE :
                    errMsg=context.getResources().getString(R.string.invalid_zipcode);
                    break;

                case CloudResponse.CLOUD_INVALID_LONGITUDE :
                    errMsg=context.getResources().getString(R.string.invalid_longitude);
                    break;
                case CloudResponse.CLOUD_INVALID_LATITUDE :
                    errMsg=context.getResources().getString(R.string.invalid_latitude);
                    break;


                case CloudResponse.CLOUD_INVALID_DOB :
                    errMsg=context.getResources().getString(R.string.invalid_birth_date);
                    break;

                case CloudResponse.CLOUD_INVALID_GENDER :
                    errMsg=context.getResources().getString(R.string.invalid_gender);
                    break;

                case CloudResponse.CLOUD_RESET_PASSWORD_KEY_REQUIRED :
                    errMsg=context.getResources().getString(R.string.reset_pwd_key_required);
                    break;

                case CloudResponse.CLOUD_INVALID_RESET_PASSWORD_KEY :
                    errMsg=context.getResources().getString(R.string.invalid_reset_pwd_key);
                    break;

                case CloudResponse.CLOUD_RESET_PASSWORD_KEY_EXPIRE :
                    errMsg=context.getResources().getString(R.string.expire_reset_pwd_key);
                    break;

                case CloudResponse.CLOUD_RESET_PASSWORD_OTP_REQUIRED :
                    errMsg=context.getResources().getString(R.string.reset_password_otp_required);
                    break;

                case CloudResponse.CLOUD_INVALID_OTP_RESET_PASSWORD:
                    errMsg=context.getResources().getString(R.string.invalid_ota_reset_pwd);
                    break;

                case CloudResponse.CLOUD_RESET_PASSWORD_OTP_EXPIRE :
                    errMsg=context.getResources().getString(R.string.expire_otp);
                    break;

                case CloudResponse.CLOUD_USER_ACCOUNT_VERIFIED :
                    errMsg=context.getResources().getString(R.string.user_account_verified);
                    break;


                case CloudResponse.CLOUD_USER_ACCOUNT_NOT_VERIFIED:
                    errMsg=context.getResources().getString(R.string.user_account_is_not_verified);
                    break;


                case CloudResponse.CLOUD_USER_PROFILE_VERIFIED :
                    errMsg=context.getResources().getString(R.string.user_profile_verified);
                    break;

                case CloudResponse.CLOUD_USER_PROFILE_NOT_VERIFIED:
                    errMsg=context.getResources().getString(R.string.user_profile_not_verified);
                    break;


                case CloudResponse.CLOUD_USER_DELETED :
                    errMsg=context.getResources().getString(R.string.user_deleted);
                    break;


                case CloudResponse.CLOUD_USER_LOGIN_REQUIRED :
                    errMsg=context.getResources().getString(R.string.login_is_required);
                    break;

                case CloudResponse.CLOUD_USER_LOGIN_SUCCESSFULLY :
                    errMsg=context.getResources().getString(R.string.login_successfully);
                    break;


                case CloudResponse.CLOUD_USER_LOGIN_FAILED :
                    errMsg=context.getResources().getString(R.string.login_failed);
                    break;


                case CloudResponse.CLOUD_USER_LOGOUT_SUCCESSFULLY:
                    errMsg=context.getResources().getString(R.string.logout_successfully);
                    break;

                case CloudResponse.CLOUD_USER_LOGOUT_FAILED :
                    errMsg=context.getResources().getString(R.string.logout_failed);
                    break;

                case CloudResponse.CLOUD_USER_ALREADY_LOGGED_IN :
                    errMsg=context.getResources().getString(R.string.user_already_logged_in);
                    break;

                case CloudResponse.CLOUD_USER_ALREADY_LOGGED_OUT :
                    errMsg=context.getResources().getString(R.string.user_already_logged_out);
                    break;

                case CloudResponse.CLOUD_USER_PROFILE_VERIFY_SUCCESSFULLY:
                    errMsg=context.getResources().getString(R.string.user_profile_verified);
                    break;

                case CloudResponse.CLOUD_USER_PROFILE_VERIFY_FAILED :
                    errMsg=context.getResources().getString(R.string.user_profile_not_verified);
                    break;

                case CloudResponse.CLOUD_OTP_SEND_SUCCESSFULLY :
                    errMsg=context.getResources().getString(R.string.otp_send_successfully);
                    break;

                case CloudResponse.CLOUD_USER_PASSWORD_UPDATE_SUCCESSFULLY :
                    errMsg=context.getResources().getString(R.string.user_pwd_update_successfully);
                    break;

                case CloudResponse.CLOUD_USER_PASSWORD_UPDATE_FAILED :
                    errMsg=context.getResources().getString(R.string.user_pwd_update_failed);
                    break;

                case CloudResponse.CLOUD_USER_REGISTRATION_SUCCESSFULLY :
                    errMsg=context.getResources().getString(R.string.user_registration_successfully);
                    break;


                case CloudResponse.CLOUD_USER_REGISTRATION_FAILED:
                    errMsg=context.getResources().getString(R.string.user_registration_failed);
                    break;

                case CloudResponse.CLOUD_USER_ACCOUNT_VERIFY_SUCCESSFULLY :
                    errMsg=context.getResources().getString(R.string.user_account_verified);
                    break;


                case CloudResponse.CLOUD_USER_ACCOUNT_VERIFY_FAILED :
                    errMsg=context.getResources().getString(R.string.user_account_is_not_verified);
                    break;

                case CloudResponse.CLOUD_USER_ACCOUNT_DOES_NOT_EXIST :
                    errMsg=context.getResources().getString(R.string.user_account_not_existed);
                    break;


                case CloudResponse.CLOUD_USER_PASSWORD_RESET_SUCCESSFULLY :
                    errMsg=context.getResources().getString(R.string.user_pwd_reset_successfully);
                    break;


                case CloudResponse.CLOUD_USER_PASSWORD_RESET_FAILED:
                    errMsg=context.getResources().getString(R.string.user_pwd_reset_failed);
                    break;

                case CloudResponse.CLOUD_USER_DELETE_REASON_REQUIRED :
                    errMsg=context.getResources().getString(R.string.reason_is_required_delete);
                    break;

                case CloudResponse.CLOUD_USER_ROLE_UPDATE_SUCCESSFULLY :
                    errMsg=context.getResources().getString(R.string.user_role_update_successfully);
                    break;

                case CloudResponse.CLOUD_USER_ROLE_UPDATE_FAILED :
                    errMsg=context.getResources().getString(R.string.user_role_update_failed);
                    break;

                case CloudResponse.CLOUD_USER_OTP_SEND_FAILED :
                    errMsg=context.getResources().getString(R.string.failed_to_send_otp);
                    break;


                case CloudResponse.CLOUD_USER_INVALID_EMAIL_MOBILE_NUMBER :
                    errMsg=context.getResources().getString(R.string.invalid_mobile_email);
                    break;



                case CloudResponse.CLOUD_ROLE_DELETED :
                    errMsg=context.getResources().getString(R.string.user_role_deleted);
                    break;



            }
        }else if(statusErrCode<CLOUD_ROLE_UPPER_LIMIT){
            // Role switch, entered for 1199 through 1298; besides the role codes it translates
            // 1216 and 1217, which carry API names.
            switch (statusErrCode){
                case CLOUD_INVALID_ROLE_ID :
                    errMsg=context.getResources().getString(R.string.invalid_role_id);
                    break;
                case CLOUD_ROLE_ID_REQUIRED:
                    errMsg=context.getResources().getString(R.string.required_role_id);
                    break;

                case CLOUD_ROLE_INFORMATION_AVAILABLE :
                    errMsg=context.getResources().getString(R.string.user_role_info_available);
                    break;

                case CLOUD_ROLE_INFORMATION_NA:
                    errMsg=context.getResources().getString(R.string.user_role_info_not_available);
                    break;

                case CLOUD_ROLE_CREATE_SUCCESSFULLY :
                    errMsg=context.getResources().getString(R.string.role_created_successfully);
                    break;

                case CLOUD_ROLE_CREATED_FAILED:
                    errMsg=context.getResources().getString(R.string.role_failed);
                    break;

                // 1206 and 1207 reuse the role update texts of the user codes 1076 and 1077, so a
                // role update reads the same from either band.
                case CLOUD_ROLE_UPDATE_SUCCESSFULLY :
                    errMsg=context.getResources().getString(R.string.user_role_update_successfully);
                    break;

                case CLOUD_ROLE_UPDATE_FAILED :
                    errMsg=context.getResources().getString(R.string.user_role_update_failed);
                    break;

                case CLOUD_ROLE_DELETE_SUCCESSFULLY:
                    errMsg=context.getResources().getString(R.string.role_deleted_success);
                    break;

                case CLOUD_ROLE_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.role_deleted_failed);
                    break;

                case CLOUD_ROLE_RESTORE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.role_restore_success);
                    break;

                case CLOUD_ROLE_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.role_restore_failed);
                    break;


                case CLOUD_ROLE_NAME_IS_REQUIRED   :
                    errMsg=context.getResources().getString(R.string.role_name_required);
                    break;

                case CLOUD_ROLE_NAME_IMPROPER_FORMAT   :
                    errMsg=context.getResources().getString(R.string.role_name_invalid);
                    break;


                case CLOUD_ROLE_DESC_REQUIRED   :
                    errMsg=context.getResources().getString(R.string.role_desc_required);
                    break;

                case CLOUD_ROLE_DESC_IMPROPER_FORMAT   :
                    errMsg=context.getResources().getString(R.string.role_desc_invalid);
                    break;

                // The case for 1216 lives in the role switch because the band test routes by
                // number; putting it in the API switch instead would leave it unreachable, since
                // that switch is only entered from 1299 up.
                case CLOUD_API_REQUIRED :
                    errMsg=context.getResources().getString(R.string.api_required);
                    break;

                case CLOUD_API_IMPROPER_FORMAT   :
                    errMsg=context.getResources().getString(R.string.invalid_api_format);
                    break;

                case CLOUD_ROLE_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.role_activated);
                    break;

                case CLOUD_ROLE_DELETED  :
                    errMsg=context.getResources().getString(R.string.role_deleted);
                    break;

                case CLOUD_ROLE_INDENTIFIER_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.role_identifier_required);
                    break;

                case CLOUD_ROLE_INDENTIFIER_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_role_identifier);
                    break;
            }
        }else if(statusErrCode<CLOUD_API_UPPER_LIMIT){
            // API switch, entered for 1299 through 1498; 1299–1399 contain no constants and fall
            // to the generic text.
            switch (statusErrCode){
                case CloudResponse.CLOUD_API_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_api_id);
                    break;

                case CloudResponse.CLOUD_API_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.api_id_required);
                    break;
                case CloudResponse.CLOUD_API_INFORMATION_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.api_info_available);
                    break;
                case CloudResponse.CLOUD_API_INFORMATION_NOT_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.api_info_na);
                    break;
                case CloudResponse.CLOUD_API_CREATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.api_create_successfully);
                    break;
                case CloudResponse.CLOUD_API_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.api_create_failed);
                    break;
                case CloudResponse.CLOUD_API_UPDATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.api_update_successfully);
                    break;
                case CloudResponse.CLOUD_API_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.api_update_failed);
                    break;
                case CloudResponse.CLOUD_API_DELETE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.api_deleted);
                    break;
                case CloudResponse.CLOUD_API_DELETE_FAILED :
                    errMsg=context.getResources().getString(R.string.api_deleted_failed);
                    break;
                case CloudResponse.CLOUD_API_RESTORE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.api_restore_successfully);
                    break;
                case CloudResponse.CLOUD_API_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.api_restore_failed);
                    break;
                case CloudResponse.CLOUD_API_NAME_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.api_name_required);
                    break;
                case CloudResponse.CLOUD_API_NAME_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_api_name);
                    break;
                case CloudResponse.CLOUD_API_METHOD_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.api_method_required);
                    break;
                case CloudResponse.CLOUD_API_METHOD_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_api_method);
                    break;
                case CloudResponse.CLOUD_API_VERSION_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.api_version_required);
                    break;
                case CloudResponse.CLOUD_API_VERSION_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_api_version);
                    break;
                case CloudResponse.CLOUD_API_RESOURCE_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.api_resource_required);
                    break;
                case CloudResponse.CLOUD_API_RESOURCE_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_api_resource);
                    break;
                case CloudResponse.CLOUD_API_HEADER_TOKEN_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.api_header_token_required);
                    break;
                case CloudResponse.CLOUD_API_HEADER_TOKEN_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_header_token);
                    break;
                case CloudResponse.CLOUD_API_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.api_activated);
                    break;
                // 1423 reuses the text of 1408, so a deleted API and a successful delete read
                // alike.
                case CloudResponse.CLOUD_API_DELETED  :
                    errMsg=context.getResources().getString(R.string.api_deleted);
                    break;
            }
        }else if(statusErrCode<CLOUD_TOKEN_UPPER_LIMIT){
            // Token switch, entered for 1499 through 1598, translating 1500–1519.
            switch (statusErrCode){
                case CloudResponse.CLOUD_TOKEN_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_token_id);
                    break;
                case CloudResponse.CLOUD_TOKEN_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.token_id_required);
                    break;
                case CloudResponse.CLOUD_TOKEN_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.token_info_available);
                    break;
                case CloudResponse.CLOUD_TOKEN_INFO_NOT_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.token_info_na);
                    break;
                case CloudResponse.CLOUD_TOKEN_CREATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.token_create_successfully);
                    break;
                case CloudResponse.CLOUD_TOKEN_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.token_create_failed);
                    break;
                case CloudResponse.CLOUD_TOKEN_UPDATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.token_update_successfully);
                    break;
                case CloudResponse.CLOUD_TOKEN_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.token_update_failed);
                    break;
                case CloudResponse.CLOUD_TOKEN_DELETE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.token_delete_successfully);
                    break;
                case CloudResponse.CLOUD_TOKEN_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.token_delete_failed);
                    break;
                case CloudResponse.CLOUD_TOKEN_EXPIRE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.token_expire_successfully);
                    break;
                case CloudResponse.CLOUD_TOKEN_EXPIRE_FAILED  :
                    errMsg=context.getResources().getString(R.string.token_expire_failed);
                    break;
                case CloudResponse.CLOUD_TOKEN_ACTIVE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.token_activate_successfully);
                    break;
                case CloudResponse.CLOUD_TOKEN_ACTIVE_FAILED  :
                    errMsg=context.getResources().getString(R.string.token_active_failed);
                    break;
                case CloudResponse.CLOUD_TOKEN_NAME_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.token_name_required);
                    break;
                case CloudResponse.CLOUD_TOKEN_NAME_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_token_name);
                    break;
                case CloudResponse.CLOUD_TOKEN_USER_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.token_user_id_required);
                    break;
                case CloudResponse.CLOUD_USER_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_user_id);
                    break;
                case CloudResponse.CLOUD_TOKEN_EXPIRED  :
                    errMsg=context.getResources().getString(R.string.token_expire_successfully);
                    break;
                case CloudResponse.CLOUD_TOKEN_DELETED  :
                    errMsg=context.getResources().getString(R.string.token_delete_successfully);
                    break;
            }
        }else if(statusErrCode<CLOUD_FILE_TYPE_UPPER_LIMIT){
            // File type switch, entered for 1599 through 1698. Its case labels use bare names
            // while several other switches qualify them with CloudResponse.; inside this class
            // both forms refer to the same constants.
            switch (statusErrCode){
                case CLOUD_INVALID_FILE_TYPE_ID  :
                    errMsg=context.getResources().getString(R.string.invalid_file_type_id);
                    break;
                case CLOUD_FILE_TYPE_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.file_type_id_required);
                    break;
                case CLOUD_FILE_TYPE_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.file_type_info_available);
                    break;
                case CLOUD_FILE_TYPE_INFO_NOT_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.file_type_na);
                    break;
                case CLOUD_FILE_TYPE_CREATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.file_type_create_successfully);
                    break;
                case CLOUD_FILE_TYPE_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.file_type_create_failed);
                    break;
                case CLOUD_FILE_TYPE_UPDATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.file_type_update_successfully);
                    break;
                case CLOUD_FILE_TYPE_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.file_type_update_failed);
                    break;
                case CLOUD_FILE_TYPE_DELETE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.file_type_delete_successfully);
                    break;
                case CLOUD_FILE_TYPE_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.file_type_delete_failed);
                    break;
                case CLOUD_FILE_TYPE_RESTORE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.file_type_restore_successfully);
                    break;
                case CLOUD_FILE_TYPE_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.file_type_restore_failed);
                    break;
                case CLOUD_FILE_TYPE_NAME_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.file_type_name_required);
                    break;
                case CLOUD_FILE_TYPE_NAME_INVALID_FORMAT  :
                    errMsg=context.getResources().getString(R.string.invalid_file_type_name_format);
                    break;
                case CLOUD_FILE_TYPE_DESC_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.file_type_desc_required);
                    break;
                case CLOUD_FILE_TYPE_DESC_INVALID_FORMAT  :
                    errMsg=context.getResources().getString(R.string.invalid_file_type_desc);
                    break;
                case CLOUD_FILE_TYPE_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.file_type_activated);
                    break;
                case CLOUD_FILE_TYPE_DELETED  :
                    errMsg=context.getResources().getString(R.string.file_type_deleted);
                    break;
            }
        }else if(statusErrCode<CLOUD_FILE_INFO_UPPER_LIMIT){
            // File switch, entered for 1699 through 1898, the band bounded by the public
            // CLOUD_FILE_INFO_UPPER_LIMIT.
            switch (statusErrCode){
                case CLOUD_FILE_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_file_id);
                    break;
                case CLOUD_FILE_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.file_id_required);
                    break;
                case CLOUD_FILE_INFORMATION_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.file_id_info_available);
                    break;
                case CLOUD_FILE_INFORMATION_NOT_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.file_id_info_na);
                    break;
                case CLOUD_FILE_CREATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.file_create_successfully);
                    break;
                case CLOUD_FILE_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.file_create_failed);
                    break;
                case CLOUD_FILE_UPDATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.file_update_successfully);
                    break;
                case CLOUD_FILE_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.file_update_failed);
                    break;
                case CLOUD_FILE_DELETE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.file_delete_successfully);
                    break;
                case CLOUD_FILE_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.file_delete_failed);
                    break;
                case CLOUD_FILE_STATUS_UPDATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.file_status_update_successfully);
                    break;
                case CLOUD_FILE_STATUS_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.file_status_update_failed);
                    break;
                case CLOUD_FILE_DELETED  :
                    errMsg=context.getResources().getString(R.string.file_deleted);
                    break;
                // 1813 reuses the delete-failed text of 1809.
                case CLOUD_FILE_DELETED_FAILED  :
                    errMsg=context.getResources().getString(R.string.file_delete_failed);
                    break;
                case CLOUD_FILE_STATUS_PENDING  :
                    errMsg=context.getResources().getString(R.string.file_status_pending);
                    break;
                case CLOUD_FILE_STATUS_VERIFIED  :
                    errMsg=context.getResources().getString(R.string.file_status_verified);
                    break;
                case CLOUD_FILE_STATUS_REJECTED  :
                    errMsg=context.getResources().getString(R.string.file_status_rejected);
                    break;
                case CLOUD_FILE_STATUS_HOLD  :
                    errMsg=context.getResources().getString(R.string.file_status_hold);
                    break;
                case CLOUD_USER_VEHICLE_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.user_vehicle_id_required);
                    break;
                case CLOUD_FILE_STATUS_CODE_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.file_status_code_required);
                    break;
                case CLOUD_FILE_DIR_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.file_dir_required);
                    break;
                case CLOUD_FILE_NOT_UPLOADED  :
                    errMsg=context.getResources().getString(R.string.file_not_uploaded);
                    break;
                case CLOUD_FILE_PREFIX_CODE_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.file_prefix_code_required);
                    break;
                case CLOUD_FILE_ALREADY_UPLOADED  :
                    errMsg=context.getResources().getString(R.string.file_already_uploaded);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_CITY_UPPER_LIMIT){
            // City switch, entered for 1899 through 2098; codes 1899–1999 carry no constants and
            // fall to the generic text.
            switch (statusErrCode){
                case CloudResponse.CLOUD_INVALID_CITY_ID  :
                    errMsg=context.getResources().getString(R.string.invalid_city_id);
                    break;
                case CloudResponse.CLOUD_CITY_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.city_id_required);
                    break;
                case CloudResponse.CLOUD_CITY_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.city_info_available);
                    break;
                case CloudResponse.CLOUD_CITY_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.city_info_na);
                    break;
                case CloudResponse.CLOUD_CITY_CREATED_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.city_created_successfully);
                    break;
                case CloudResponse.CLOUD_CITY_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.city_failed);
                    break;
                case CloudResponse.CLOUD_CITY_UPDATED_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.city_update_successfully);
                    break;
                case CloudResponse.CLOUD_CITY_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.city_update_failed);
                    break;
                case CloudResponse.CLOUD_CITY_DELETED_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.city_deleted_successfully);
                    break;
                case CloudResponse.CLOUD_CITY_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.city_delete_failed);
                    break;
                case CloudResponse.CLOUD_CITY_RESTORE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.city_restore_successfully);
                    break;
                case CloudResponse.CLOUD_CITY_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.city_restore_failed);
                    break;
                case CloudResponse.CLOUD_CITY_INCHARGE_USER_ID  :
                    errMsg=context.getResources().getString(R.string.city_incharge_id);
                    break;
                case CloudResponse.CLOUD_INVALID_INCHARGE_USER_ID  :
                    errMsg=context.getResources().getString(R.string.city_invalid_user_id);
                    break;
                case CloudResponse.CLOUD_CITY_NAME_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.city_name_required);
                    break;
                case CloudResponse.CLOUD_CITY_NAME_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_city_name);
                    break;
                case CloudResponse.CLOUD_CITY_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.city_activated);
                    break;
                case CloudResponse.CLOUD_CITY_DELETED  :
                    errMsg=context.getResources().getString(R.string.city_deleted);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_AREA_UPPER_LIMIT){
            // Area switch, entered for 2099 through 2298, translating 2200–2221.
            switch (statusErrCode){
                case CloudResponse.CLOUD_INVALID_AREAD_ID  :
                    errMsg=context.getResources().getString(R.string.invalid_area_id);
                    break;
                case CloudResponse.CLOUD_ARED_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.area_id_required);
                    break;
                case CloudResponse.CLOUD_AREA_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.area_info_available);
                    break;
                case CloudResponse.CLOUD_AREA_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.area_info_na);
                    break;
                case CloudResponse.CLOUD_AREA_CREATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.area_create_successfully);
                    break;
                case CloudResponse.CLOUD_AREA_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.area_create_failed);
                    break;
                case CloudResponse.CLOUD_AREA_UPDATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.area_update_successfully);
                    break;
                case CloudResponse.CLOUD_AREA_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.area_update_failed);
                    break;
                case CloudResponse.CLOUD_AREA_DELETE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.area_delete_successfully);
                    break;
                case CloudResponse.CLOUD_AREA_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.area_delete_failed);
                    break;
                case CloudResponse.CLOUD_AREA_RESTORE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.area_restore_successfully);
                    break;
                case CloudResponse.CLOUD_AREA_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.area_restore_failed);
                    break;
                case CloudResponse.CLOUD_AREA_INCHARGE_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.area_incharge_user_id_required);
                    break;
                case CloudResponse.CLOUD_AREA_INVALID_INCHARGE_ID  :
                    errMsg=context.getResources().getString(R.string.area_invalid_incharge_id);
                    break;
                case CloudResponse.CLOUD_AREA_NAME_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.area_name_required);
                    break;
                case CloudResponse.CLOUD_AREA_NAME_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_area_name);
                    break;
                case CloudResponse.CLOUD_AREA_ZIPCODE_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.zipcode_required);
                    break;
                case CloudResponse.CLOUD_AREA_ZIPCODE_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_zipcode);
                    break;
                case CloudResponse.CLOUD_AREA_LONGITUDE_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_longitude);
                    break;
                case CloudResponse.CLOUD_AREA_LATITUDE_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_latitude);
                    break;
                case CloudResponse.CLOUD_AREA_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.area_activated);
                    break;
                case CloudResponse.CLOUD_AREA_DELETED  :
                    errMsg=context.getResources().getString(R.string.area_deleted);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_LOCATION_UPPER_LIMIT){
            // Location switch, entered for 2299 through 2498, translating 2400–2427.
            switch (statusErrCode){
                case CloudResponse.CLOUD_INVALID_LOCATION_ID  :
                    errMsg=context.getResources().getString(R.string.invalid_location_id);
                    break;
                case CloudResponse.CLOUD_LOCATION_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.location_id_required);
                    break;
                case CloudResponse.CLOUD_LOCATION_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.location_info_available);
                    break;
                case CloudResponse.CLOUD_LOCATION_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.location_info_na);
                    break;
                case CloudResponse.CLOUD_LOCATION_CREATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.location_create_successfully);
                    break;
                case CloudResponse.CLOUD_LOCATION_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.location_create_failed);
                    break;
                case CloudResponse.CLOUD_LOCATION_UPDATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.location_update_successfully);
                    break;
                case CloudResponse.CLOUD_LOCATION_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.location_update_failed);
                    break;
                case CloudResponse.CLOUD_LOCATION_DELETE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.location_delete_successfully);
                    break;
                case CloudResponse.CLOUD_LOCATION_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.location_delete_failed);
                    break;
                case CloudResponse.CLOUD_LOCATION_RESTORE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.location_restore_successfully);
                    break;
                case CloudResponse.CLOUD_LOCATION_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.location_restore_failed);
                    break;
                case CloudResponse.CLOUD_LOCATION_INCHARGE_USER_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.location_incharge_user_id_required);
                    break;
                case CloudResponse.CLOUD_LOCATION_INVALID_INCHARGE_ID  :
                    errMsg=context.getResources().getString(R.string.location_invalid_incharge_user_id);
                    break;
                case CloudResponse.CLOUD_LOCATION_NAME_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.location_name_required);
                    break;
                case CloudResponse.CLOUD_LOCATION_NAME_INVALID  :
                    errMsg=context.getResources().getString(R.string.location_name_invalid);
                    break;
                case CloudResponse.CLOUD_LOCATION_EMAIL_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.location_email_required);
                    break;
                case CloudResponse.CLOUD_INVALID_AREA_EMAIL  :
                    errMsg=context.getResources().getString(R.string.location_email_invalid);
                    break;
                case CloudResponse.CLOUD_LOCATION_PRI_CONTACT_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.location_pri_contact_required);
                    break;
                case CloudResponse.CLOUD_INVALID_AREA_PRI_CONTACT  :
                    errMsg=context.getResources().getString(R.string.location_pri_contact_invalid);
                    break;
                case CloudResponse.CLOUD_LOCATION_SEC_CONTACT_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.location_sec_contact_required);
                    break;
                case CloudResponse.CLOUD_INVALID_AREA_SEC_CONTACT  :
                    errMsg=context.getResources().getString(R.string.location_sec_contact_invalid);
                    break;
                case CloudResponse.CLOUD_LOCATION_ADDRESS_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.location_address_required);
                    break;
                case CloudResponse.CLOUD_LOCATION_ADDRESS_INVALID  :
                    errMsg=context.getResources().getString(R.string.location_address_invalid);
                    break;
                case CloudResponse.CLOUD_LOCATION_LONGITUDE_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_longitude);
                    break;
                case CloudResponse.CLOUD_LOCATION_LATITUDE_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_latitude);
                    break;
                case CloudResponse.CLOUD_LOCATION_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.location_activated);
                    break;
                case CloudResponse.CLOUD_LOCATION_DELETED  :
                    errMsg=context.getResources().getString(R.string.location_deleted);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_TIME_TABLE_UPPER_LIMIT){
            // Timetable switch, entered for 2499 through 2698, translating 2600–2619.
            switch (statusErrCode){
                case CloudResponse.CLOUD_INVALID_TIME_TABLE_ID  :
                    errMsg=context.getResources().getString(R.string.invalid_time_table_id);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.time_table_id_required);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.time_table_info_available);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.time_table_info_na);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_CREATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.time_table_create_successfully);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.time_table_create_failed);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_UPDATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.time_table_update_successfully);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.time_table_update_failed);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_DELETE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.time_table_delete_successfully);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.time_table_delete_failed);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_RESTORE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.time_table_restore_successfully);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.time_table_restore_failed);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_DAY_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.time_table_day_required);
                    break;
                case CloudResponse.CLOUD_DAYS_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_day);
                    break;
                case CloudResponse.CLOUD_LOCATION_OPEN_TIME_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.location_open_time_required);
                    break;
                case CloudResponse.CLOUD_LOCATION_OPEN_TIME_INVALID  :
                    errMsg=context.getResources().getString(R.string.location_open_time_invalid);
                    break;
                case CloudResponse.CLOUD_LOCATION_CLOSE_TIME_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.location_close_time_required);
                    break;
                case CloudResponse.CLOUD_LOCATION_CLOSE_TIME_INVALID  :
                    errMsg=context.getResources().getString(R.string.location_close_time_invalid);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.time_table_activated);
                    break;
                case CloudResponse.CLOUD_TIME_TABLE_DELETED  :
                    errMsg=context.getResources().getString(R.string.time_table_deleted);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_CALENDAR_UPPER_LIMIT){
            // Calendar switch, entered for 2699 through 2898, translating 2800–2821.
            switch (statusErrCode){
                case CloudResponse.CLOUD_CALENDAR_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_calendar_id);
                    break;
                case CloudResponse.CLOUD_CALENDAR_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.calendar_id_required);
                    break;
                case CloudResponse.CLOUD_CALENDAR_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.calendar_info_available);
                    break;
                case CloudResponse.CLOUD_CALENDAR_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.calendar_info_na);
                    break;
                case CloudResponse.CLOUD_CALENDAR_CREATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.calendar_create_successfully);
                    break;
                case CloudResponse.CLOUD_CALENDAR_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.calendar_create_failed);
                    break;
                case CloudResponse.CLOUD_CALENDAR_UPDATE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.calendar_update_successfully);
                    break;
                case CloudResponse.CLOUD_CALENDAR_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.calendar_update_failed);
                    break;
                case CloudResponse.CLOUD_CALENDAR_DELETE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.calendar_delete_successfully);
                    break;
                case CloudResponse.CLOUD_CALENDAR_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.calendar_delete_failed);
                    break;
                case CloudResponse.CLOUD_CALENDAR_RESTORE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.calendar_restore_successfully);
                    break;
                case CloudResponse.CLOUD_CALENDAR_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.calendar_restore_failed);
                    break;
                case CloudResponse.CLOUD_CALENDAR_YEAR_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.calendar_year_required);
                    break;
                case CloudResponse.CLOUD_YEAR_INVALID  :
                    errMsg=context.getResources().getString(R.string.calendar_year_invalid);
                    break;
                case CloudResponse.CLOUD_CALENDAR_MONTH_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.calendar_month_required);
                    break;
                case CloudResponse.CLOUD_MONTH_INVALID  :
                    errMsg=context.getResources().getString(R.string.calendar_month_invalid);
                    break;
                case CloudResponse.CLOUD_CALENDAR_HOLIDAY_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.calendar_holiday_required);
                    break;
                case CloudResponse.CLOUD_HOLIDAY_INVALID  :
                    errMsg=context.getResources().getString(R.string.calendar_holiday_invalid);
                    break;
                case CloudResponse.CLOUD_CALENDAR_SEASONAL_DAY_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.calendar_seasonal_day_required);
                    break;
                case CloudResponse.CLOUD_INVALID_SEASONALDAYS  :
                    errMsg=context.getResources().getString(R.string.calendar_invalid_seasonal_day);
                    break;
                case CloudResponse.CLOUD_LOCATION_CALENDAR_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.calendar_activated);
                    break;
                case CloudResponse.CLOUD_LOCATION_CALENDAR_DELETED  :
                    errMsg=context.getResources().getString(R.string.calendar_deleted);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_DEVICE_ID_UPPER_LIMIT){
            // Device id switch, entered for 2899 through 3198; 2899–2999 and 3015–3198 hold no
            // constants and fall to the generic text.
            switch (statusErrCode){
                case CloudResponse.CLOUD_DEVICE_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_device_id);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_DEVIE_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.device_id_required);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.device_id_info_available);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.device_id_info_na);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_CREATED  :
                    errMsg=context.getResources().getString(R.string.device_id_created);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_FAILED  :
                    errMsg=context.getResources().getString(R.string.device_id_failed_to_create);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_UPDATED  :
                    errMsg=context.getResources().getString(R.string.device_id_updated);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.device_id_failed_to_update);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_DELETE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.device_id_deleted);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.device_id_delete_failed);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_REG_ID_REQUIRED_INVALID  :
                    errMsg=context.getResources().getString(R.string.device_id_reg_id_required);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_NAME_REQUIRED_INVALID  :
                    errMsg=context.getResources().getString(R.string.device_id_name_required);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_TYPE_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.device_id_type_required);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_VERSION_REQUIRD  :
                    errMsg=context.getResources().getString(R.string.device_id_version_required);
                    break;
                case CloudResponse.CLOUD_DEVICE_ID_DELETED  :
                    errMsg=context.getResources().getString(R.string.device_id_deleted);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_VEHICLE_TYPE_UPPER_LIMIT){
            // Vehicle type switch, entered for 3199 through 3298, translating 3200–3217.
            switch (statusErrCode){
                case CloudResponse.CLOUD_VEHICLE_TYPE_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_vehicle_type_id);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_required);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_info_available);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_info_na);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_CREATED  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_created);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_FAILED  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_failed_create);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_UPDATED  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_updated);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_failed_update);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_DELETE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_deleted);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_delete_failed);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_RESTORED  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_restored);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_restore_failed);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_NOT_DELETED  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_not_deleted);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_activated);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_NOT_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_not_activated);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_NAME_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_name_required);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TYPE_INVALID_NAME  :
                    errMsg=context.getResources().getString(R.string.vehicle_type_name_invalid);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_VEHICLE_UPPER_LIMIT){
            // Vehicle switch, entered for 3299 through 3398; its case for 3312 sits between the
            // cases for 3311 and 3313 even though the constant is declared last.
            switch (statusErrCode){
                case CloudResponse.CLOUD_VEHICLE_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_vehicle_id);
                    break;
                case CloudResponse.CLOUD_VEHICLE_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.vehicle_id_required);
                    break;
                case CloudResponse.CLOUD_VEHICLE_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.vehicle_id_info_avialable);
                    break;
                case CloudResponse.CLOUD_VEHICLE_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.vehicle_id_info_na);
                    break;
                case CloudResponse.CLOUD_VEHICLE_CREATED  :
                    errMsg=context.getResources().getString(R.string.vehicle_created);
                    break;
                case CloudResponse.CLOUD_VEHICLE_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.vehicle_create_failed);
                    break;
                case CloudResponse.CLOUD_VEHICLE_UPDATED  :
                    errMsg=context.getResources().getString(R.string.vehicle_updated);
                    break;
                case CloudResponse.CLOUD_VEHICLE_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.vehicle_update_failed);
                    break;
                case CloudResponse.CLOUD_VEHICLE_DELETED  :
                    errMsg=context.getResources().getString(R.string.vehicle_deleted);
                    break;
                case CloudResponse.CLOUD_VEHICLE_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.vehicle_delete_failed);
                    break;
                case CloudResponse.CLOUD_VEHICLE_RESTORED  :
                    errMsg=context.getResources().getString(R.string.vehicle_restored);
                    break;
                case CloudResponse.CLOUD_VEHICLE_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.vehicle_restore_failed);
                    break;
                case CloudResponse.CLOUD_VEHICLE_IS_DELETED  :
                    errMsg=context.getResources().getString(R.string.vehicle_deleted);
                    break;
                case CloudResponse.CLOUD_VEHICLE_NOT_DELETED  :
                    errMsg=context.getResources().getString(R.string.vehicle_not_deleted);
                    break;
                case CloudResponse.CLOUD_VEHICLE_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.vehicle_activated);
                    break;
                case CloudResponse.CLOUD_VEHICLE_NOT_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.vehicle_not_activated);
                    break;
                case CloudResponse.CLOUD_VEH_VEHICLE_TYPE_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.vehicle_id_type_id_required);
                    break;
                case CloudResponse.CLOUD_VEH_VEHICLE_TYPE_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.vehicle_id_type_id_invalid);
                    break;
                case CloudResponse.CLOUD_VEHICLE_NAME_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.vehicle_id_name_required);
                    break;
                case CloudResponse.CLOUD_VEHICLE_NAME_INVALID  :
                    errMsg=context.getResources().getString(R.string.vehicle_name_invalid);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_ASSET_UPPER_LIMIT){
            // Asset switch, entered for 3399 through 3598. Its test comes before the accessories
            // and terms tests because its limit, 3599, is the smallest of the three.
            switch (statusErrCode){
                case CloudResponse.CLOUD_ASSET_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_asset_id);
                    break;
                case CloudResponse.CLOUD_ASSET_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.asset_required);
                    break;
                case CloudResponse.CLOUD_ASSET_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.asset_info_available);
                    break;
                case CloudResponse.CLOUD_ASSET_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.asset_info_na);
                    break;
                case CloudResponse.CLOUD_ASSET_CREATED  :
                    errMsg=context.getResources().getString(R.string.asset_created);
                    break;
                case CloudResponse.CLOUD_ASSET_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.asset_create_failed);
                    break;
                case CloudResponse.CLOUD_ASSET_UPDATED  :
                    errMsg=context.getResources().getString(R.string.asset_updated);
                    break;
                case CloudResponse.CLOUD_ASSET_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.asset_update_failed);
                    break;
                case CloudResponse.CLOUD_ASSET_DELETED  :
                    errMsg=context.getResources().getString(R.string.asset_deleted);
                    break;
                case CloudResponse.CLOUD_ASSET_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.asset_delete_failed);
                    break;
                case CloudResponse.CLOUD_ASSET_RESTORE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.asset_restore);
                    break;
                case CloudResponse.CLOUD_ASSET_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.asset_restore_failed);
                    break;
                case CloudResponse.CLOUD_ASSET_IS_DELETED  :
                    errMsg=context.getResources().getString(R.string.asset_deleted);
                    break;
                case CloudResponse.CLOUD_ASSET_IS_NOT_DELETED  :
                    errMsg=context.getResources().getString(R.string.asset_is_not_deleted);
                    break;
                case CloudResponse.CLOUD_ASSET_IS_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.asset_activated);
                    break;
                case CloudResponse.CLOUD_ASSET_IS_NOT_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.asset_is_not_activated);
                    break;
                case CloudResponse.CLOUD_ASSET_VEHICLE_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.asset_vehicle_id_required);
                    break;
                case CloudResponse.CLOUD_ASSET_VEHICLE_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.asset_vehicle_id_invalid);
                    break;
                case CloudResponse.CLOUD_ASSET_OWNER_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.asset_owner_id_required);
                    break;
                case CloudResponse.CLOUD_ASSET_OWNER_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.asset_owner_id_invalid);
                    break;
                case CloudResponse.CLOUD_ASSET_LOCATION_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.asset_location_id_required);
                    break;
                case CloudResponse.CLOUD_ASSET_LOCATION_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.asset_location_id_invalid);
                    break;
                case CloudResponse.CLOUD_ASSET_TRACKER_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.asset_tracker_id_required);
                    break;
                case CloudResponse.CLOUD_ASSET_TRACKER_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.asset_tracker_id_invalid);
                    break;
                case CloudResponse.CLOUD_ASSET_PRICE_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.asset_price_id_required);
                    break;
                case CloudResponse.CLOUD_ASSET_PRICE_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.asset_price_id_invalid);
                    break;
                case CloudResponse.CLOUD_ASSET_CODE_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.asset_code_required);
                    break;
                case CloudResponse.CLOUD_ASSET_CODE_INVALID  :
                    errMsg=context.getResources().getString(R.string.asset_code_invalid);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_ACCESSORIES_UPPER_LIMIT){
            // Accessories switch, entered for 3599 through 3798, translating 3700–3719.
            switch (statusErrCode){
                case CloudResponse.CLOUD_ACCESSORIES_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_accessories_id);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.accessories_required);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.accessories_info_available);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.accessories_info_na);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_CREATED  :
                    errMsg=context.getResources().getString(R.string.accessories_created);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.accessories_create_failed);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_UPDATED  :
                    errMsg=context.getResources().getString(R.string.accessories_updated);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.accessories_update_failed);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_DELETED  :
                    errMsg=context.getResources().getString(R.string.accessories_deleted);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.accessories_delete_failed);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_RESTORED  :
                    errMsg=context.getResources().getString(R.string.accessories_restored);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.accessories_restore_failed);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_IS_DELETED  :
                    errMsg=context.getResources().getString(R.string.accessories_deleted);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_IS_NOT_DELETED  :
                    errMsg=context.getResources().getString(R.string.accessories_not_deleted);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.accessories_activated);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_IS_NOT_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.accessories_not_activated);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_VEHICLE_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.accessories_vehicle_id_required);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_VEHICLE_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.accessories_vehicle_id_invalid);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_NAME_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.accessories_name_required);
                    break;
                case CloudResponse.CLOUD_ACCESSORIES_NAME_INVALID  :
                    errMsg=context.getResources().getString(R.string.accessories_name_invalid);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_VEHICLE_TC_UPPER_LIMIT){
            // Vehicle terms switch, entered for 3799 through 3898, translating 3800–3819.
            switch (statusErrCode){
                case CloudResponse.CLOUD_VEHICLE_TC_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_vehicle_tc_id);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_required);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_INFO_AVIALABLE  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_info_available);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_info_na);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_CREATED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_created);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_FAILED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_create_failed);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_UPDATED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_updated);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_update_failed);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_DELETED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_deleted);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_delete_failed);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_RESTORED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_restored);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_restore_failed);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_IS_DELETED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_deleted);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_IS_NOT_DELETED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_not_deleted);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_activated);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_IS_NOT_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_not_activated);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_TITLE_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_title_required);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_TITLE_INVALID  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_title_invalid);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_DESC_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_desc_required);
                    break;
                case CloudResponse.CLOUD_VEHICLE_TC_DESC_INVALID  :
                    errMsg=context.getResources().getString(R.string.vehicle_tc_desc_invalid);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_PRICE_UPPER_LIMIT){
            // Price switch, entered for 3899 through 3998, translating 3900–3919.
            switch (statusErrCode){
                case CloudResponse.CLOUD_PRICE_ID_INVALID  :
                    errMsg=context.getResources().getString(R.string.invalid_price_id);
                    break;
                case CloudResponse.CLOUD_PRICE_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.price_required);
                    break;
                case CloudResponse.CLOUD_PRICE_INFO_AVILABLE  :
                    errMsg=context.getResources().getString(R.string.price_info_available);
                    break;
                case CloudResponse.CLOUD_PRICE_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.price_info_na);
                    break;
                case CloudResponse.CLOUD_PRICE_CREATED  :
                    errMsg=context.getResources().getString(R.string.price_created);
                    break;
                case CloudResponse.CLOUD_PRICE_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.price_create_failed);
                    break;
                case CloudResponse.CLOUD_PRICE_UPDATED  :
                    errMsg=context.getResources().getString(R.string.price_updated);
                    break;
                case CloudResponse.CLOUD_PRICE_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.price_update_failed);
                    break;
                case CloudResponse.CLOUD_PRICE_DELETED  :
                    errMsg=context.getResources().getString(R.string.price_deleted);
                    break;
                case CloudResponse.CLOUD_PRICE_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.price_delete_failed);
                    break;
                case CloudResponse.CLOUD_PRICE_RESTORED  :
                    errMsg=context.getResources().getString(R.string.price_restored);
                    break;
                case CloudResponse.CLOUD_PRICE_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.price_restore_failed);
                    break;
                case CloudResponse.CLOUD_PRICE_IS_DELETED  :
                    errMsg=context.getResources().getString(R.string.price_deleted);
                    break;
                case CloudResponse.CLOUD_PRICE_IS_NOT_DELETED  :
                    errMsg=context.getResources().getString(R.string.price_not_deleted);
                    break;
                case CloudResponse.CLOUD_PRICE_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.price_activated);
                    break;
                case CloudResponse.CLOUD_PRICE_NOT_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.price_not_activated);
                    break;
                case CloudResponse.CLOUD_PRICE_VEHICLE_DAY_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.price_title_required);
                    break;
                case CloudResponse.CLOUD_PRICE_INVALID_VEHICLE_DAY  :
                    errMsg=context.getResources().getString(R.string.price_title_invalid);
                    break;
                case CloudResponse.CLOUD_PRICE_HOUR_PRICE_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.price_desc_required);
                    break;
                case CloudResponse.CLOUD_PRICE_HOUR_PRICE_INVALID  :
                    errMsg=context.getResources().getString(R.string.price_desc_invalid);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_COUPEN_UPPER_LIMIT){
            // Coupen switch, entered for 3999 through 4098, translating 4000–4029.
            switch (statusErrCode){
                case CloudResponse.CLOUD_COUPEN_INVALID_ID  :
                    errMsg=context.getResources().getString(R.string.invalid_price_id);
                    break;
                case CloudResponse.CLOUD_COUPEN_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.coupen_id_required);
                    break;
                case CloudResponse.CLOUD_COUPEN_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.coupen_info_available);
                    break;
                case CloudResponse.CLOUD_COUPEN_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.coupen_info_na);
                    break;
                case CloudResponse.CLOUD_COUPEN_CREATED  :
                    errMsg=context.getResources().getString(R.string.coupen_created);
                    break;
                case CloudResponse.CLOUD_COUPEN_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.coupen_create_failed);
                    break;
                case CloudResponse.CLOUD_COUPEN_UPDATED  :
                    errMsg=context.getResources().getString(R.string.coupen_updated);
                    break;
                case CloudResponse.CLOUD_COUPEN_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.coupen_update_failed);
                    break;
                case CloudResponse.CLOUD_COUPEN_DELETED  :
                    errMsg=context.getResources().getString(R.string.coupen_deleted);
                    break;
                case CloudResponse.CLOUD_COUPEN_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.coupen_delete_failed);
                    break;
                case CloudResponse.CLOUD_COUPEN_RESTORED  :
                    errMsg=context.getResources().getString(R.string.coupen_restored);
                    break;
                case CloudResponse.CLOUD_COUPEN_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.coupen_restore_failed);
                    break;
                case CloudResponse.CLOUD_COUPEN_IS_DELETED  :
                    errMsg=context.getResources().getString(R.string.coupen_is_deleted);
                    break;
                case CloudResponse.CLOUD_COUPEN_IS_NOT_DELETED  :
                    errMsg=context.getResources().getString(R.string.coupen_is_not_deleted);
                    break;
                case CloudResponse.CLOUD_COUPEN_IS_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.coupen_activated);
                    break;
                case CloudResponse.CLOUD_COUPEN_IS_NOT_ACTIVATED  :
                    errMsg=context.getResources().getString(R.string.coupen_not_activated);
                    break;
                case CloudResponse.CLOUD_COUPEN_CODE_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.coupen_code_required);
                    break;
                case CloudResponse.CLOUD_COUPEN_CODE_INVALID  :
                    errMsg=context.getResources().getString(R.string.coupen_code_invalid);
                    break;
                case CloudResponse.CLOUD_COUPEN_NAME_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.coupen_name_required);
                    break;
                case CloudResponse.CLOUD_COUPEN_NAME_INVALID  :
                    errMsg=context.getResources().getString(R.string.coupen_name_invalid);
                    break;
                case CloudResponse.CLOUD_COUPEN_TYPE_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.coupen_type_required);
                    break;
                case CloudResponse.CLOUD_COUPEN_TYPE_INVALID  :
                    errMsg=context.getResources().getString(R.string.coupen_type_invalid);
                    break;
                case CloudResponse.CLOUD_COUPEN_AMOUNT_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.coupen_amount_required);
                    break;
                case CloudResponse.CLOUD_COUPEN_AMOUNT_INVALID  :
                    errMsg=context.getResources().getString(R.string.coupen_amount_invalid);
                    break;
                case CloudResponse.CLOUD_COUPEN_PERCENTAGE_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.coupen_percentage_required);
                    break;
                case CloudResponse.CLOUD_COUPEN_PERCENTAGE_INVALID  :
                    errMsg=context.getResources().getString(R.string.coupen_percentage_invalid);
                    break;
                case CloudResponse.CLOUD_COUPEN_USER_FORM_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.coupen_use_from_required);
                    break;
                case CloudResponse.CLOUD_COUPEN_USER_FORM_INVALID  :
                    errMsg=context.getResources().getString(R.string.coupen_use_from_invalid);
                    break;
                case CloudResponse.CLOUD_COUPEN_USE_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.coupen_use_to_required);
                    break;
                case CloudResponse.CLOUD_COUPEN_USE_INVALID  :
                    errMsg=context.getResources().getString(R.string.coupen_use_to_invalid);
                    break;
            }
        }else if(statusErrCode<CloudResponse.CLOUD_ORDER_UPPER_LIMIT){
            // Order switch, entered for 4099 through 4298; that span also contains the 4100–4122
            // penalty numbers, and a code is translated only if one of the cases below equals it.
            switch (statusErrCode){
                case CloudResponse.CLOUD_ORDER_INVALID_ID  :
                    errMsg=context.getResources().getString(R.string.invalid_order_id);
                    break;
                case CloudResponse.CLOUD_ORDER_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.order_id_required);
                    break;
                case CloudResponse.CLOUD_ORDER_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.order_info_available);
                    break;
                case CloudResponse.CLOUD_ORDER_INFO_NA  :
                    errMsg=context.getResources().getString(R.string.order_info_na);
                    break;
                case CloudResponse.CLOUD_ORDER_CREATED  :
                    errMsg=context.getResources().getString(R.string.order_created);
                    break;
                case CloudResponse.CLOUD_ORDER_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.order_create_failed);
                    break;
                case CloudResponse.CLOUD_ORDER_UPDATED  :
                    errMsg=context.getResources().getString(R.string.order_updated);
                    break;
                case CloudResponse.CLOUD_ORDER_UPDATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.order_update_failed);
                    break;
                case CloudResponse.CLOUD_ORDER_DELETED  :
                    errMsg=context.getResources().getString(R.string.order_deleted);
                    break;
                case CloudResponse.CLOUD_ORDER_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.order_delete_failed);
                    break;
                case CloudResponse.CLOUD_ORDER_RESTORED  :
                    errMsg=context.getResources().getString(R.string.order_restored);
                    break;
                case CloudResponse.CLOUD_ORDER_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.order_restore_failed);
                    break;
                case CloudResponse.CLOUD_ORDER_IS_DELETED  :
                    errMsg=context.getResources().getString(R.string.order_is_deleted);
                    break;
                case CloudResponse.CLOUD_ORDER_IS_NOT_DELETED  :
                    errMsg=context.getResources().getString(R.string.order_not_deleted);
                    break;
                case CloudResponse.CLOUD_ORDER_CODE_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.order_code_required);
                    break;
                case CloudResponse.CLOUD_ORDER_CODE_INVALID  :
                    errMsg=context.getResources().getString(R.string.order_code_invalid);
                    break;
                case CloudResponse.CLOUD_ORDER_STATUS_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.order_status_required);
                    break;
                case CloudResponse.CLOUD_ORDER_STATUS_INVALID  :
                    errMsg=context.getResources().getString(R.string.order_status_invalid);
                    break;
                case CloudResponse.CLOUD_ORDER_CANCELED  :
                    errMsg=context.getResources().getString(R.string.order_canceled);
                    break;
                case CloudResponse.CLOUD_ORDER_CANCEL_FAILED  :
                    errMsg=context.getResources().getString(R.string.failed_booking_cancel);
                    break;
                case CloudResponse.CLOUD_ORDER_RELEASED  :
                    errMsg=context.getResources().getString(R.string.order_released);
                    break;
                case CloudResponse.CLOUD_ORDER_RELEASE_FAILED  :
                    errMsg=context.getResources().getString(R.string.order_release_failed);
                    break;
                case CloudResponse.CLOUD_ORDER_RETURNED  :
                    errMsg=context.getResources().getString(R.string.order_returned);
                    break;
                case CloudResponse.CLOUD_ORDER_RETURN_FAILED  :
                    errMsg=context.getResources().getString(R.string.order_return_failed);
                    break;
                case CloudResponse.CLOUD_ORDER_BIKE_ASSIGNED  :
                    errMsg=context.getResources().getString(R.string.order_bike_assigned);
                    break;
                case CloudResponse.CLOUD_ORDER_BIKE_ASSIGN_FAILED  :
                    errMsg=context.getResources().getString(R.string.order_bike_assign_failed);
                    break;
                case CloudResponse.CLOUD_ORDER_BIKE_REMOVED  :
                    errMsg=context.getResources().getString(R.string.order_bike_removed);
                    break;
                case CloudResponse.CLOUD_ORDER_BIKE_REMOVE_FAILED  :
                    errMsg=context.getResources().getString(R.string.order_bike_remove_failed);
                    break;
                case CloudResponse.CLOUD_ORDER_COUPEN_APPLY_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.order_coupen_apply);
                    break;
                case CloudResponse.CLOUD_ORDER_COUPEN_APPLY_FAILED  :
                    errMsg=context.getResources().getString(R.string.order_coupen_apply_failed);
                    break;
                case CloudResponse.CLOUD_ORDER_COUPEN_REMOVE_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.order_coupen_removed);
                    break;
                case CloudResponse.CLOUD_ORDER_COUPEN_REMOVE_FAILED  :
                    errMsg=context.getResources().getString(R.string.order_coupen_remove_failed);
                    break;
                case CloudResponse.CLOUD_ORDER_BIKE_NOT_ASSIGNED  :
                    errMsg=context.getResources().getString(R.string.order_bike_not_assigned);
                    break;
                case CloudResponse.CLOUD_ORDER_COUPEN_NOT_APPLIED  :
                    errMsg=context.getResources().getString(R.string.order_bike_not_applied);
                    break;
                case CloudResponse.CLOUD_ORDER_RETURN_PENALTIES_NOT_APPLIED  :
                    errMsg=context.getResources().getString(R.string.order_bike_penalty_not_applied);
                    break;
                case CloudResponse.CLOUD_ORDER_PENALTIES_REMOVED  :
                    errMsg=context.getResources().getString(R.string.order_bike_penalties_removed);
                    break;
                case CloudResponse.CLOUD_ORDER_BIKE_PICKUP_LOC_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.order_bike_pickup_loc_required);
                    break;
                // 4236 and 4237 are distinct codes with the same pickup-location text.
                case CloudResponse.CLOUD_ORDER_BIKE_PICK_UP_LOC_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.order_bike_pickup_loc_required);
                    break;
                case CloudResponse.CLOUD_SELECT_DAY_HOUR_BIKE  :
                    errMsg=context.getResources().getString(R.string.order_select_day_hour);
                    break;
                case CloudResponse.CLOUD_DAY_REQUIRED_BOOKING  :
                    errMsg=context.getResources().getString(R.string.order_day_required_booking);
                    break;
                case CloudResponse.CLOUD_HOUR_REQUIRED_BOOKING  :
                    errMsg=context.getResources().getString(R.string.order_hour_required_booking);
                    break;






                // The release OTP results (4245, 4252, 4253) are listed here in a different order
                // from their numbers; the order of cases does not affect which one matches.
                case CloudResponse.CLOUD_ORDER_RELEASE_OTP_SENT_SUCCESSFULLY  :
                    errMsg=context.getResources().getString(R.string.release_order_sent_successfully);
                    break;
                case CloudResponse.CLOUD_ORDER_FAILED_TO_SEND_RELEASE_OTP  :
                    errMsg=context.getResources().getString(R.string.failed_to_send_otp);
                    break;
                case CloudResponse.CLOUD_INVALID_RELEASE_OTP  :
                    errMsg=context.getResources().getString(R.string.order_invalid_release_otp);
                    break;


                // 4254 and 4255 are the highest order codes with cases.
                case CloudResponse.CLOUD_ORDER_CAN_NOT_RELEASE_BEFORE_1_HOUR:
                    errMsg=context.getResources().getString(R.string.order_can_not_release_before_1_hour);
                    break;

                case CloudResponse.CLOUD_ORDER_ASSIGN_BEFORE_RELEASE:
                    errMsg=context.getResources().getString(R.string.order_can_not_assign_bike_after_release);
                    break;


            }
        }else if(statusErrCode<CloudResponse.CLOUD_PAYMENT_UPPER_LIMIT){
            // Payment switch, entered for 4299 through 4498, translating 4400–4417.
            switch (statusErrCode){
                case CloudResponse.CLOUD_PAYMENT_INVALID_ID  :
                    errMsg=context.getResources().getString(R.string.invalid_payment_id);
                    break;
                case CloudResponse.CLOUD_PAYMENT_ID_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.payment_id_required);
                    break;
                case CloudResponse.CLOUD_PAYMENT_INFO_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.payment_info_available);
                    break;
                case CloudResponse.CLOUD_PAYMENT_NOT_AVAILABLE  :
                    errMsg=context.getResources().getString(R.string.payment_not_available);
                    break;
                case CloudResponse.CLOUD_PAYMENT_CREATED  :
                    errMsg=context.getResources().getString(R.string.payment_created);
                    break;
                case CloudResponse.CLOUD_PAYMENT_CREATE_FAILED  :
                    errMsg=context.getResources().getString(R.string.payment_create_failed);
                    break;
                case CloudResponse.CLOUD_PAYMENT_UPDATED  :
                    errMsg=context.getResources().getString(R.string.payment_updated);
                    break;
                case CloudResponse.CLOUD_PAYMENT_FAILED  :
                    errMsg=context.getResources().getString(R.string.payment_update_failed);
                    break;
                case CloudResponse.CLOUD_PAYMENT_DELETED  :
                    errMsg=context.getResources().getString(R.string.payment_deleted);
                    break;
                case CloudResponse.CLOUD_PAYMENT_DELETE_FAILED  :
                    errMsg=context.getResources().getString(R.string.payment_delete_failed);
                    break;
                case CloudResponse.CLOUD_PAYMENT_RESTORED  :
                    errMsg=context.getResources().getString(R.string.payment_restored);
                    break;
                case CloudResponse.CLOUD_PAYMENT_RESTORE_FAILED  :
                    errMsg=context.getResources().getString(R.string.payment_restore_failed);
                    break;
                case CloudResponse.CLOUD_PAYMENT_AMOUNT_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.payment_amount_required);
                    break;
                case CloudResponse.CLOUD_PAYMENT_AMOUNT_INVALID  :
                    errMsg=context.getResources().getString(R.string.payment_amount_invalid);
                    break;
                case CloudResponse.CLOUD_PAYMENT_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.payment_required);
                    break;
                case CloudResponse.CLOUD_PAYMENT_MODE_IS_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.payment_mode_required);
                    break;
                case CloudResponse.CLOUD_PAYMENT_TYPE_IS_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.payment_type_required);
                    break;
                case CloudResponse.CLOUD_PAYMENT_AMOUNT_INVALID_2  :
                    errMsg=context.getResources().getString(R.string.payment_amount_invalid);
                    break;
            }
        }else{
            // Catch-all switch for every code at or above 4499: tracker code 5000, service codes
            // 9986–9999 and the list codes from 15001 up. Any code here without a case, such as
            // 20000, gets the generic text.
            switch (statusErrCode){

                // The order list and user order list codes (20010 and 20018) both show the
                // no-order-found text.
                case CLOUD_RESPONSE_ORDER_LIST_EMPTY  :
                    errMsg=context.getResources().getString(R.string.no_order_found);
                    break;
                case CLOUD_RESPONSE_USER_ORDER_LIST_EMPTY  :
                    errMsg=context.getResources().getString(R.string.no_order_found);
                    break;
                case CLOUD_TRACKER_IS_EXIST  :
                    errMsg=context.getResources().getString(R.string.tracker_present);
                    break;



                // Service codes: each of the twelve constants from 9986 to 9999 has its own case
                // below.
                case CLOUD_INTERNAL_SERVER_ERROR  :
                    errMsg=context.getResources().getString(R.string.internal_server_error);
                    break;
                case CLOUD_INVALID_RESOURCE  :
                    errMsg=context.getResources().getString(R.string.invalid_resource);
                    break;
                case CLOUD_INVALID_RESOURCE_METHOD  :
                    errMsg=context.getResources().getString(R.string.invalid_resource_method);
                    break;
                case CLOUD_UNAUTHORIZED_API  :
                    errMsg=context.getResources().getString(R.string.unauthorized_api);
                    break;
                case CLOUD_INVALID_API  :
                    errMsg=context.getResources().getString(R.string.invalid_api);
                    break;
                case CLOUD_INVALID_API_VERSION  :
                    errMsg=context.getResources().getString(R.string.invalid_api_version);
                    break;
                case CLOUD_INVALID_HEADER_TOKEN  :
                    errMsg=context.getResources().getString(R.string.invalid_header_token);
                    break;
                case CLOUD_HEADER_TOKEN_REQUIRED  :
                    errMsg=context.getResources().getString(R.string.api_header_token_required);
                    break;
                case CLOUD_INVALID_IP  :
                    errMsg=context.getResources().getString(R.string.invalid_ip);
                    break;
                case CLOUD_BLOCKED_IP  :
                    errMsg=context.getResources().getString(R.string.blocked_ip);
                    break;
                case CLOUD_AJAX_REQUEST_ALLOWED  :
                    errMsg=context.getResources().getString(R.string.ajax_request_allowed);
                    break;
                case CLOUD_SERVICE_UNAVAILABLE  :
                    errMsg=context.getResources().getString(R.string.service_unavailable);
                    break;
            }
        }
        // Reached after every branch; null here means the chosen switch had no case for the code,
        // e.g. 1300 in the API switch or 20000 in the catch-all switch.
        if(errMsg==null){
            // The generic text is built with String.format and the default locale, putting the
            // code into the resource's placeholder; for 20000, the number 20000 appears in the
            // message.
            errMsg=String.format(context.getResources().getString(R.string.cloud_error_response_code),statusErrCode);
        }
        // Never null for a non-null Context: either a case assigned a resource string or the
        // fallback above did.
        return errMsg;
    }

}
