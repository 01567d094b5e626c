package com.amap.api.maps.model;

/**
 * Stand-in for the map SDK's TileOverlayOptions (no registry serves the map SDK): a tile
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
