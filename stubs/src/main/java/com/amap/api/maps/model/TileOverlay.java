package com.amap.api.maps.model;

import java.util.List;

/**
 * Stand-in for the map SDK's TileOverlay (no registry serves the map SDK): a tile overlay on
 * a map, which removing takes off that map.
 */
public class TileOverlay {
    private final List<TileOverlayOptions> mapOverlays;
    private final TileOverlayOptions options;

    public TileOverlay(List<TileOverlayOptions> mapOverlays, TileOverlayOptions options) {
        this.mapOverlays = mapOverlays;
        this.options = options;
    }

    public void remove() {
        mapOverlays.remove(options);
    }
}
