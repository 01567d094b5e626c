package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

/**
 * Stand-in for the map search SDK's GeocodeSearch (no registry serves the map SDK): finds the
 * address of a point from the stand-in's POI data file and calls the listener back on the main
 * looper with code 1000 ({@link #INVALID_PARAMS} and no address without a point). The city and
 * area code are those of the nearest place; the address is that place's address when it lies
 * within the radius (metres), else empty.
 */
public class GeocodeSearch {
    static final int INVALID_PARAMS = 1901;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(LatLonPoint point, float radius) {
        handler.post(() -> {
            if (point == null) {
                if (listener != null) {
                    listener.onRegeocodeSearched(null, INVALID_PARAMS);
                }
                return;
            }
            PoiItem nearest = null;
            float nearestMetres = Float.MAX_VALUE;
            float[] result = new float[1];
            for (PoiItem place : PoiData.places()) {
                Location.distanceBetween(point.getLatitude(), point.getLongitude(),
                        place.getLatLonPoint().getLatitude(), place.getLatLonPoint().getLongitude(), result);
                if (result[0] < nearestMetres) {
                    nearest = place;
                    nearestMetres = result[0];
                }
            }
            RegeocodeAddress address = new RegeocodeAddress(
                    nearestMetres <= radius ? nearest.getSnippet() : "", nearest.getCityName(), nearest.getAdCode());
            if (listener != null) {
                listener.onRegeocodeSearched(address, 1000);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeAddress address, int code);
    }
}
