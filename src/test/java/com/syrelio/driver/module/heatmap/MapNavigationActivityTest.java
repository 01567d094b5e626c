/*
 * Opens the full-screen navigation screen between two coordinates and follows the navigation
 * engine's callbacks through the event names NavigationRecorder collects in heard. It checks that
 * the start and end lists hold the given points, that the route succeeds and that GPS guidance
 * starts, and that the navigation view's back button finishes the screen. After every screen is
 * closed, a route computed on the shared AMapNavi instance must not start guidance again, which
 * shows the closed screen no longer reacts to the engine.
 */
package com.syrelio.driver.module.heatmap;

import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.syrelio.driver.R;
import com.syrelio.driver.module.order.detail.CarpoolTrip;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.map.NavigationRecorder;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Full-screen navigation from 杭州东站 to 武林广场 on the navigation stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MapNavigationActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @After
    public void close() {
        CarpoolTrip.closeAll();
    }

    @Test
    public void routeFromTheStartToTheEndStartsGpsGuidanceAndBackClosesIt() {
        // Listening starts before the screen launches, so the callbacks from its first route are
        // recorded.
        List<String> heard = NavigationRecorder.listen(RuntimeEnvironment.getApplication());
        MapNavigationActivity screen = CarpoolTrip.launch(MapNavigationActivity.class, context -> MapNavigationActivity
                .start(context, new NaviLatLng(30.290851, 120.212607), new NaviLatLng(30.272157, 120.163882)));
        // The start and end lists hold the points passed to start, in that order, each as its
        // first entry.
        assertEquals("NaviLatLng(30.290851,120.212607)", screen.sList.get(0).toString());
        assertEquals("NaviLatLng(30.272157,120.163882)", screen.eList.get(0).toString());
        await(() -> heard.contains("onStartNavi:1"));
        assertTrue(heard.contains("onCalculateRouteSuccess"));

        // The navigation view's own back button (its first child on the stand-in).
        ((AMapNaviView) screen.findViewById(R.id.heat_map_navi_view)).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());

        // Closed, it no longer starts guidance when the shared engine finds a route.
        CarpoolTrip.closeAll();
        // The counts are taken after closing, so the later checks compare only the events that
        // follow.
        int routes = Collections.frequency(heard, "onCalculateRouteSuccess");
        int guided = Collections.frequency(heard, "onStartNavi:1");
        // A route is asked for straight from the shared engine, with no screen open.
        AMapNavi.getInstance(RuntimeEnvironment.getApplication()).calculateDriveRoute(
                Collections.singletonList(new NaviLatLng(30.272157, 120.163882)), null, 10);
        // Waiting for two more success entries gives any leftover listener time to react before
        // guidance is checked.
        await(() -> Collections.frequency(heard, "onCalculateRouteSuccess") == routes + 2);
        // Idling runs any guidance start that was posted to the main looper, so a missing
        // onStartNavi entry is not just late.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(guided, Collections.frequency(heard, "onStartNavi:1"));
    }
}
