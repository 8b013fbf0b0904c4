/*
 * Fixed request values: a payment currency code, the payment method code 0 and a configuration
 * item id.
 */
package com.privodor.sdk.cloud.util;

public class CloudRequestParam {
    public static final String ORDER_MAKE_PAYMENT_CURRENCY_INR = "INR";
    public static final int ORDER_MAKE_PAYMENT_COD = 0;
    public static final int CONFIG_HOW_IT_WORKS_ID = 11;
}
