package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the map SDK's HeatmapTileProvider (no registry serves the map SDK): the heat
 * points the tiles are drawn from; there is no renderer.
 */
public class HeatmapTileProvider implements TileProvider {
    private final List<LatLng> data;

    private HeatmapTileProvider(List<LatLng> data) {
        this.data = data;
    }

    public List<LatLng> getData() {
        return data;
    }

    public static class Builder {
        private List<LatLng> data;

        public Builder data(Collection<LatLng> data) {
            if (data == null || data.isEmpty()) {
                throw new IllegalArgumentException("a heat map needs at least one point");
            }
            this.data = new ArrayList<>(data);
            return this;
        }

        public HeatmapTileProvider build() {
            if (data == null) {
                throw new IllegalStateException("data was not given");
            }
            return new HeatmapTileProvider(data);
        }
    }
}
