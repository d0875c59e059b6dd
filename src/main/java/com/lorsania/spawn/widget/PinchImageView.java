/*
 * ImageView zoomed by pinching. A ScaleGestureDetector multiplies the scale by each step's factor,
 * clamps it to 1..4 and applies it as the view's own scaleX and scaleY, so the whole view is
 * scaled rather than the image matrix.
 */
package com.lorsania.spawn.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that zooms with a two-finger pinch (1x to 4x).
 */
public class PinchImageView extends AppCompatImageView {

    public final ScaleGestureDetector scaleDetector;
    public float scale = 1f;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: 3.5 times a factor of 1.2 is 4.2, which is clamped to 4; shrinking
                // stops at 1.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first. Multi-touch events, and events during a scale,
        // are consumed so ImageView's own handling does not see them.
        scaleDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
