/*
 * Horizontal row of three TextViews built in code. A tap on minus or plus moves the value by one
 * inside minValue..maxValue, updates the middle text and notifies the listener. setValue updates
 * the text without any bounds check or notification.
 */
package com.hi.life.widget.snappingstepper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.common.widget.stepper.listener.OnValueChangeListener;

/**
 * Quantity stepper: "-", the value, "+". The value stays between 1 and the maximum.
 */
public class SnappingStepper extends LinearLayout implements View.OnClickListener {

    public TextView minusText;
    public TextView valueText;
    public TextView plusText;

    /**
     * Starts at 1, equal to the minimum; no setter changes minValue.
     */
    public int value = 1;
    public int minValue = 1;
    /**
     * No practical upper bound until setMaxValue is called.
     */
    public int maxValue = Integer.MAX_VALUE;

    public OnValueChangeListener valueChangeListener;

    public SnappingStepper(Context context) {
        this(context, null);
    }

    public SnappingStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusText = addText("-");
        valueText = addText(String.valueOf(value));
        plusText = addText("+");
        minusText.setOnClickListener(this);
        plusText.setOnClickListener(this);
    }

    public final TextView addText(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        // 8dp in pixels; the cast truncates. For example, density 2 gives 16 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setText(text);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on plus counts as minus; only the two side views have this
        // listener.
        int newValue = v == plusText ? value + 1 : value - 1;
        // An out-of-range step is dropped and the listener is not called. At value 1 with minimum
        // 1, minus gives 0 and is ignored; at Integer.MAX_VALUE, plus wraps to a negative number,
        // which the minValue check rejects.
        if (newValue < minValue || newValue > maxValue) {
            return;
        }
        setValue(newValue);
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(this, value);
        }
    }

    public int getValue() {
        return value;
    }

    /**
     * Stores any value as given, so a value beyond maxValue stays until a minus tap brings it back
     * into range.
     */
    public void setValue(int value) {
        this.value = value;
        valueText.setText(String.valueOf(value));
    }

    /**
     * Lowering the maximum leaves the current value unchanged.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public OnValueChangeListener getValueChangeListener() {
        return valueChangeListener;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }
}
