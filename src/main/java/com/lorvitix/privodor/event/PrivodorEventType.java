package com.lorvitix.privodor.event;

/**
 * Event type codes passed to PrivodorEventBus; each value must stay distinct.
 */
public class PrivodorEventType {
	
	public static final int NETWORK_STATUS_CHANGE = 0x100;
	public static final int SMS_RECEIVED          = 0x101;
}
