/*
 * TextView styled as a red rounded badge at the top end of a FrameLayout. While hideOnNull is on,
 * null or empty text hides it. setTargetView puts the badge over another view, wrapping that view
 * in a new FrameLayout when its parent is not one already.
 */
package com.lorsania.spawn.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small count badge drawn over a target view.
 */
public class BadgeView extends TextView {

    public boolean hideOnNull = true;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gravity takes effect only inside a FrameLayout, which setTargetView provides.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = dip2px(4);
        setPadding(padding, 0, padding, 0);
        setBackground(9, Color.RED);
        // The badge starts hidden, because null text with hideOnNull on sets it to GONE.
        setText(null);
    }

    public final int dip2px(float dip) {
        // Rounds half up: 9dp at density 1.5 gives 13.5 + 0.5 = 14 px.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setBackground(int dipRadius, int badgeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dip2px(dipRadius));
        drawable.setColor(badgeColor);
        setBackground(drawable);
    }

    @Override
    public void setTextSize(float size) {
        // Every size passed here is treated as sp.
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setHideOnNull(boolean hideOnNull) {
        this.hideOnNull = hideOnNull;
        // Re-applies the current text so visibility matches the new setting at once.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // setBadgeCount(0) gives the text "0", which is not empty, so a zero count stays visible.
        if (hideOnNull && (text == null || text.length() == 0)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        super.setText(text, type);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
    }

    public void setBadgeGravity(int gravity) {
        // Changes the gravity in the existing FrameLayout params and sets them again so the layout
        // picks up the change.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /**
     * Puts the badge over target: target is wrapped in a FrameLayout that takes its place.
     */
    public void setTargetView(View target) {
        // Detaches from any earlier target first, so calling this again moves the badge.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target, or a target without a ViewGroup parent, leaves the badge detached.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // A FrameLayout parent already stacks its children, so the badge is added last and draws
        // on top.
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return;
        }
        // The index and params are read before removal, so the wrapper takes the target's exact
        // slot and size rules.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, params);
        // The target's original params now belong to the wrapper, and the target itself wraps its
        // content inside it.
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(this);
    }
}
