/*
 * Relative REST paths, grouped by resource in inner classes, plus query-string pieces in Params. A
 * caller adds a path to the base URL from CloudConfiguration and fills each %s or %d with
 * String.format. Many constants hold the same path and differ only in the HTTP method the caller
 * sends. For example, the GET, UPDATE and DELETE asset constants in Order all hold
 * "/api/v1/orders/%s/assets". The inner classes are not static, but their fields are compile-time
 * constants, so code reads them as EndPoint.Order.GET_ORDER_ID without making an instance.
 */
package com.privodor.sdk.cloud.util;

public class EndPoint {

    /**
     * Every order path takes the order id as its one %s, except GET_ALL_ORDERS and
     * GET_ORDER_SUMMARY, which take none. For example, String.format(GET_ORDER_ID, "42") gives
     * "/api/v1/orders/42".
     */
    public class Order {

        public static final String GET_ALL_ORDERS = "/api/v1/orders";

        public static final String POST_ORDER_MAKE_PAYMENT = "/api/v1/orders/%s/makepayment";

        /**
         * GET_ORDER_ID and DELETE_ORDER_ID hold the same string, so the HTTP method picks the
         * action.
         */
        public static final String GET_ORDER_ID = "/api/v1/orders/%s";

        public static final String DELETE_ORDER_ID = "/api/v1/orders/%s";

        public static final String POST_RESTORE_ORDER_ID = "/api/v1/orders/%s/restore";

        /**
         * The GET and POST status constants share one path, so only the method tells a read from
         * an update.
         */
        public static final String GET_STATUS_ORDER_ID = "/api/v1/orders/%s/status";

        public static final String POST_STATUS_ORDER_ID = "/api/v1/orders/%s/status";

        public static final String UPDATE_ORDER_RELEASE_DETAIL = "/api/v1/orders/%s/release";

        public static final String POST_ORDER_RELEASE_OTP = "/api/v1/orders/%s/releaseotp";

        public static final String UPDATE_ORDER_RETURN_DETAIL = "/api/v1/orders/%s/return";

        public static final String GET_ORDER_ASSET_DETAIL = "/api/v1/orders/%s/assets";

        public static final String UPDATE_ORDER_ASSET_DETAIL = "/api/v1/orders/%s/assets";

        public static final String DELETE_ORDER_ASSET_DETAIL = "/api/v1/orders/%s/assets";

        public static final String GET_ORDER_ASSET_SUGGEST = "/api/v1/orders/%s/assets_suggest";

        /**
         * The segment is spelled "coupens" here and in the Coupen class. The server path must
         * match it letter for letter, so don't change the spelling on one side only.
         */
        public static final String GET_ORDER_COUPEN_DETAIL = "/api/v1/orders/%s/coupens";

        public static final String UPDATE_ORDER_COUPEN_DETAIL = "/api/v1/orders/%s/coupens";

        public static final String DELETE_ORDER_COUPEN_DETAIL = "/api/v1/orders/%s/coupens";

        public static final String GET_ORDER_PENALTIES_DETAIL = "/api/v1/orders/%s/penalties";

        public static final String UPDATE_ORDER_PENALTIES_DETAIL = "/api/v1/orders/%s/penalties";

        public static final String DELETE_ORDER_PENALTIES_DETAIL = "/api/v1/orders/%s/penalties";

        public static final String GET_ORDER_PENALTIES_SUGGEST_DETAIL = "/api/v1/orders/%s/penalties_suggest";

        public static final String GET_ORDER_TRACKER = "/api/v1/orders/%s/trackers";

        public static final String DELETE_ORDER_CANCEL_DETAIL = "/api/v1/orders/%s/cancel";

        public static final String GET_ORDER_SUMMARY = "/api/v1/orders/summary";

    }

    /**
     * POST_NEW_COUPEN matches GET_ALL_COUPENS, and GET_COUPEN_ID, DELETE_COUPEN and
     * POST_UPDATE_COUPEN share one id path. The method sent decides which one runs.
     */
    public class Coupen {

        public static final String GET_ALL_COUPENS = "/api/v1/coupens";

        public static final String POST_NEW_COUPEN = "/api/v1/coupens";

        public static final String GET_COUPEN_ID = "/api/v1/coupens/%s";

        public static final String DELETE_COUPEN = "/api/v1/coupens/%s";

