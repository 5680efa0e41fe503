// Stand-in for EasingInterpolator's Ease (needed by the served ShineButton), written from its calls.
package com.daasuu.ei;

/** The easing curves ShineButton asks for. */
public enum Ease {
    /** 1 - (1 - t)^4: fast start, slow end. */
    QUART_OUT
}
