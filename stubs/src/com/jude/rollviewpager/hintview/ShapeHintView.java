/* Stand-in for RollViewPager's ShapeHintView (com.jude:rollviewpager, not served here):
 * a row of marks, the shown page drawn with makeFocusDrawable(), the others with makeNormalDrawable(). */
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ShapeHintView extends LinearLayout implements HintView {
    private Drawable focusDrawable;
    private Drawable normalDrawable;
    private int current = -1;

    public ShapeHintView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public abstract Drawable makeFocusDrawable();

    public abstract Drawable makeNormalDrawable();

    @Override
    public void initView(int length) {
        // The drawables are made here, not in the constructor, so that subclasses have set their fields.
        focusDrawable = makeFocusDrawable();
        normalDrawable = makeNormalDrawable();
        removeAllViews();
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < length; i++) {
            ImageView mark = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            mark.setLayoutParams(params);
            mark.setImageDrawable(normalDrawable);
            addView(mark);
        }
        current = -1;
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        if (current < 0 || current >= getChildCount()) {
            return;
        }
        if (this.current >= 0 && this.current < getChildCount()) {
            ((ImageView) getChildAt(this.current)).setImageDrawable(normalDrawable);
        }
        ((ImageView) getChildAt(current)).setImageDrawable(focusDrawable);
        this.current = current;
    }
}