        public static final String POST_UPDATE_COUPEN = "/api/v1/coupens/%s";

        public static final String RESTORE_COUPEN = "/api/v1/coupens/%s/restore";

    }

    /**
     * This path has no placeholder. Search text goes in through Params.SEARCH_PARAM, which starts
     * with "&", so a piece starting with "?" has to come before it.
     */
    public class Search {

        public static final String POST_SEARCH = "/api/v1/search";

    }

    public class Contact {

        public static final String GET_ALL_CONTACTS = "/api/v1/contacts";

        public static final String POST_CREATE_CONTACT = "/api/v1/contacts";

        public static final String GET_CONTACT_ID_DETAILS = "/api/v1/contacts/%s";

        public static final String POST_UPDATE_CONTACT = "/api/v1/contacts/%s";

        public static final String DELETE_CONTACT_ID = "/api/v1/contacts/%s";

        public static final String RESTORE_CONTACT_ID = "/api/v1/contacts/%s/restore";

    }

    /**
     * Every path here uses the segment "calenders", and so does
     * Locations.GET_CALENDAR_LOCATION_ID. A change to the spelling has to be made in all of them
     * together.
     */
    public class Calendars {

        public static final String GET_CALENDARS = "/api/v1/calenders";

        public static final String POST_CREATE_CALENDAR = "/api/v1/calenders";

        public static final String GET_CALENDAR_ID =  "/api/v1/calenders/%s";

        public static final String DELETE_CALENDAR_ID = "/api/v1/calenders/%s";

        public static final String POST_UPDATE_CALENDAR_ID = "/api/v1/calenders/%s";

        public static final String POST_RESTRORE_CALENDAR_ID = "/api/v1/calenders/%s/restore";

    }

    /**
     * These follow the same pattern as Calendars: the collection path for list and create, one id
     * path for read, update and delete, and a "/restore" suffix.
     */
    public class Timetables {

        public static final String GET_TIMETABLES = "/api/v1/timetables";

        public static final String POST_CREATE_TIMETABLE = "/api/v1/timetables";

        public static final String GET_TIMETABLE_ID =  "/api/v1/timetables/%s";

        public static final String DELETE_TIMETABLE_ID = "/api/v1/timetables/%s";

        public static final String POST_UPDATE_TIMETABLE_ID = "/api/v1/timetables/%s";

        public static final String RESTORE_TIMETABLE_ID= "/api/v1/timetables/%s/restore";

    }

    /**
     * Asset paths take the asset id as %s. Orders, vehicle types, vehicles, areas, locations and
     * cities each have their own "/assets" path, which lists assets in that scope.
     */
    public class Asset {

        public static final String GET_ALL_ASSET = "/api/v1/assets";

        public static final String POST_CREATE_ASSET = "/api/v1/assets";

        public static final String GET_ASSET_ID_DETAILS = "/api/v1/assets/%s";

        public static final String POST_UPDATE_ASSET_ID = "/api/v1/assets/%s";

        public static final String DELETE_ASSET_ID = "/api/v1/assets/%s";

        public static final String RESTORE_ASSET_ID = "/api/v1/assets/%s/restore";

    }

    /**
     * Price ids fill %s. Vehicles.GET_VEHICLE_ID_PRICES and Locations.GET_PRICE_LOCATION_ID read
     * prices through their owner instead.
     */
    public class Price {

        public static final String GET_ALL_PRICES = "/api/v1/prices";

        public static final String POST_CREATE_PRICE = "/api/v1/prices";

        public static final String GET_PRICE_ID_DETAILS = "/api/v1/prices/%s";

        public static final String POST_UPDATE_PRICE_ID = "/api/v1/prices/%s";

        public static final String DELETE_PRICE_ID = "/api/v1/prices/%s";

        public static final String RESTORE_PRICE_ID = "/api/v1/prices/%s/restore";

    }

    /**
     * The resource segment is "vehicles_tncs", and Vehicles.GET_VEHICLE_ID_TNCS uses the same
     * segment under a vehicle.
     */
    public class VehicleTCs {

        public static final String GET_ALL_VEHICLE_TNCS = "/api/v1/vehicles_tncs";

        public static final String POST_CREATE_VEHICLE_TNCS = "/api/v1/vehicles_tncs";

