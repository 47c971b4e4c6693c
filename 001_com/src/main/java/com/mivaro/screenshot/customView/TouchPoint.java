/*
 * A mutable pair of float view coordinates taken from a touch.
 */
package com.mivaro.screenshot.customView;

public class TouchPoint {

    public float x;

    public float y;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
