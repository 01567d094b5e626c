package com.amap.api.maps;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap map SDK's AMap (no registry serves the AMap SDK). There is no renderer: the
 * map keeps the overlays added to it, so what the code draws can be read back.
 */
public class AMap {
    private final List<CircleOptions> circles = new ArrayList<>();
    private final List<PolygonOptions> polygons = new ArrayList<>();

    public void addCircle(CircleOptions options) {
        circles.add(options);
    }

    public void addPolygon(PolygonOptions options) {
        polygons.add(options);
    }

    public List<CircleOptions> getCircles() {
        return circles;
    }

    public List<PolygonOptions> getPolygons() {
        return polygons;
    }
}