        public static final String GET_VEHICLE_TNCS_DETAILS = "/api/v1/vehicles_tncs/%s";

        public static final String POST_UPDATE_VEHICLE_TNCS = "/api/v1/vehicles_tncs/%s";

        public static final String DELETE_VEHICLE_TNCS = "/api/v1/vehicles_tncs/%s";

        public static final String RESTORE_VEHICLE_TNCS = "/api/v1/vehicles_tncs/%s/restore";

    }

    /**
     * Every id path here takes one %s. GET_VEHICLE_TYPE_ID_VEHICLE and GET_VEHICLE_TYPE_ID_ASSET
     * list child records of the given type.
     */
    public class VehicleTypes {

        public static final String GET_ALL_VEHICLE_TYPE = "/api/v1/vehicles_types";

        public static final String POST_CREATE_VEHICLE_TYPE = "/api/v1/vehicles_types";

        public static final String GET_VEHICLE_TYPE_DETAILS = "/api/v1/vehicles_types/%s";

        public static final String POST_UPDATE_VEHICLE_TYPE_ID = "/api/v1/vehicles_types/%s";

        public static final String DELETE_VEHICLE_TYPE_ID = "/api/v1/vehicles_types/%s";

        /**
         * String.format(GET_VEHICLE_TYPE_ID_VEHICLE, "3") gives
         * "/api/v1/vehicles_types/3/vehicles".
         */
        public static final String GET_VEHICLE_TYPE_ID_VEHICLE = "/api/v1/vehicles_types/%s/vehicles";

        public static final String GET_VEHICLE_TYPE_ID_ASSET = "/api/v1/vehicles_types/%s/assets";

        public static final String RESTORE_VEHICLE_TYPE_ID = "/api/v1/vehicles_types/%s/restore";

    }

    /**
     * Each path below GET_ALL_VEHICLE and POST_CREATE_VEHICLE takes the vehicle id once as %s.
     * GET_VEHICLE_DETAILS, POST_UPDATE_VEHICLE_ID and DELETE_VEHICLE_ID share one string.
     */
    public class Vehicles {

        public static final String GET_ALL_VEHICLE = "/api/v1/vehicles";

        public static final String POST_CREATE_VEHICLE = "/api/v1/vehicles";

        public static final String GET_VEHICLE_DETAILS = "/api/v1/vehicles/%s";

        public static final String POST_UPDATE_VEHICLE_ID = "/api/v1/vehicles/%s";

        public static final String DELETE_VEHICLE_ID =  "/api/v1/vehicles/%s";

        public static final String RESTORE_VEHICLE_ID = "/api/v1/vehicles/%s/restore";

        /**
         * This upload path takes the vehicle id. The other upload path, User.POST_USER_UPLOAD,
         * takes no id.
         */
        public static final String VEHICLE_FILE_UPLOAD = "/api/v1/vehicles/%s/upload";

        public static final String GET_VEHICLE_ID_TNCS = "/api/v1/vehicles/%s/vehicles_tncs";

        public static final String GET_VEHICLE_ID_PRICES = "/api/v1/vehicles/%s/prices";

        public static final String GET_VEHICLE_ID_BUFFERS = "/api/v1/vehicles/%s/vehicles_buffers";

        public static final String GET_VEHICLE_ID_ASSET = "/api/v1/vehicles/%s/assets";

        public static final String GET_VEHICLE_ID_ACCESSORIES = "/api/v1/vehicles/%s/accessories";

        public static final String GET_VEHICLE_ID_VEHICLE = "/api/v1/vehicles/%s/vehicles";

    }

    /**
     * Area paths take the area id as %s. The two sub-paths at the end list the assets and
     * locations tied to that area.
     */
    public class Areas {

        public static final String GET_ALL_AREAS = "/api/v1/areas";

        public static final String POST_CREATE_AREA = "/api/v1/areas";

        public static final String GET_AREA_ID_DETAILS = "/api/v1/areas/%s";

        public static final String POST_UPDATE_AREA_ID = "/api/v1/areas/%s";

        public static final String DELETE_AREA_ID = "/api/v1/areas/%s";

        public static final String RESTORE_AREA_ID = "/api/v1/areas/%s/restore";

        public static final String GET_ASSET_AREA_ID = "/api/v1/areas/%s/assets";

