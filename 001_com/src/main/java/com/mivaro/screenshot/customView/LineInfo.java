/*
 * Holds one drawn stroke: its touch points in the order they were added, and whether it is painted
 * as a plain line or as a mosaic.
 */
package com.mivaro.screenshot.customView;

import java.util.ArrayList;
import java.util.List;

public class LineInfo {

    private List<TouchPoint> points = new ArrayList<TouchPoint>();

    public enum LineType {
        NormalLine, MosaicLine
    }

    private LineType type;

    public LineInfo(LineType type) {
        this.type = type;
    }

    public void addPoint(TouchPoint point) {
        points.add(point);
    }

    public List<TouchPoint> getPoints() {
        return points;
    }

    public LineType getType() {
        return type;
    }
}
