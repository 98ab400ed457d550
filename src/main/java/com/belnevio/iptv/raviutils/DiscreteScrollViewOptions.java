/*
 * Holds a single constant, the carousel's slide duration of 150 ms, behind a static getter.
 */
package com.belnevio.iptv.raviutils;

/**
 * Settings of the home screen's module carousel.
 */
public class DiscreteScrollViewOptions {

    private static final int TRANSITION_TIME = 150;

    /**
     * How long, in ms, the carousel takes to slide one item.
     */
    public static int getTransitionTime() {
        return TRANSITION_TIME;
    }
}
