// Stand-in for EasingInterpolator's EasingInterpolator (needed by the served ShineButton), written from its calls.
package com.daasuu.ei;

import android.animation.TimeInterpolator;

/** A TimeInterpolator that follows the given Ease curve. */
public class EasingInterpolator implements TimeInterpolator {

    private final Ease ease;

    public EasingInterpolator(Ease ease) {
        this.ease = ease;
    }

    @Override
    public float getInterpolation(float input) {
        switch (ease) {
            case QUART_OUT:
            default:
                float rest = 1 - input;
                return 1 - rest * rest * rest * rest;
        }
    }
}