        public static final String GET_LOCATION_AREA_ID = "/api/v1/areas/%s/locations";

    }

    /**
     * After the usual CRUD and restore paths, four sub-paths list the timetables, prices,
     * calendars and assets of one location by its id.
     */
    public class Locations {

        public static final String GET_ALL_LOCATIONS = "/api/v1/locations";

        public static final String POST_CREATE_LOCATION = "/api/v1/locations";

        public static final String GET_LOCATION_ID = "/api/v1/locations/%s";

        public static final String POST_UPDATE_LOCATION_ID = "/api/v1/locations/%s";

        public static final String DELETE_LOCATION_ID = "/api/v1/locations/%s";

        public static final String RESTORE_LOCATION_ID = "/api/v1/locations/%s/restore";

        public static final String GET_TIMETABLE_LOCATION_ID = "/api/v1/locations/%s/timetables";

        public static final String GET_PRICE_LOCATION_ID = "/api/v1/locations/%s/prices";

        public static final String GET_CALENDAR_LOCATION_ID = "/api/v1/locations/%s/calenders";

        public static final String GET_ASSETS_LOCATION_ID = "/api/v1/locations/%s/assets";

    }

    /**
     * POST_UPDATE_CITY and DELETE_CITY_ID hold the same id path. The last three constants list
     * assets, locations and areas under a city.
     */
    public class Cities {

        public static final String GET_ALL_CITIES = "/api/v1/cities";

        public static final String POST_CREATE_CITY = "/api/v1/cities";

        public static final String GET_CITY_ID_DETAILS =  "/api/v1/cities/%s";

        public static final String DELETE_CITY_ID = "/api/v1/cities/%s";

        public static final String POST_UPDATE_CITY  = "/api/v1/cities/%s";

        public static final String RESTORE_CITY_ID = "/api/v1/cities/%s/restore";

        public static final String GET_ASSET_CITY_ID = "/api/v1/cities/%s/assets";

        public static final String GET_LOCATION_CITY_ID = "/api/v1/cities/%s/locations";

        public static final String GET_AREA_CITY_ID = "/api/v1/cities/%s/areas";

    }

    /**
     * POST_UPLOAD_FILE holds the same string as GET_ALL_FILES. Everything else takes the file id
     * as %s, including the verify and users sub-paths.
     */
    public class Files {

        public static final String GET_ALL_FILES = "/api/v1/files";

        public static final String POST_UPLOAD_FILE = "/api/v1/files";

        public static final String POST_FILE_VERIFY = "/api/v1/files/%s/verify";

        public static final String GET_FILE_DETAILS_ID = "/api/v1/files/%s";

        public static final String POST_UPDATE_FILE_ID = "/api/v1/files/%s";

        public static final String DELETE_FILE = "/api/v1/files/%s";

        public static final String GET_USER_BY_FILE_ID = "/api/v1/files/%s/users";

    }

    /**
     * The placeholders are mixed here: some paths use %s and some use %d. The %d ones need an
     * integral argument such as Integer or Long, and String.format throws
     * IllegalFormatConversionException if it gets a String. The %s ones accept any object through
     * its toString.
     */
    public class FileType {

        public static final String GET_ALL_FILE_TYPE = "/api/v1/files_types";


        public static final String POST_FILE_TYPE = "/api/v1/files_types";

        public static final String GET_SPECIFIC_FILE_TYPE_DETAILS = "/api/v1/files_types/%s/files";

        /**
         * String.format(GET_FILE_TYPE_ID_DETAILS, 7) gives "/api/v1/files_types/7". Passing "7" as
         * a String would throw.
         */
        public static final String GET_FILE_TYPE_ID_DETAILS = "/api/v1/files_types/%d";

        public static final String UPDATE_FILE_TYPE = "/api/v1/files_types/%d";

        public static final String DELETE_FILE_TYPE = "/api/v1/files_types/%s";

        public static final String RESTORE_FILE_TYPE = "/api/v1/files_types/%s/restore";

    }

    /**
     * GET_ALL_USER_ROLE takes a role id and adds "/users". The other id paths act on the role
     * record itself.
     */
    public class Role {

        public static final String GET_ALL_USER_ROLES = "/api/v1/roles";

        public static final String POST_CREATE_NEW_ROLE = "/api/v1/roles";

