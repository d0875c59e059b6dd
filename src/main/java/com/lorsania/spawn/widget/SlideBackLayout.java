/*
 * Swipe-back container. attach moves the decor view's first child into this layout and puts this
 * layout into the decor. A touch that starts within 20dp of the left edge and moves right by more
 * than that is intercepted; the content then follows the finger. On release, the activity finishes
 * if the drag passed a third of the width; otherwise the content snaps back.
 */
package com.lorsania.spawn.widget;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Swipe back: a drag from the left edge moves the page and, past a third of the width, finishes
 * the activity.
 */
public class SlideBackLayout extends FrameLayout {

    public final Activity activity;
    public final float edgeSize;
    public View contentView;
    public float downX;
    public boolean dragging;

    public SlideBackLayout(Context context) {
        super(context);
        // The context must be an Activity; otherwise the cast throws.
        activity = (Activity) context;
        // 20dp in pixels, used both as the start zone and as the drag threshold; density 3 gives
        // 60 px.
        edgeSize = 20 * getResources().getDisplayMetrics().density;
    }

    /**
     * Puts this layout between the window's decor view and its content.
     */
    public void attach() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The decor's first child is taken as the page content and becomes this layout's only
        // child.
        contentView = decor.getChildAt(0);
        decor.removeView(contentView);
        addView(contentView);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            // Only a down inside the edge zone can start a drag; each new down resets the flag.
            dragging = downX < edgeSize;
        }
        // Example at density 3: after a down at x 10, the gesture is intercepted once a move
        // passes x 70.
        return dragging && ev.getAction() == MotionEvent.ACTION_MOVE && ev.getX() - downX > edgeSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        // A leftward drag is clamped to 0, so the content never moves left of its place.
        float dx = Math.max(0, event.getX() - downX);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                contentView.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Example: with width 1080 the threshold is 360, so releasing at dx 400 finishes
                // the activity and 300 snaps back. A cancel uses the same check.
                if (dx > getWidth() / 3f) {
                    activity.finish();
                } else {
                    contentView.setTranslationX(0);
                }
                break;
        }
        // Every event during a drag is consumed.
        return true;
    }
}
