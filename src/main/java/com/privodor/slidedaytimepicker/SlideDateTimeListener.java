/*
 * Abstract callback for the chosen date; overriding the cancel handler is optional.
 */
package com.privodor.slidedaytimepicker;

import java.util.Date;

public abstract class SlideDateTimeListener {

    public abstract void onDateTimeSet(Date date);

    public void onDateTimeCancel(){}
}
