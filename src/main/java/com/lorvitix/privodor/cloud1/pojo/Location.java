package com.lorvitix.privodor.cloud1.pojo;

import java.io.Serializable;

/**
 * Element of LocationResponse's "locations" array; no field of it is read.
 */
public class Location implements Serializable {

    public Location() {

    }
}
