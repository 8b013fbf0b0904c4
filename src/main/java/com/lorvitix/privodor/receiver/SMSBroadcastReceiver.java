/*
 * Forwards incoming SMS broadcasts to the default EventBus as event 257, carrying the raw PDU
 * array from the "pdus" extra.
 */
package com.lorvitix.privodor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.lorvitix.privodor.event.PrivodorEventBus;

import de.greenrobot.event.EventBus;

public class SMSBroadcastReceiver extends BroadcastReceiver {

    public static final String SMS_BUNDLE = "pdus";
    private EventBus mEventBus;

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle intentExtras = intent.getExtras();
        // A broadcast with no extras is ignored and posts nothing.
        if (intentExtras != null) {
            // The array is posted undecoded, so subscribers must turn each element into an
            // SmsMessage themselves.
            Object[] sms = (Object[]) intentExtras.get(SMS_BUNDLE);
            mEventBus = EventBus.getDefault();
            // 257: message received event
            mEventBus.post(new PrivodorEventBus(257, sms));
            for (int i = 0; i < sms.length; ++i) {
                SmsMessage.createFromPdu((byte[]) sms[i]);
            }
        }
    }
}
