/*
 * Binds the views of a MergerHolderFragment layout to the fragment's fields and later releases
 * them. The constructor looks up each of 18 ids in the given source view and casts the result to
 * the field's type. unbind sets the same 18 fields back to null and may run only once per binding
 * object.
 */
package com.syrelio.driver.module.merger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public final class MergerHolderFragment_ViewBinding implements Unbinder {
  private MergerHolderFragment target;

  public MergerHolderFragment_ViewBinding(MergerHolderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or has the wrong view type,
    // and the quoted field name appears in that error. Field names do not always follow the ids
    // (mIvTitleIcon uses iv_popup_title_icon), so renaming an id in the layout means editing the
    // matching line here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvStartDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_detail, "field 'mTvStartDetail'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mTvEndDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_detail, "field 'mTvEndDetail'", TextView.class);
    target.mTvTagOthers = Utils.findRequiredViewAsType(source, R.id.tv_tag_others, "field 'mTvTagOthers'", TextView.class);
    target.mTvTagPrice = Utils.findRequiredViewAsType(source, R.id.tv_tag_price, "field 'mTvTagPrice'", TextView.class);
    target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", LinearLayout.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvSeatNum = Utils.findRequiredViewAsType(source, R.id.tv_seatNum, "field 'mTvSeatNum'", TextView.class);
    target.llPanel = Utils.findRequiredViewAsType(source, R.id.llPanel, "field 'llPanel'", LinearLayout.class);
    target.mTvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mTvMile'", TextView.class);
    target.mIvTitleIcon = Utils.findRequiredViewAsType(source, R.id.iv_popup_title_icon, "field 'mIvTitleIcon'", ImageView.class);
    target.mTvTagType = Utils.findRequiredViewAsType(source, R.id.tv_tag_type, "field 'mTvTagType'", TextView.class);
    target.mTvTagWeight = Utils.findRequiredViewAsType(source, R.id.tv_tag_weight, "field 'mTvTagWeight'", TextView.class);
    target.mTvTagVolume = Utils.findRequiredViewAsType(source, R.id.tv_tag_volume, "field 'mTvTagVolume'", TextView.class);
    target.mIvGoodsSmall = Utils.findRequiredViewAsType(source, R.id.iv_goods_small, "field 'mIvGoodsSmall'", ImageView.class);
    target.mIvGoodsLarge = Utils.findRequiredViewAsType(source, R.id.iv_goods_large, "field 'mIvGoodsLarge'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a second unbind finds null and
    // throws, instead of clearing the fields again.
    MergerHolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field reads null, so fragment code that touches these views after
    // unbind fails with a NullPointerException; the fragment also stops referencing the old view
    // hierarchy.
    target.mTvTitle = null;
    target.mTvStart = null;
    target.mTvStartDetail = null;
    target.mTvEnd = null;
    target.mTvEndDetail = null;
    target.mTvTagOthers = null;
    target.mTvTagPrice = null;
    target.mLayoutMore = null;
    target.mTvMessage = null;
    target.mTvSeatNum = null;
    target.llPanel = null;
    target.mTvMile = null;
    target.mIvTitleIcon = null;
    target.mTvTagType = null;
    target.mTvTagWeight = null;
    target.mTvTagVolume = null;
    target.mIvGoodsSmall = null;
    target.mIvGoodsLarge = null;
  }
}
