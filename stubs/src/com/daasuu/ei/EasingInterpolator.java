/* Stand-in for EasingInterpolator (com.daasuu:EasingInterpolator, not served here):
 * an Interpolator computing the curve of the given Ease, as ShineButton 1.0.0 uses it. */
package com.daasuu.ei;

import android.view.animation.Interpolator;

public class EasingInterpolator implements Interpolator {
    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUART_OUT:
                // 1 - (1 - t)^4: fast start, slow finish.
                float t = input - 1f;
                return 1f - t * t * t * t;
            default:
                return input;
        }
    }
}
