package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the map search SDK's DriveRouteResult (no registry serves the map SDK): a driving
 * route between two points, its length in metres and its duration in seconds.
 */
public class DriveRouteResult {
    private final LatLonPoint startPos;
    private final LatLonPoint targetPos;
    private final float distance;
    private final long duration;

    DriveRouteResult(LatLonPoint startPos, LatLonPoint targetPos, float distance, long duration) {
        this.startPos = startPos;
        this.targetPos = targetPos;
        this.distance = distance;
        this.duration = duration;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
