/*
 * Holds one AMapLocationClient for the singleton's lifetime and turns the map search services'
 * listener callbacks into Observables. The constructor seeds the cached location, attaches the
 * listener and only then starts locating; finishLocation is where the client is stopped and
 * released. Each search builds a fresh search object inside Observable.create, so nothing is sent
 * until someone subscribes, and each subscriber triggers its own request.
 */
package com.syrelio.driver.data.amap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.syrelio.driver.event.MapEvent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Emitter;
import rx.Observable;

/**
 * Locates the device from construction on, keeps the last location and posts each one as
 * MapEvent 205; the searches run on the map search services. The last location starts as the
 * device's last known one, so it is never null.
 */
@Singleton
public class AMapManager implements AMapSource {

  /**
   * Result code the search listeners accept as success; any other code ends the stream with an
   * IllegalStateException naming that code.
   */
  private static final int SEARCH_SUCCESS = 1000;
  /** Reverse geocoding looks for an address within this many metres. */
  private static final float GEOCODE_RADIUS = 200;

  private final Context mContext;
  private final AMapLocationClient mLocationClient;
  private AMapLocation mLastLocation;

  @Inject
  public AMapManager(Context context) {
    mContext = context;
    mLocationClient = new AMapLocationClient(context);
    mLastLocation = mLocationClient.getLastKnownLocation();
    mLocationClient.setLocationListener(location -> {
      // The cache is updated before the event is posted, so while the event is handled
      // getLastLocation already holds this fix or a newer one.
      mLastLocation = location;
      EventBus.getDefault().post(new MapEvent(205, location));
    });
    mLocationClient.startLocation();
  }

  @Override
  public AMapLocation getLastLocation() {
    return mLastLocation;
  }

  @Override
  public AMapLocationClient getLocationClient() {
    return mLocationClient;
  }

  @Override
  public void finishLocation() {
    // Stops updates before releasing the client; mLastLocation is not cleared, so getLastLocation
    // keeps returning the final fix.
    mLocationClient.stopLocation();
    mLocationClient.onDestroy();
  }

  @Override
  public Observable<RegeocodeAddress> geocodeSearch(LatLng latLng) {
    // Emits one address and then completes, or emits one error; LATEST backpressure keeps only the
    // newest pending item.
    return Observable.create(emitter -> {
      GeocodeSearch search = new GeocodeSearch(mContext);
      search.setOnGeocodeSearchListener((address, code) -> {
        if (code == SEARCH_SUCCESS) {
          emitter.onNext(address);
          emitter.onCompleted();
        } else {
          emitter.onError(new IllegalStateException("geocode search failed: " + code));
        }
      });
      // The listener is attached before the asynchronous request so the reply has somewhere to go;
      // latitude stays first, e.g. LatLng(31.2, 121.4) becomes LatLonPoint(31.2, 121.4).
      search.getFromLocationAsyn(new LatLonPoint(latLng.latitude, latLng.longitude), GEOCODE_RADIUS);
    }, Emitter.BackpressureMode.LATEST);
  }

  @Override
  public Observable<DriveRouteResult> routeSearch(LatLonPoint start, LatLonPoint end) {
    return Observable.create(emitter -> {
      RouteSearch search = new RouteSearch(mContext);
      search.setRouteSearchListener((result, code) -> {
        if (code == SEARCH_SUCCESS) {
          emitter.onNext(result);
          emitter.onCompleted();
        } else {
          emitter.onError(new IllegalStateException("route search failed: " + code));
        }
      });
      search.calculateDriveRouteAsyn(start, end);
    }, Emitter.BackpressureMode.LATEST);
  }
}
