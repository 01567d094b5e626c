package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's AMap (no registry serves the map SDK). There is no renderer: the
 * map keeps the overlays added to it, so what the code draws can be read back. The camera starts
 * where the SDK's does; turning my-location on locates once through the location device and
 * centres the camera there on the main looper, keeping the zoom, and tells the camera listener.
 */
public class AMap {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CircleOptions> circles = new ArrayList<>();
    private final List<PolygonOptions> polygons = new ArrayList<>();
    private final List<TileOverlayOptions> tileOverlays = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraChangeListener;
    private final Runnable locate = () -> {
        AMapLocation here = new AMapLocationClient(null).getLastKnownLocation();
        moveCamera(new CameraPosition(new LatLng(here.getLatitude(), here.getLongitude()), cameraPosition.zoom));
    };

    /**
     * The SDK returns a Circle handle here; this stub returns nothing and only keeps the options.
     */
    public void addCircle(CircleOptions options) {
        circles.add(options);
    }

    /**
     * Likewise the SDK returns a Polygon; here the options are only kept.
     */
    public void addPolygon(PolygonOptions options) {
        polygons.add(options);
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        tileOverlays.add(options);
        return new TileOverlay(tileOverlays, options);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        handler.removeCallbacks(locate);
        if (enabled) {
            handler.post(locate);
        }
    }

    public List<CircleOptions> getCircles() {
        return circles;
    }

    public List<PolygonOptions> getPolygons() {
        return polygons;
    }

    public List<TileOverlayOptions> getTileOverlays() {
        return tileOverlays;
    }

    private void moveCamera(CameraPosition position) {
        cameraPosition = position;
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
            cameraChangeListener.onCameraChangeFinish(position);
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
