/*
 * Looks up the slider and label in an inflated view and stores them in the fragment's fields, then
 * clears them on unbind.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class VolumeFragment_ViewBinding implements Unbinder {
  private VolumeFragment target;

  public VolumeFragment_ViewBinding(VolumeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.mSbVolume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'mSbVolume'", SeekBar.class);
    target.mTvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
  }

  @Override
  public void unbind() {
    VolumeFragment target = this.target;
    // Only the first unbind works; target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSbVolume = null;
    target.mTvVolume = null;
  }
}
