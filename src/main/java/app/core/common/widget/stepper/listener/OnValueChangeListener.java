package app.core.common.widget.stepper.listener;

import android.view.View;

/**
 * Told each time a stepper's value changes.
 */
public interface OnValueChangeListener {

    /**
     * Called after each change, with the value the stepper now holds.
     */
    void onValueChange(View view, int value);
}
