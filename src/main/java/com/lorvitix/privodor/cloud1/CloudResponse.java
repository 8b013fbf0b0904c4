/*
 * Order status codes held as strings, from pending "0" through cancelled "4".
 */
package com.lorvitix.privodor.cloud1;

public class CloudResponse {

    public static final String ORDER_PENDING = "0";
    public static final String ORDER_UPCOMING = "1";
    public static final String ORDER_ACTIVE = "2";
    public static final String ORDER_FINISHED = "3";
    public static final String ORDER_CANCEL = "4";
}
