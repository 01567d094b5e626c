/*
 * Runs turn-by-turn driving guidance between one start point and one end point passed in through
 * the launching intent. The static start method packs both coordinates into extras. onCreate
 * unpacks them into the one-entry sList and eList and registers this screen as a listener on the
 * AMapNavi instance. Route calculation is then requested from onResume and from onInitNaviSuccess,
 * and guidance starts once the int[] success callback fires. Screen pause, resume and destroy are
 * forwarded to both the map view and the navigator, and the navigation view's back click closes
 * the screen.
 */
package com.syrelio.driver.module.heatmap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.zenmevex.view.HeadView;

import java.util.ArrayList;
import java.util.List;

public class MapNavigationActivity extends BaseActivity
    implements AMapNaviListener, AMapNaviViewListener {
  /**
   * Filled by ButterKnife.bind in onCreate before any use, since every lifecycle method below
   * dereferences it.
   */
  @BindView(R.id.heat_map_navi_view)
  AMapNaviView mAMapNaviView;

  @BindView(R.id.heatmap_navi_head)
  HeadView mHeadView;

  /**
   * Set in onCreate from AMapNavi.getInstance; the listener added to it there is removed again in
   * onDestroy.
   */
  private AMapNavi mAMapNavigation;

  /**
   * Start and end points for routing; onCreate adds exactly one point to each, and both
   * calculateDriveRoute calls pass these lists unchanged.
   */
  protected final List<NaviLatLng> sList = new ArrayList<>();
  protected final List<NaviLatLng> eList = new ArrayList<>();

  /**
   * Stays true until the first onResume ends, so the route request there is made once per screen
   * instance even though onResume runs again after every pause.
   */
  private boolean isFirst = true;

  public MapNavigationActivity() {}

  /**
   * The extras keys must match those read in onCreate; for example, a start of 31.2, 121.4 is
   * stored as slat=31.2 and slng=121.4. Both points must be non-null because their coordinates are
   * read here.
   */
  public static void start(Context context, NaviLatLng sNaviLatLng, NaviLatLng eNaviLatLng) {
    Intent starter = new Intent(context, MapNavigationActivity.class);
    Bundle args = new Bundle();
    args.putDouble("slat", sNaviLatLng.getLatitude());
    args.putDouble("slng", sNaviLatLng.getLongitude());
    args.putDouble("elat", eNaviLatLng.getLatitude());
    args.putDouble("elng", eNaviLatLng.getLongitude());
    starter.putExtras(args);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_heatmap_navi);
    ButterKnife.bind(this);
    Bundle args = getIntent().getExtras();
    // Bundle.getDouble returns 0.0 for a missing key, so an intent built without start() yields a
    // point at 0, 0 rather than an error.
    NaviLatLng sNaviLatLng = new NaviLatLng(args.getDouble("slat"), args.getDouble("slng"));
    NaviLatLng eNaviLatLng = new NaviLatLng(args.getDouble("elat"), args.getDouble("elng"));
    KLog.e(sNaviLatLng);
    KLog.e(eNaviLatLng);
    sList.add(sNaviLatLng);
    eList.add(eNaviLatLng);
    mAMapNaviView.onCreate(savedInstanceState);
    mAMapNavigation = AMapNavi.getInstance(getApplicationContext());
    mAMapNavigation.addAMapNaviListener(this);
    // The options are read, changed and written back, so only the settings menu is turned off and
    // the other options keep their current values.
    AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
    options.setSettingMenuEnabled(false);
    mAMapNaviView.setViewOptions(options);
    mAMapNaviView.setAMapNaviViewListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mAMapNaviView.onResume();
    mAMapNavigation.resumeNavi();

    if (isFirst) {
      // 算路只需要调一次
      mAMapNavigation.calculateDriveRoute(sList, eList, null, 10);
    }
    // Cleared after the check so later resumes only resume the view and the navigator.
    isFirst = false;
  }

  @Override
  protected void onPause() {
    super.onPause();
    mAMapNaviView.onPause();
    mAMapNavigation.pauseNavi();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mAMapNaviView.onDestroy();
    // Stopping navigation here ends guidance on the shared instance when the screen closes, and the
    // closed screen stops listening to it.
    mAMapNavigation.stopNavi();
    mAMapNavigation.removeAMapNaviListener(this);
  }

  @Override
  public void onInitNaviFailure() {
    // Only a toast is shown, and the screen stays open with no route.
    toast("导航失败，请重试");
  }

  @Override
  public void onInitNaviSuccess() {
    // Stays 0 if strategyConvert throws, so a route is still requested with that value; otherwise
    // it is the result for the first flag set and the other four cleared.
    int strategy = 0;
    try {
      strategy = mAMapNavigation.strategyConvert(true, false, false, false, false);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Uses the same one-point lists as onResume, with null passed for waypoints.
    mAMapNavigation.calculateDriveRoute(sList, eList, null, strategy);
  }

  /**
   * This and the other empty callbacks take no action on their events; they are present because
   * the listener interfaces declare them.
   */
  @Override
  public void onStartNavi(int i) {}

  @Override
  public void onTrafficStatusUpdate() {}

  @Override
  public void onLocationChange(AMapNaviLocation aMapNaviLocation) {}

  @Override
  public void onGetNavigationText(int i, String s) {}

  @Override
  public void onGetNavigationText(String s) {}

  @Override
  public void onEndEmulatorNavi() {}

  @Override
  public void onArriveDestination() {}

  @Override
  public void onCalculateRouteFailure(int i) {}

  @Override
  public void onReCalculateRouteForYaw() {}

  @Override
  public void onReCalculateRouteForTrafficJam() {}

  @Override
  public void onArrivedWayPoint(int i) {}

  @Override
  public void onGpsOpenStatus(boolean b) {}

  @Override
  public void onNaviInfoUpdate(NaviInfo naviInfo) {}

  @Override
  public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {}

  @Override
  public void updateIntervalCameraInfo(
      AMapNaviCameraInfo aMapNaviCameraInfo,
      AMapNaviCameraInfo aMapNaviCameraInfo1,
      int i) {}

  @Override
  public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {}

  @Override
  public void showCross(AMapNaviCross aMapNaviCross) {}

  @Override
  public void hideCross() {}

  @Override
  public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {}

  @Override
  public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {}

  @Override
  public void hideLaneInfo() {}

  /**
   * Guidance starts only from this int[] overload; the AMapCalcRouteResult overload and both
   * failure callbacks are empty, so a failed calculation leaves the view without guidance.
   */
  @Override
  public void onCalculateRouteSuccess(int[] ints) {
    mAMapNavigation.startNavi(1);
  }

  @Override
  public void notifyParallelRoad(int i) {}

  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {}

  @Override
  public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {}

  @Override
  public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {}

  @Override
  public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {}

  @Override
  public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {}

  @Override
  public void onPlayRing(int i) {}

  @Override
  public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {}

  @Override
  public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {}

  @Override
  public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {}

  @Override
  public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {}

  @Override
  public void onNaviSetting() {}

  @Override
  public void onNaviCancel() {}

  /**
   * Finishing the screen runs onPause and then onDestroy, so navigation is paused and then
   * stopped.
   */
  @Override
  public boolean onNaviBackClick() {
    finish();
    return true;
  }

  @Override
  public void onNaviMapMode(int i) {}

  @Override
  public void onNaviTurnClick() {}

  @Override
  public void onNextRoadClick() {}

  @Override
  public void onScanViewButtonClick() {}

  @Override
  public void onLockMap(boolean b) {}

  @Override
  public void onNaviViewLoaded() {}

  @Override
  public void onMapTypeChanged(int i) {}

  @Override
  public void onNaviViewShowMode(int i) {}

  @Override
  public void showModeCross(AMapModelCross aMapModelCross) {}

  @Override
  public void hideModeCross() {}
}
