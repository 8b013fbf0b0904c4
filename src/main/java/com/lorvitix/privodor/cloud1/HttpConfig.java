/*
 * Shared constants for talking to the rental backend: charset, timeout, legal page addresses,
 * relative endpoint paths, request keys and reply keys. The nested classes are inner rather than
 * static, yet every member is a constant variable, so they are read as HttpConfig.Params.USER_ID
 * without any instance. Values are wire strings that must match the server exactly, and several
 * names share one value, so going by the string is safer than going by the name.
 */
package com.lorvitix.privodor.cloud1;

public class HttpConfig {


    /**
     * Name of the standard UTF-8 charset, for calls that take the charset as a String.
     */
    public static final String CHAR_SET = "UTF-8";
    /**
     * 60 * 1000 gives 60000; read as milliseconds, that is one minute.
     */
    public static final int CONNECTION_TIMEOUT = 60 * 1000;
    /**
     * Both legal link constants hold the same address, so either name opens the same page.
     */
    public static final String APP_TERM_LEGAL_LINK = "http://www.bikerental.example/legal.html";
    public static final String TERM_LEGAL_LINK = "http://www.bikerental.example/legal.html";




    /**
     * Backend paths are written without a leading slash and with a resource/action shape such as
     * user/login.
     */
    public class EndPoint {
        public static final String USER_SET_PASSWORD = "user/setpassword";
        public static final String USER_CHECK_VERIFY_CODE = "user/checkverificationcode";
        public static final String USER_ADD = "user/add";
        public static final String USER_RESEND = "user/resend";
        public static final String USER_LOGIN = "user/login";
        public static final String USER_CONFIRM_KEY = "user/checkconfirmationkey";
        public static final String ORDER_RECENT = "orders/recent";
        public static final String ORDER_UPCOMING = "orders/upcoming";
        public static final String ORDER_ACTIVE = "orders/active";
        /**
         * The spelling in this path is part of the wire contract; altering it changes which path
         * is called.
         */
        public static final String COUPON_CHECK = "coupens/check";
        public static final String CONTACT_VIEW = "contacts/view";
        public static final String TRANSACTION_HANDLER = "transaction/response-handler";
        public static final String BIKE_VIEW = "bikes/view";
        public static final String USER_EDIT = "user/edit";
        public static final String PAYMENT_BOOK_BIKE = "payment/book/bike";
        public static final String HOW_IT_WORKS = "works/view";
        public static final String RULES_VIEW = "rules/view";
        public static final String USER_FORGET_PASSWORD = "user/forgotpassword";
        public static final String LOCATION_VIEW = "locations/view";
        public static final String PUSH_NOTIFICATION_VIEW = "push-notifications/view";
        public static final String ORDER_CANCEL = "orders/cancel";
        public static final String ORDER_CHECKING = "orders/checkbooking";
        /**
         * TERM_CONDITIONS and REFUND_POLICY are single segments, unlike the resource/action pairs
         * above them.
         */
        public static final String TERM_CONDITIONS= "termsconditions";
        public static final String REFUND_POLICY = "refundpolicy";
        public static final String EDIT_MOBILE_DEVICE = "device/edit";
        /**
         * Same string as PAYMENT_BOOK_BIKE, so both constants reach one endpoint.
         */
        public static final String PAYMENT_BOOK_VIEW = "payment/book/bike";
        public static final String TRANSACTION_FAILED = "transaction/failed";


    }

    /**
     * Mixes field names with status words such as SUCCESS, FAILED, EMAIL_EXIST and
     * INVALID_DEVICEID; a change to any value must match the server.
     */
    public class Params {
        public static final String VERIFICATION_CODE = "verification_code";
        public static final String VERIFICATION_CODE_SENT = "verificationcodesent";
        public static final String PAYMENT_TYPE = "payment_type";
        public static final String COUPON_DISCOUNT = "coupondiscount";
        public static final String PICKUP_DATETIME = "pickup_datetime";
        public static final String PICKUP_LOCATION_ID = "pickup_locationid";
        public static final String REFUNDABLE_DEPOSIT = "refundable_deposit";
        public static final String NET_AMOUNT = "net_amount";
        public static final String PROFILE_IMAGE = "profile_image";


        public static final String VALID_KEY = "validkey";
        public static final String USER_ID = "user_id";
        public static final String USER_NAME = "user_name";
        public static final String DEVICE_ID = "device_id";
        public static final String ACCESS_KEY = "user_mobileaccesskey";
        /**
         * USER_EMAIL is "useremail" with no underscore, while USER_EMAIL_SIGN_UP is "user_email";
         * they are different keys.
         */
        public static final String USER_EMAIL = "useremail";
        /**
         * USER_EMAIL_SIGN_UP, USER_PHONE_SIGN_UP and USER_NAME_SIGN_UP hold the same strings as
         * USEREMAIL, USER_PHONE and USER_NAME, so sign-up and other requests send identical keys.
         */
        public static final String USER_EMAIL_SIGN_UP = "user_email";
        public static final String USER_PHONE_SIGN_UP = "user_phone";
        public static final String USER_PWD_SIGN_UP = "user_password";
        public static final String USER_NAME_SIGN_UP = "user_name";
        public static final String USER_BIRTH_DATE = "user_dateofbirth";
        public static final String USER_GENDER = "user_gender";
        public static final String USER_LICENSE = "license";
        public static final String USER_CONFIRMATION_STATUS = "user_confirmationstatus";
        public static final String CONFIRMATION_KEY = "confirmation_key";
        public static final String EMAIL_EXIST = "emailexists";
        public static final String EMAIL_NOT_EXIST = "emailnotexists";
        public static final String MOBILE_EXIST = "mobileexists";
        public static final String FAILED = "failed";
        public static final String INVALID_DEVICEID ="invaliddeviceid";
        public static final String AGENT_ADDRESS ="agent_address";
        public static final String AGENT_NAME ="agent_name";
        public static final String SUCCESS = "success";

