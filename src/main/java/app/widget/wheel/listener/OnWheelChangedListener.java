package app.widget.wheel.listener;

import com.lorsania.spawn.widget.wheel.views.WheelView;

/**
 * Told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {

    /**
     * oldValue and newValue are the current item before and after the change.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
