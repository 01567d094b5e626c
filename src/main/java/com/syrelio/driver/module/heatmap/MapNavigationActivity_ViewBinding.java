/*
 * Connects the two view fields of MapNavigationActivity to views in a layout and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view, and the two-argument
 * one searches any given root view.
 */
package com.syrelio.driver.module.heatmap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.syrelio.driver.R;
import com.zenmevex.view.HeadView;

public class MapNavigationActivity_ViewBinding implements Unbinder {
  private MapNavigationActivity target;

  public MapNavigationActivity_ViewBinding(MapNavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapNavigationActivity_ViewBinding(MapNavigationActivity target, View source) {
    this.target = target;

    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.heat_map_navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.heatmap_navi_head, "field 'mHeadView'", HeadView.class);
  }

  @Override
  public void unbind() {
    MapNavigationActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
    target.mHeadView = null;
  }
}
