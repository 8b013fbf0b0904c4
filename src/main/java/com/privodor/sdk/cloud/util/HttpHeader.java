/*
 * Header names and values for API requests. CloudConfiguration uses X_PLATFORM_TYPE,
 * X_PLATFORM_VERSION and APPLICATION_PLATFORM to fill its default header map.
 */
package com.privodor.sdk.cloud.util;

public class HttpHeader {

    public static final String X_HEADER_TOKEN = "x-header-token";

    public static final String X_BODY_TOKEN = "token";

    public static final String CONTENT_TYPE = "Content-Type";

    public static final String CONTENT_LENGTH = "Content-Length";

    /**
     * The JSON content type includes the utf-8 charset, so body encoding must match it.
     */
    public static final String APPLICATION_TYPE_JSON = "application/json; charset=utf-8";

    public static final String APPLICATION_TYPE_MULTIPLE_FORM = "multipart/form-data";

    public static final String APPLICATION_TYPE_FORM_DATA = "application/x-www-form-urlencoded";

    public static final String X_PLATFORM_TYPE = "x-platform-type";

    public static final String X_PLATFORM_VERSION = "x-platform-version";

    public static final String APPLICATION_PLATFORM = "android";

}
