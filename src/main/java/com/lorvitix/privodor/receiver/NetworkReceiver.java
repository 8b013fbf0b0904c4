/*
 * Turns each connectivity broadcast into a bus event: it reads the current status from
 * NetworkState and posts it with event code 256 on the default EventBus for its subscribers.
 */
package com.lorvitix.privodor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvitix.privodor.event.PrivodorEventBus;
import com.lorvitix.privodor.utils.NetworkState;

import de.greenrobot.event.EventBus;

public class NetworkReceiver extends BroadcastReceiver {
	private final EventBus mEventBus = EventBus.getDefault();

	@Override
	public void onReceive(Context context, Intent intent) {
		int status = NetworkState.getConnectivityStatus(context);
		// 256: network change event
		PrivodorEventBus privodorEvent = new PrivodorEventBus(256, status);
		mEventBus.post(privodorEvent);
	}
}
