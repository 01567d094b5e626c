package com.amap.api.maps.model;

/**
 * Stand-in for the map SDK's CameraPosition (no registry serves the map SDK): where the map
 * looks and at which zoom level.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * Unlike the SDK's, this has no tilt or bearing.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
