package com.syrelio.driver.module.amap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.R;
import com.syrelio.driver.config.CarpoolStatus;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.event.MapEvent;
import com.zenmevex.map.navigation.NavigationFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The map under the carpool detail: it holds the map library's navigation fragment and turns the
 * detail's map events into the library's map events, routing to the stops of the current leg and
 * drawing the fences.
 */
public class AMapFragment extends BaseFragment {

  /** The stops last routed to while shown, so a repeated event does not restart the route. */
  private final List<LatLng> mStops = new ArrayList<>();

  public static AMapFragment newInstance() {
    AMapFragment fragment = new AMapFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_amap, container, false);
    // A restored fragment gets its navigation fragment back from the child fragment manager.
    if (savedInstanceState == null) {
      getChildFragmentManager().beginTransaction()
          .add(R.id.amap_navigation_container, NavigationFragment.Companion.newInstance())
          .commit();
    }
    // This is paired with the unregister in onDestroyView. EventBus throws when the same
    // subscriber registers twice, so a new view must not register before the old one has
    // unregistered.
    EventBus.getDefault().register(this);
    return mView;
  }

  /**
   * Full-screen navigation stops the shared navigation engine when it closes, so the stops the
   * detail posts on its return are routed again.
   */
  @Override
  public void onResume() {
    super.onResume();
    mStops.clear();
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMapEvent(MapEvent event) {
    switch (event.type) {
      case 3001: // 安排车辆
      case 3002: // 赶往上车点
      case 3003: // 拼单开始
      case 3010: // 当前位置与上车点
        // obj2 is the height of the detail's head, which covers the top of the map.
        mView.setPadding(0, (Integer) event.obj2, 0, 0);
        navigate((DetailPasListEntity) event.obj1);
        break;
      case 3011: // 位置更新
        // A position update carries the entity in obj2 and leaves the padding as last set.
        navigate((DetailPasListEntity) event.obj2);
        break;
      case 3004: // 行程完成
        // Forgetting the stops lets the same points start a route again on a later trip.
        mStops.clear();
        post(com.zenmevex.map.event.MapEvent.NAVIGATION_COMPLETE, null, null);
        break;
      case 3050: // 圆形围栏
        post(com.zenmevex.map.event.MapEvent.FENCE_ROUND, event.obj1, event.obj2);
        break;
      case 3051: // 多边形围栏
        post(com.zenmevex.map.event.MapEvent.FENCE_POLYGON, event.obj1, null);
        break;
      default:
        break;
    }
  }

  /**
   * Routes to the pick-up points of the passengers not yet on board or, once all are on board, to
   * the destinations of those not yet arrived, in the list's order.
   */
  private void navigate(DetailPasListEntity entity) {
    List<LatLng> pickUps = new ArrayList<>();
    List<LatLng> dropOffs = new ArrayList<>();
    if (entity.getOrderInfoList() != null) {
      for (DetailPasListEntity.ListPasInfoBean pas : entity.getOrderInfoList()) {
        // Closed orders are left out of the route, whatever their join status.
        if (pas.getCloseStatus() != CarpoolStatus.CARPOOL_ORDER_NORMAL) {
          continue;
        }
        // A join status below PICK means still to be picked up. From PICK up to but not including
        // POSTPAID means on board. At POSTPAID or beyond, the passenger adds no stop.
        if (pas.getJoinStatus() < CarpoolStatus.CARPOOL_ORDER_JOIN_PICK) {
          pickUps.add(new LatLng(pas.getOriginLat(), pas.getOriginLng()));
        } else if (pas.getJoinStatus() < CarpoolStatus.CARPOOL_ORDER_JOIN_POSTPAID) {
          dropOffs.add(new LatLng(pas.getDestLat(), pas.getDestLng()));
        }
      }
    }
    // Pick-ups win. With A waiting and B and C on board, the route is A's pick-up alone, and B's
    // and C's destinations follow once A boards. If neither list has a stop, an empty route is
    // posted, unless the last one was empty too.
    List<LatLng> stops = pickUps.isEmpty() ? dropOffs : pickUps;
    if (sameStops(stops)) {
      return;
    }
    mStops.clear();
    mStops.addAll(stops);
    post(com.zenmevex.map.event.MapEvent.NAVIGATION_START, new ArrayList<>(stops), null);
  }

  /**
   * Lists are equal only when they hold the same points in the same order, compared exactly. Any
   * reordering counts as a change and restarts the route.
   */
  private boolean sameStops(List<LatLng> stops) {
    if (stops.size() != mStops.size()) {
      return false;
    }
    for (int i = 0; i < stops.size(); i++) {
      if (stops.get(i).latitude != mStops.get(i).latitude
          || stops.get(i).longitude != mStops.get(i).longitude) {
        return false;
      }
    }
    return true;
  }

  private void post(int type, Object any1, Object any2) {
    EventBus.getDefault().post(new com.zenmevex.map.event.MapEvent(type, any1, any2, null));
  }
}
