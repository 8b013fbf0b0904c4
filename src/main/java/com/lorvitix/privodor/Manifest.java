/*
 * Defines the two custom permission names as string constants inside a nested permission class.
 */
package com.lorvitix.privodor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.lorvitix.privodor.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE="com.lorvitix.privodor.permission.MAPS_RECEIVE";
    }
}
