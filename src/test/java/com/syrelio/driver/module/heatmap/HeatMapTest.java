/*
 * Opens the heat map screen for a signed-in driver and reads the heat points held by the map SDK's
 * tile overlay. signIn resets the server, logs in, sets the driver type from the returned
 * businessType and loads the config, all before the screen opens, so the screen sees the driver's
 * line and the config. The test checks the points and the card for the first position. It then
 * moves the camera by calling the fragment's settle callback directly and checks that the overlay
 * is replaced or removed.
 */
package com.syrelio.driver.module.heatmap;

import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.module.order.detail.CarpoolTrip;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.utils.encode.RandomUtil;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The heat map of the seeded taxi driver (13800000006), located at 杭州 by the
 * location stand-in, with the config the launch screen caches.
 */
@RunWith(RobolectricTestRunner.class)
public class HeatMapTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void signIn() {
        TestSupport.server().reset();
        AppComponent app = Application.getAppComponent();
        DriverEntity driver = app.userRepository().reqLogin(RandomUtil.RandomEncrypt("13800000006"),
                RandomUtil.RandomEncrypt("123456")).toBlocking().first();
        // Setting the type before the screen opens decides which line's card the screen shows.
        AppConfig.setDriverType(driver.businessType);
        app.configRepository().getV2Config(true).toBlocking().first();
    }

    @After
    public void close() {
        CarpoolTrip.closeAll();
    }

    @Test
    public void nearbyPointsAreDrawnWhereTheMapSettlesUnderTheCardOfTheDriversLine() {
        FragmentActivity screen = CarpoolTrip.launch(HeatMapActivity.class, HeatMapActivity::start);
        AMap map = ((MapView) screen.findViewById(R.id.heat_map_view)).getMap();
        // The seeded points within the span of a zoom-10 map around 杭州, none of 深圳's.
        await(() -> map.getTileOverlays().size() == 1);
        // The count and the first point's coordinates tie the check to both the number and the
        // order of the points the server returns.
        List<LatLng> points = points(map);
        assertEquals(11, points.size());
        assertEquals(30.27515, points.get(0).latitude, 1e-9);
        assertEquals(120.15615, points.get(0).longitude, 1e-9);
        // The taxi line's own card, not the card for all lines.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.heat_map_card).getVisibility());
        assertEquals("周边3000米内的订单热度，每60秒更新",
                ((TextView) screen.findViewById(R.id.tv_heat_map_card)).getText().toString());

        // The map settling elsewhere replaces the drawn points; where there are none it is clear.
        HeatMapFragment fragment = (HeatMapFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Calling onCameraChangeFinish directly does what the map does when it settles; around
        // this position at zoom 10, two seeded points are in range.
        fragment.onCameraChangeFinish(new CameraPosition(new LatLng(22.5431, 114.0579), 10));
        await(() -> map.getTileOverlays().size() == 1 && points(map).size() == 2);
        // At this position no seeded points are in range, so the overlay is removed rather than
        // left with empty data.
        fragment.onCameraChangeFinish(new CameraPosition(new LatLng(39.90923, 116.397428), 10));
        await(() -> map.getTileOverlays().isEmpty());
    }

    /**
     * This expects exactly one overlay, at index 0, with a HeatmapTileProvider, so call it only
     * after waiting for size() == 1.
     */
    private static List<LatLng> points(AMap map) {
        return ((HeatmapTileProvider) map.getTileOverlays().get(0).getTileProvider()).getData();
    }
}