        public static final String GET_ALL_USER_ROLE = "/api/v1/roles/%s/users";

        public static final String GET_USER_ID_ROLE = "/api/v1/roles/%s";

        public static final String POST_UPDATE_NEW_ROLE = "/api/v1/roles/%s";

        public static final String DELETE_USER_ROLE = "/api/v1/roles/%s";

        public static final String RESTORE_USER_ROLE = "/api/v1/roles/%s/restore";

    }

    /**
     * Device ids fill %s. User.GET_USER_DEVICE_ID and GET_USER_ME_DEVICES list devices through a
     * user.
     */
    public class Device {

        public static final String GET_ALL_DEVICES = "/api/v1/devices";

        public static final String POST_CREATE_NEW_DEVICE = "/api/v1/devices";

        public static final String GET_DEVICE_ID_DETAILS = "/api/v1/devices/%s";

        public static final String POST_UPDATE_DEVICE = "/api/v1/devices/%s";

        public static final String DELETE_DEVICE_ID = "/api/v1/devices/%s";

        public static final String RESTORE_DEVICE_ID = "/api/v1/devices/%s/restore";

    }

    /**
     * Paths with "me" in place of an id take no argument. GET_USER_ID and POST_USER_UPDATE take
     * %s. POST_USER_CHANGE_ROLE, POST_USER_RESTORE and DELETE_USER_ID take %d, so they need an
     * integral id. Check which kind of id you have before choosing a constant.
     */
    public class User {

        public static final String GET_USERS = "/api/v1/users";

        public static final String GET_REPORT = "/api/v1/reports";

        public static final String GET_USER_ME = "/api/v1/users/me";

        public static final String POST_USER_VERIFY = "/api/v1/users/verify";

        public static final String POST_USER_RESEND_VERIFY = "/api/v1/users/resend_verify";

        public static final String POST_USER_OTP_LOGIN = "/api/v1/users/getloginotp";

        public static final String POST_USER_OTP_LOGIN_VERIFY = "/api/v1/users/otplogin";

        public static final String POST_USER_LOGIN = "/api/v1/users/login";

        public static final String POST_USER_RESET_PWD = "/api/v1/users/resetpwd";

        public static final String POST_USER_SET_PWD = "/api/v1/users/setpwd";

        public static final String POST_USER_UPDATE_PWD = "/api/v1/users/me/updatepwd";

        public static final String POST_USER_UPLOAD  = "/api/v1/users/me/upload";

        public static final String POST_USER_REGISTER  = "/api/v1/users/register";

        /**
         * String.format(POST_USER_CHANGE_ROLE, 5) gives "/api/v1/users/5/changerole". A String
         * argument throws.
         */
        public static final String POST_USER_CHANGE_ROLE = "/api/v1/users/%d/changerole";

        public static final String GET_USER_ID = "/api/v1/users/%s";

        public static final String GET_USER_DEVICE_ID = "/api/v1/users/%s/devices";

        public static final String GET_USER_ME_DEVICES = "/api/v1/users/me/devices";

        public static final String GET_USER_ME_FILES  = "/api/v1/users/me/files";

        public static final String GET_USER_FILE_TYPE = "/api/v1/users/files_types";

        public static final String GET_USER_ME_TOKENS = "/api/v1/users/me/tokens";

        public static final String GET_USER_ME_PAYMENTS  = "/api/v1/users/me/payments";

        public static final String GET_USER_ME_ORDERS = "/api/v1/users/me/orders";

        public static final String GET_USER_ME_PENALTIES  = "/api/v1/users/me/penalties";

        public static final String GET_USER_ME_BOOK = "/api/v1/users/me/book";

        public static final String GET_USER_ME_BOOK_AVAILABLE = "/api/v1/users/me/book_available";

        public static final String GET_USER_ME_NOTIFICATION = "/api/v1/users/me/notifications";

        public static final String GET_USER_ORDER_SUMMARY = "/api/v1/users/%s/summary";

        public static final String POST_USER_UPDATE = "/api/v1/users/%s";

        public static final String POST_USER_RESTORE = "/api/v1/users/%d/restore";

        public static final String DELETE_USER_ID = "/api/v1/users/%d";

        /**
         * GET_USER_ME, POST_USER_ME and DELETE_USER_ME share this string, and only the HTTP method
         * tells them apart.
         */
        public static final String POST_USER_ME = "/api/v1/users/me";

