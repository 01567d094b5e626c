package com.amap.api.navi.model;

import android.graphics.Bitmap;

/**
 * Stand-in for the map navigation SDK's RouteOverlayOptions (no registry serves the map SDK): the
 * route textures a navigation view is given.
 */
public class RouteOverlayOptions {
    private Bitmap passRoute;

    public Bitmap getPassRoute() {
        return passRoute;
    }

    public void setPassRoute(Bitmap passRoute) {
        this.passRoute = passRoute;
    }
}
