/*
 * Imitates navigation with timers only. The one instance is replaced when a different application
 * context is passed, and it keeps the last calculated route. startNavi turns the summed
 * point-to-point distance of that route into one delayed arrival callback. Pausing saves the time
 * still left and resuming reschedules it; stopNavi, or a successful new route calculation, cancels
 * the pending arrival.
 */
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the map navigation SDK's AMapNavi (no registry serves the map SDK): one shared
 * instance per application. A route is the straight line through the points it is given; guidance
 * drives it at {@link #getEmulatorNaviSpeed()} km/h, whichever navigation type. Listeners are
 * called back on the main looper: each added listener hears that the engine is ready, then route
 * success or failure, guidance start, and arrival.
 */
public class AMapNavi {
    private static final int EMULATOR = 2;
    /** Route failure code: no start or no end point. */
    private static final int NO_POINTS = -1;

    private static AMapNavi instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable arrival = this::arrive;
    private List<NaviLatLng> route;
    private int routeId;
    private int emulatorNaviSpeed = 60;
    private int naviType;
    private boolean paused;
    private long arrivalAt;
    private long remainingMillis;

    private AMapNavi(Context context) {
        this.context = context;
    }

    public static synchronized AMapNavi getInstance(Context context) {
        Context application = context == null ? null : context.getApplicationContext();
        if (instance == null || (application != null && instance.context != application)) {
            instance = new AMapNavi(application);
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            handler.post(listener::onInitNaviSuccess);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * Combines the route preferences into a strategy code; avoiding and preferring highways at
     * once is refused.
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        if (avoidHighway && prioritiseHighway) {
            throw new IllegalArgumentException("avoidHighway and prioritiseHighway both set");
        }
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /**
     * Routes from the current position of the location device.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        AMapLocation here = new AMapLocationClient(context).getLastKnownLocation();
        return calculateDriveRoute(Collections.singletonList(
                new NaviLatLng(here.getLatitude(), here.getLongitude())), to, wayPoints, strategy);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
                                       List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            handler.post(() -> {
                for (AMapNaviListener listener : listeners) {
                    listener.onCalculateRouteFailure(NO_POINTS);
                    listener.onCalculateRouteFailure(new AMapCalcRouteResult());
                }
            });
            return false;
        }
        stopNavi();
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(to.size() - 1));
        route = points;
        int[] routeIds = {++routeId};
        handler.post(() -> {
            for (AMapNaviListener listener : listeners) {
                listener.onCalculateRouteSuccess(routeIds);
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult());
            }
        });
        return true;
    }

    public boolean startNavi(int naviType) {
        if (route == null) {
            return false;
        }
        stopNavi();
        this.naviType = naviType;
        float metres = 0;
        float[] result = new float[1];
        for (int i = 1; i < route.size(); i++) {
            NaviLatLng a = route.get(i - 1);
            NaviLatLng b = route.get(i);
            Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
            metres += result[0];
        }
        // The single timer stands in for live guidance, and no position updates are reported while
        // driving. For example, 1000 m at 60 km/h is 1000 / (60 / 3.6) × 1000 = 60000 ms until
        // arrival.
        remainingMillis = (long) (metres / (emulatorNaviSpeed / 3.6) * 1000);
        handler.post(() -> {
            for (AMapNaviListener listener : listeners) {
                listener.onStartNavi(naviType);
            }
        });
        schedule();
        return true;
    }

    public void pauseNavi() {
        if (naviType != 0 && !paused) {
            handler.removeCallbacks(arrival);
            remainingMillis = Math.max(0, arrivalAt - SystemClock.uptimeMillis());
            paused = true;
        }
    }

    public void resumeNavi() {
        if (naviType != 0 && paused) {
            paused = false;
            schedule();
        }
    }

    public void stopNavi() {
        handler.removeCallbacks(arrival);
        naviType = 0;
        paused = false;
    }

    public int getEmulatorNaviSpeed() {
        return emulatorNaviSpeed;
    }

    public void setEmulatorNaviSpeed(int emulatorNaviSpeed) {
        this.emulatorNaviSpeed = emulatorNaviSpeed;
    }

    private void schedule() {
        arrivalAt = SystemClock.uptimeMillis() + remainingMillis;
        handler.postDelayed(arrival, remainingMillis);
    }

    private void arrive() {
        int type = naviType;
        naviType = 0;
        for (AMapNaviListener listener : listeners) {
            if (type == EMULATOR) {
                listener.onEndEmulatorNavi();
            }
            listener.onArriveDestination();
        }
    }
}
