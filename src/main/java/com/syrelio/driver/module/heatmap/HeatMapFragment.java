/*
 * Hosts an AMap MapView and forwards the fragment's lifecycle to it and to the presenter. When the
 * camera stops, it asks the presenter for nearby points around the camera target at the zoom
 * truncated to a whole number. The presenter is injected in onAttach, before onCreateView
 * registers the fragment as the camera listener, so mPresenter is already set when the first
 * camera callback arrives. Results come back through drawHeatMap(entity), which swaps the single
 * tile overlay, and through setCardInfo, which shows or hides the info card.
 */
package com.syrelio.driver.module.heatmap;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.HeatMapInfoEntity;
import com.syrelio.driver.data.entity.NearByPointEntity;
import com.zenmevex.view.HeadView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 热力图: the map centres on the driver, and each time the camera settles the heat points around
 * its centre are loaded and drawn as one heat map overlay.
 */
public class HeatMapFragment extends BaseFragment implements HeatMapContract.View,
    AMap.OnCameraChangeListener {

  @Inject
  HeatMapPresenter mPresenter;

  private MapView mMapView;
  private AMap mAMap;
  /**
   * The heat overlay currently on the map, or null when none is drawn. drawHeatMap(entity) removes
   * it before adding a new one.
   */
  private TileOverlay mTileOverlay;
  private View mCardView;
  private TextView mCardText;

  public static HeatMapFragment newInstance() {
    HeatMapFragment fragment = new HeatMapFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection happens here, before any view exists. HeatMapModule passes this fragment on as the
    // contract view, so the presenter talks back to this instance.
    DaggerHeatMapComponent.builder()
        .appComponent(getAppComponent())
        .heatMapModule(new HeatMapModule(this))
        .build()
        .inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_heat_map, container, false);
    HeadView headView = mView.findViewById(R.id.heat_map_head);
    headView.getLeftView().setOnClickListener(v -> requireActivity().finish());
    mCardView = mView.findViewById(R.id.heat_map_card);
    mCardText = mView.findViewById(R.id.tv_heat_map_card);
    mMapView = mView.findViewById(R.id.heat_map_view);
    // The MapView needs onCreate with the saved state before getMap(). onResume, onPause and
    // onDestroyView below forward the rest of its lifecycle.
    mMapView.onCreate(savedInstanceState);
    mAMap = mMapView.getMap();
    mAMap.setOnCameraChangeListener(this);
    mAMap.setMyLocationEnabled(true);
    return mView;
  }

  @Override
  public void onResume() {
    super.onResume();
    mMapView.onResume();
    // The presenter is subscribed only between onResume and onPause, in step with the MapView's
    // own resume and pause.
    mPresenter.subscribe();
  }

  @Override
  public void onPause() {
    super.onPause();
    mMapView.onPause();
    mPresenter.unsubscribe();
  }

  @Override
  public void onDestroyView() {
    // The map is destroyed along with the fragment's view, because it belongs to the inflated
    // layout that onCreateView rebuilds.
    mMapView.onDestroy();
    super.onDestroyView();
  }

  /**
   * Camera moves in progress are ignored, so points are requested only once a pan or zoom has
   * finished.
   */
  @Override
  public void onCameraChange(CameraPosition position) {
  }

  @Override
  public void onCameraChangeFinish(CameraPosition position) {
    // The coordinates are sent as decimal strings and the zoom is truncated toward zero. For
    // example, a target of 31.23, 121.47 at zoom 14.8 sends "31.23", "121.47" and 14.
    mPresenter.getNearByPoint(String.valueOf(position.target.latitude),
        String.valueOf(position.target.longitude), (int) position.zoom);
  }

  /**
   * Replaces the drawn heat map with the given points; no points leave the map clear.
   */
  @Override
  public void drawHeatMap(HeatMapInfoEntity heatMapInfoEntity) {
    // Removing the old overlay first means at most one heat layer is on the map. Without this
    // step, every stop of the camera would add another layer on top.
    if (mTileOverlay != null) {
      mTileOverlay.remove();
      mTileOverlay = null;
    }
    List<LatLng> points = new ArrayList<>();
    // Null coordinates are treated as an empty list.
    if (heatMapInfoEntity.getCoordinates() != null) {
      for (NearByPointEntity point : heatMapInfoEntity.getCoordinates()) {
        points.add(new LatLng(point.getLat(), point.getLng()));
      }
    }
    // The tile provider is built only from a non-empty list, so an empty response ends with the
    // old overlay removed and nothing added.
    if (!points.isEmpty()) {
      HeatmapTileProvider provider = new HeatmapTileProvider.Builder().data(points).build();
      mTileOverlay = mAMap.addTileOverlay(new TileOverlayOptions().tileProvider(provider));
    }
  }

  /**
   * Reloads the heat points around where the map looks now.
   */
  @Override
  public void drawHeatMap() {
    // Treats the current camera as if it had just stopped, so a reload goes through the same
    // request path as a pan or zoom.
    onCameraChangeFinish(mAMap.getCameraPosition());
  }

  @Override
  public void setCardInfo(ConfigValueEntity.HomeBean.HeatMapBean.CardBean cardBean) {
    // A null card and a card that is switched off both hide the card view. Otherwise the range and
    // the interval fill map_heat_card, in that order.
    if (cardBean != null && cardBean.isOn()) {
      mCardText.setText(getString(R.string.map_heat_card, cardBean.getRange(),
          cardBean.getInterval()));
      mCardView.setVisibility(View.VISIBLE);
    } else {
      mCardView.setVisibility(View.GONE);
    }
  }
}
