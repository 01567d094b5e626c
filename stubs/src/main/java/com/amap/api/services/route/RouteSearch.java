package com.amap.api.services.route;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the map search SDK's RouteSearch (no registry serves the map SDK): a driving route
 * is the straight line between the two points, driven at {@link #SPEED_KILOMETRES_PER_HOUR}; the
 * listener is called back on the main looper with code 1000, or {@link #INVALID_PARAMS} with no
 * result when a point is missing.
 */
public class RouteSearch {
    static final int SPEED_KILOMETRES_PER_HOUR = 40;
    static final int INVALID_PARAMS = 1901;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(LatLonPoint start, LatLonPoint end) {
        handler.post(() -> {
            DriveRouteResult route = null;
            if (start != null && end != null) {
                float[] metres = new float[1];
                Location.distanceBetween(start.getLatitude(), start.getLongitude(),
                        end.getLatitude(), end.getLongitude(), metres);
                // At 40 km/h (11.1 m/s), 1000 m takes 90 s; the real SDK times the road route
                // instead.
                route = new DriveRouteResult(start, end, metres[0],
                        (long) (metres[0] / (SPEED_KILOMETRES_PER_HOUR / 3.6)));
            }
            if (listener != null) {
                listener.onDriveRouteSearched(route, route == null ? INVALID_PARAMS : 1000);
            }
        });
    }

    public interface OnRouteSearchListener {
        void onDriveRouteSearched(DriveRouteResult result, int code);
    }
}
