package com.zenmevex.map.navigation;

import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.AMapFragment;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.map.NavigationRecorder;
import com.zenmevex.map.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The map library's navigation fragment under the carpool detail's map, which
 * hands it the detail's map events (the stops of the current leg and the fences).
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {
    private ActivityController<FragmentActivity> detail;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** Closes the screen, so the map and navigation leave the event bus. */
    @After
    public void closeScreen() {
        detail.pause().stop().destroy();
        // Work posted by the teardown runs before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guidesToTheStopsOfTheLegAndDrawsTheFences() {
        detail = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The recorder listens before the fragment is added, so callbacks from its first route are
        // heard.
        List<String> heard = NavigationRecorder.listen(detail.get());
        detail.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AMapFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        AMap map = ((AMapNaviView) detail.get().findViewById(R.id.navigationView)).getMap();

        // One passenger waits at 武林广场, the other is on board: the leg goes to the pick-up, in
        // emulated guidance; the same stops again do not restart it.
        DetailPasListEntity trip = JSON.parseObject("{\"orderInfoList\":["
                + "{\"joinStatus\":400,\"closeStatus\":0,\"originLat\":30.272157,\"originLng\":120.163882},"
                + "{\"joinStatus\":500,\"closeStatus\":0,\"destLat\":30.290851,\"destLng\":120.212607}]}",
                DetailPasListEntity.class);
        EventBus.getDefault().post(new MapEvent(3010, trip, 120));
        await(() -> heard.contains("onStartNavi:2"));
        EventBus.getDefault().post(new MapEvent(3011, null, trip));
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at 1 after the second post, which is the no-restart rule.
        assertEquals(1, Collections.frequency(heard, "onStartNavi:2"));
        // Back from full-screen navigation, which stops the shared engine, the same stops route again.
        detail.pause().resume();
        EventBus.getDefault().post(new MapEvent(3011, null, trip));
        // A second onStartNavi:2 comes only after the resume.
        await(() -> Collections.frequency(heard, "onStartNavi:2") == 2);
        // At the emulator's 150 km/h, the 0.87 km from here (杭州, the location stand-in's) to the
        // pick-up take 21 s; to the drop-off it would be 6 km.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(heard.contains("onEndEmulatorNavi"));

        EventBus.getDefault().post(new MapEvent(3050, 500, new LatLng(30.27415, 120.15515)));
        // There is no idle between the post and the read, so the circle must be drawn before post
        // returns.
        CircleOptions round = map.getCircles().get(0);
        // A delta of 0 asks for the radius and centre to arrive unchanged.
        assertEquals(500, round.getRadius(), 0);
        assertEquals(30.27415, round.getCenter().latitude, 0);
        // Polygon points come as "lng,lat".
        EventBus.getDefault().post(new MapEvent(3051, Arrays.asList("120.15,30.27", "120.17,30.27", "120.16,30.29")));
        PolygonOptions polygon = map.getPolygons().get(0);
        assertEquals(3, polygon.getPoints().size());
        // From "120.16,30.29", the third point must come out as lat 30.29 and lng 120.16, which
        // shows the halves are swapped.
        assertEquals(30.29, polygon.getPoints().get(2).latitude, 0);
        assertEquals(120.16, polygon.getPoints().get(2).longitude, 0);

        // Once the map is gone, a route on the shared engine no longer starts its guidance.
        detail.get().getSupportFragmentManager().beginTransaction()
                .remove(detail.get().getSupportFragmentManager().getFragments().get(0)).commitNow();
        AMapNavi.getInstance(detail.get()).calculateDriveRoute(
                Collections.singletonList(new NaviLatLng(30.272157, 120.163882)), null, 10);
        shadowOf(Looper.getMainLooper()).idle();
        // The count stays at 2, so the route started on the shared engine led to no guidance.
        assertEquals(2, Collections.frequency(heard, "onStartNavi:2"));
    }
}
