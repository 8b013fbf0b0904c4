/*
 * Holds one string constant, a key name, and has no behavior.
 */
package com.lorvitix.privodor.utils;

public class PrivodorUtils {
    public static final String IS_VALID_USER = "is_valid_user";
}
