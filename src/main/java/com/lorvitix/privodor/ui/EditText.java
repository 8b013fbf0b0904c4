package com.lorvitix.privodor.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * EditText drawn in the app font (assets font/FUTURAM.TTF), inflated from layouts.
 */
public class EditText extends android.widget.EditText {

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface font = Typeface.createFromAsset(context.getAssets(), "font/FUTURAM.TTF");
        setTypeface(font);
    }
}
