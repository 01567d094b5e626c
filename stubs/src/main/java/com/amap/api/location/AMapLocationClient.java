package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the map location SDK's client (no registry serves the map SDK). The location
 * device is the system property {@code amap.location} = "lat,lng,city,adCode" (default
 * {@link #DEFAULT_LOCATION}), read at every report. Once started, it reports to its listener on the
 * main looper at once and then every {@link #INTERVAL_MILLIS} until stopped.
 */
public class AMapLocationClient {
    private static final String LOCATION_PROPERTY = "amap.location";
    private static final String DEFAULT_LOCATION = "30.274150,120.155150,杭州市,330106";
    static final long INTERVAL_MILLIS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(getLastKnownLocation());
            }
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * The position the device gives now.
     */
    public AMapLocation getLastKnownLocation() {
        // The SDK returns its cached fix or null; this stub rereads the property and throws if
        // malformed.
        String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",");
        if (parts.length != 4) {
            throw new IllegalArgumentException(LOCATION_PROPERTY + " must be lat,lng,city,adCode");
        }
        return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts[2].trim(), parts[3].trim());
    }
}