        public static final String DELETE_USER_ME = "/api/v1/users/me";

        public static final String GET_USER_ME_LOGOUT  = "/api/v1/users/me/logout";

    }

    /**
     * These paths have no placeholder and can be added to the base URL as they are.
     */
    public class OpenAPI {

        //Static config page for client side.

        public static final String GET_TERM_CONDITION = "/api/v1/opens/attribute/terms-conditions";

        public static final String GET_HOW_IT_WORKS = "/api/v1/opens/attribute/works";

        public static final String GET_REFUND_POLICY = "/api/v1/opens/attribute/refund-policy";

    }

    /**
     * CloudConfiguration reads these four paths and adds its base URL in front.
     */
    public class PaymentAPI {

        //Payment gateways for client side (paytm and ccavenue).

        public static final String PAYTM_GATEWAYS_URL = "/api/v1/gateways/paytm";

        public static final String PAYTM_CALLBACK_URL = "/api/v1/gateways/paytmcallback";

        public static final String ONLINE_GATEWAYS_URL = "/api/v1/gateways/ccavenue";

        public static final String ONLINE_CALLBACK_URL = "/api/v1/gateways/ccavenuecallback";

    }

    /**
     * Pieces that start with "?" open a query string, and pieces that start with "&" extend one,
     * so the first piece must be one of the "?" kind. For example, Order.GET_ALL_ORDERS +
     * DO_NOT_INCLUDE_PARAM + String.format(INCLUDE_PAGE_PARAM, 2) gives
     * "/api/v1/orders?incl=0&page=2".
     */
    public class Params {
        /*
        * Query and form parameters for requests.
         */

        public static final String DO_NOT_INCLUDE_PARAM = "?incl=0";

        public static final String INCLUDE_DELETE_PARAM = "?incd=1";

        /**
         * The page and size values go through %d, so they must be integral.
         */
        public static final String INCLUDE_PAGE_PARAM = "&page=%d";

        public static final String INCLUDE_SIZE_PARAM = "&size=%d";

        /**
         * REMOVE_DELETE_PARAM and INCLUDE_DELETE_PARAM set the same "incd" key to 0 and 1. Use
         * only one of them in a query.
         */
        public static final String REMOVE_DELETE_PARAM = "?incd=0";

        /**
         * This piece starts with neither "?" nor "&", so the caller must add the right separator
         * before it.
         */
        public static final String FILE_CATEGORY = "category=%s";

        public static final String USER_FILE = "userfile";

        public static final String VEHICLE_FILE = "userfile";

        public static final String FILE_CATEGORY_VEHICLE = "vehicles";

        /**
         * ENTITY_ID and FILE_TYPE_ID are bare names with no separator or placeholder, so the
         * caller adds any "=" and value.
         */
        public static final String ENTITY_ID = "entity_id";

        public static final String FILE_TYPE_ID = "file_type_id";

        public static final String ORDER_SEPARATOR_PARAM = ",";

        /**
         * String.format puts the search text in as given, so this piece does no URL encoding.
         */
        public static final String SEARCH_PARAM = "&q=%s";

        /**
         * The double quotes are part of the value sent. String.format(ORDER_STATUS, "paid") gives
         * ?status="paid", and ORDER_STATUS_AMP gives the same text after "&".
         */
        public static final String ORDER_STATUS = "?status=\"%s\"";

        public static final String ORDER_STATUS_AMP = "&status=\"%s\"";

        public static final String FROM =  "&from=%s" ;

        public static final String TO =  "&to=%s" ;

        public static final String AMP_CHARACTER = "&";

        /**
         * AMP_FROM starts a query with from, and FROM adds it to one already started. Pick by
         * where the piece falls.
         */
        public static final String AMP_FROM = "?from=%s" ;

        public static final String BOOK_FOR = "&book_for=%s" ;

        /**
         * AREA_ID, DAYS and HOURS use %d and need integral values. PICKUP_AT and BOOK_FOR use %s
         * and take any object.
         */
        public static final String AREA_ID = "&area_id=%d" ;

        public static final String DAYS = "&days=%d" ;

        public static final String HOURS = "&hours=%d" ;

        public static final String PICKUP_AT = "&pickup_at=%s" ;

    }



}
