/*
 * Access to AMap location, reverse geocoding and driving route search, with search results
 * returned as RxJava Observables.
 */
package com.syrelio.driver.data.amap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.route.DriveRouteResult;

import rx.Observable;

public interface AMapSource {

    AMapLocation getLastLocation();

    AMapLocationClient getLocationClient();

    void finishLocation();

    Observable<RegeocodeAddress> geocodeSearch(LatLng latLng);

    /**
     * Takes search-service LatLonPoint ends, unlike geocodeSearch, which takes a map LatLng.
     */
    Observable<DriveRouteResult> routeSearch(
            LatLonPoint start,
            LatLonPoint end
    );

}
