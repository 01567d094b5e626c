package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK's TileOverlayOptions (no registry serves the AMap SDK): a tile
 * overlay as the code describes it.
 */
public class TileOverlayOptions {
    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }
}
