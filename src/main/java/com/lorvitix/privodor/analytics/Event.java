package com.lorvitix.privodor.analytics;

/**
 * Events (actions or operations) which can be tracked defined here
 */

public class Event extends Object {

    /**
     * Type names used to label tracked actions and caught exceptions.
     */
    public static final String TRACK_EVENT = "Track";
    public static final String EXCEPTION_EVENT = "Exception";
}
