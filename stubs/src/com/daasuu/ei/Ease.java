/* Stand-in for EasingInterpolator's Ease (com.daasuu:EasingInterpolator, not served here):
 * the easing curves ShineButton 1.0.0 asks for. */
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
