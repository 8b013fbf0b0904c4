package com.lorvitix.privodor.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Three-line menu icon that turns into a back arrow as the parameter goes from 0 to 1. The outer
 * lines fold into the arrow head while the whole icon turns half a circle: clockwise, or
 * anticlockwise when flipped, so the icon spins back the way it came.
 */
public class DrawerArrowDrawable extends Drawable {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mSize;
    private float mParameter;
    private boolean mFlip;

    public DrawerArrowDrawable(Resources resources) {
        float density = resources.getDisplayMetrics().density;
        mSize = 24 * density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * density);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setColor(Color.BLACK);
    }

    public void setStrokeColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    public void setFlip(boolean flip) {
        mFlip = flip;
        invalidateSelf();
    }

    public void setParameter(float parameter) {
        mParameter = parameter;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float half = mSize * 0.375f;   // half length of a bar
        float gap = mSize * 0.25f;     // distance of the outer bars from the middle one
        float head = mSize * 0.3f;     // reach of the arrow head
        float p = mParameter;

        // Menu bars at p = 0, an arrow pointing right at p = 1 (turned to point left below).
        mPath.rewind();
        mPath.moveTo(-half, 0);
        mPath.lineTo(half, 0);
        mPath.moveTo(lerp(-half, half - head, p), lerp(-gap, -head, p));
        mPath.lineTo(half, lerp(-gap, 0, p));
        mPath.moveTo(lerp(-half, half - head, p), lerp(gap, head, p));
        mPath.lineTo(half, lerp(gap, 0, p));

        canvas.save();
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        canvas.rotate((mFlip ? -180 : 180) * p);
        canvas.drawPath(mPath, mPaint);
        canvas.restore();
    }

    private static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) mSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) mSize;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