        public static final String OLD_PASSWORD = "old_password";
        public static final String PASSWORD = "password";


        public static final String BIKE_ID = "bike_id";
        public static final String BIKE_NAME = "bike_name";
        public static final String BIKE_IMAGE = "bike_image";
        public static final String RESPONSE = "response";


        public static final String EMAIL = "email";
        public static final String MOBILE = "mobile";

        public static final String BIKES = "bikes";
        public static final String BIKE_DAY_PRICE = "bike_day_price";
        public static final String NUMBER_OF_DAYS = "numberof_days";
        /**
         * COUPEN_NAME differs from COUPON_NAME and COUPEN_DISCOUNT from COUPON_DISCOUNT; use
         * whichever string the target endpoint expects.
         */
        public static final String COUPEN_NAME = "coupen_name";
        public static final String COUPEN_DISCOUNT = "coupen_discount";

        public static final String USER_PASSWORD = "userpassword";
        public static final String USER_PROFILE_IMAGE = "profileimage";
        public static final String USEREMAIL = "user_email";
        public static final String USER_PHONE = "user_phone";
        public static final String USER_MEMBERSHIP_CODE = "user_membershipcode";
        public static final String COUPONNAME = "couponname";
        /**
         * DISCOUNTVALUE and DISCOUNTTYPE hold snake-case keys while DISCOUNT_VALUE and
         * DISCOUNT_TYPE hold camel-case ones; the names are close but the keys differ.
         */
        public static final String DISCOUNTVALUE = "discount_value";
        public static final String DISCOUNTTYPE = "discount_type";

        public static final String BIKE_USAGE = "bike_usage";
        public static final String AREA_ID = "area_id";
        public static final String AREA_NAME = "area_name";

        public static final String BOOKING_ID = "booking_id";
        public static final String SUBCATEGORY_NAME = "subcategory_name";
        public static final String ACCIDENT_INSURANCE = "accident_insurence";
        public static final String DISCOUNT_TYPE = "discountType";
        public static final String DISCOUNT_VALUE = "discountValue";
        public static final String BIKE_ACCIDENT_INSURANCE = "bike_accidentinsurance";
        public static final String BIKE_REFUND_DEPOSIT = "bike_refundabledeposit";
        public static final String BIKE_LOCAL_STORAGE = "bike_locablestorage";
        public static final String COUPON_NAME = "coupon_name";
        public static final String LOCATIONS= "locations";

        public static final String MESSAGE = "message";

        public static final String USER_HAS_BOOKING = "userhasbooking";
        public static final String USER_MOBILE = "usermobile";
        public static final String DEVICE_NAME = "device_name";
        /**
         * Unlike the keys around it, this holds a platform name rather than a snake-case field
         * name.
         */
        public static final String DEVICE_NAME_ANDROID = "android";

    }

    /**
     * BIKE_NAME and ORDER_BIKE_NAME both hold "bike_name", the same string as Params.BIKE_NAME.
     */
    public class ResponseParams {
        public static final String SUCCESS = "success";
        public static final String COUPON_DISCOUNT_AMT = "coupen_discount_amount";
        public static final String COUPON_DISCOUNT_PERCENTAGE = "coupen_discount_percentage";
        public static final String COUPON_APPLICABLE_TIME = "coupen_applicable_times";
        public static final String COUPON_APPLICABLE_RIDES = "coupen_applicable_rides";
        public static final String ZERO_RIDE_APPLICABLE = "zero_rides_applicable";
        public static final String COUPON_ACCESS = "couponaccess";
        public static final String INVALID_COUPON = "invalidcoupon";
        public static final String LIMIT_EXCCEEDED = "limitexceeded";
        public static final String BIKE = "bike";
        public static final String USER_RIDES = "user_rides";
        public static final String BIKE_NAME = "bike_name";
        public static final String CAN_NOT_CANCEL_BOOKING = "cantcancel";

        public static final String ORDER_BOOKING_ID = "order_bookingid";
        public static final String ORDER_BIKE_NAME = "bike_name";
        public static final String ORDER_BIKE_IMAGE = "bike_image";
        public static final String ORDER_AREA_NAME = "area_name";
        public static final String ORDER_LOCATION_NAME = "location_name";
        /**
         * Names and values cross over here: ORDER_PICKUP_TIME is the one holding
         * "order_pickupdatetime", while ORDER_PICKUP_DATETIME holds a mixed-case string, so match
         * reply fields by value.
         */
        public static final String ORDER_PICKUP_DATETIME = "order_mPickUpDateTvtime";
        public static final String ORDER_PICKUP_TIME = "order_pickupdatetime";
        public static final String ORDER_DAYS_LEFT = "order_daysleft";
        public static final String ORDER_DETAILS = "order_details";
        public static final String ORDER_NO_BIKE_DAYS = "order_numberofdays";
        /**
         * JSON keys are case sensitive, so this mixed-case value matches only a reply field
         * spelled exactly that way.
         */
        public static final String ORDER_BIKE_DAY_PRICE = "order_mBikeDayPriceTv";

        /**
         * Latitude and longitude are read together as the two coordinates of one location.
         */
        public static final String LOCATION_LATITUDE = "location_latitude";
        public static final String LOCATION_LONGITUDE = "location_longitude";


    }
}
