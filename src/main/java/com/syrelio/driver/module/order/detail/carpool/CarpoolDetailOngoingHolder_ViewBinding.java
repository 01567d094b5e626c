/*
 * Binds the views of an ongoing-carpool-order layout onto the fields of a
 * CarpoolDetailOngoingHolder and routes their taps to the holder's single onClick(View) method.
 * The constructor looks up each view under the given source view and casts it to the field's type.
 * For tappable views it also attaches a debouncing listener that passes the tapped view on, so
 * onClick must tell buttons apart by view id. The tappable views are kept in this object so unbind
 * can detach their listeners. unbind works only once, and afterwards every holder field bound here
 * is null.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.SlideView;

public class CarpoolDetailOngoingHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private CarpoolDetailOngoingHolder target;

  /**
   * This and the other m…View fields below keep the tappable views only so unbind can clear their
   * click listeners; nothing else reads them.
   */
  private View mGpsView;

  private View mCallView;

  private View mTvTag1View;

  private View mTvTag2View;

  private View mReceiptConfirmView;

  private View mSequenceCompleteView;

  private View mCollapseView;

  private View mCashView;

  private View mParcelView;

  /**
   * iv_location gets a listener but no holder field, so unbind only clears its listener.
   */
  private View mLocationView;

  /**
   * Each required lookup throws if the id is missing under source or the view has a different
   * type; the quoted strings name the field or method in that error message.
   */
  public CarpoolDetailOngoingHolder_ViewBinding(final CarpoolDetailOngoingHolder target,
      View source) {
    this.target = target;

    // The shared local is reused for each tappable element: it is looked up once, cast into the
    // holder field, remembered for unbind, then given its listener.
    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mTvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'mTvLeave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gps, "field 'mIvGps' and method 'onClick'");
    target.mIvGps = Utils.castView(view, R.id.iv_gps, "field 'mIvGps'", ImageView.class);
    mGpsView = view;
    // DebouncingOnClickListener ignores taps that follow too closely on a previous one, then calls
    // doClick, which hands the tapped view to the holder's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvCall' and method 'onClick'");
    target.mIvCall = Utils.castView(view, R.id.iv_phone, "field 'mIvCall'", ImageView.class);
    mCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    view = Utils.findRequiredView(source, R.id.tvTag1, "field 'tvTag1' and method 'onClick'");
    target.tvTag1 = Utils.castView(view, R.id.tvTag1, "field 'tvTag1'", TextView.class);
    mTvTag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTag2, "field 'tvTag2' and method 'onClick'");
    target.tvTag2 = Utils.castView(view, R.id.tvTag2, "field 'tvTag2'", TextView.class);
    mTvTag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlPasList = Utils.findRequiredViewAsType(source, R.id.ll_pas_list, "field 'mLlPasList'", LinearLayout.class);
    target.mRvPasList = Utils.findRequiredViewAsType(source, R.id.rv_pas_list, "field 'mRvPasList'", RecyclerView.class);
    target.mLlReceiptConfirm = Utils.findRequiredViewAsType(source, R.id.ll_receipt_confirm, "field 'mLlReceiptConfirm'", LinearLayout.class);
    target.mEtReceiptConfirm = Utils.findRequiredViewAsType(source, R.id.et_receipt_confirm, "field 'mEtReceiptConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_receipt_confirm, "field 'mTvReceiptConfirm' and method 'onClick'");
    target.mTvReceiptConfirm = Utils.castView(view, R.id.tv_receipt_confirm, "field 'mTvReceiptConfirm'", TextView.class);
    mReceiptConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sequence_complete, "field 'mTvSequenceComplete' and method 'onClick'");
    target.mTvSequenceComplete = Utils.castView(view, R.id.tv_sequence_complete, "field 'mTvSequenceComplete'", TextView.class);
    mSequenceCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCollapse = Utils.findRequiredViewAsType(source, R.id.llCollapse, "field 'llCollapse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCollapse, "field 'ivCollapse' and method 'onClick'");
    target.ivCollapse = Utils.castView(view, R.id.ivCollapse, "field 'ivCollapse'", ImageView.class);
    mCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tvCash id is taken from com.zenmevex.swift.driver.R rather than this package's R, so
    // that resource class must hold the id the inflated layout uses.
    view = Utils.findRequiredView(source, com.zenmevex.swift.driver.R.id.tvCash, "field 'tvCash' and method 'onClick'");
    target.tvCash = Utils.castView(view, com.zenmevex.swift.driver.R.id.tvCash, "field 'tvCash'", TextView.class);
    mCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // dividerCash is bound as a plain View, with no cast and no listener.
    target.dividerCash = Utils.findRequiredView(source, R.id.dividerCash, "field 'dividerCash'");
    view = Utils.findRequiredView(source, R.id.ivParcel, "field 'ivParcel' and method 'onClick'");
    target.ivParcel = Utils.castView(view, R.id.ivParcel, "field 'ivParcel'", CircleImageView.class);
    mParcelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the method is bound here: iv_location has no holder field, but its tap still reaches
    // onClick.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    mLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before clearing the field makes any later unbind call see null
    // and throw IllegalStateException instead of running twice.
    CarpoolDetailOngoingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so holder code that runs after unbind sees null views.
    target.mIvAvatar = null;
    target.mTvInfo = null;
    target.mTvPerson = null;
    target.mTvLeave = null;
    target.mIvGps = null;
    target.mIvCall = null;
    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mSlideView = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.mLlPasList = null;
    target.mRvPasList = null;
    target.mLlReceiptConfirm = null;
    target.mEtReceiptConfirm = null;
    target.mTvReceiptConfirm = null;
    target.mTvSequenceComplete = null;
    target.llCollapse = null;
    target.ivCollapse = null;
    target.tvCash = null;
    target.dividerCash = null;
    target.ivParcel = null;

    // Each listener is cleared before its reference is dropped, so these views stop forwarding
    // taps to the holder after unbind.
    mGpsView.setOnClickListener(null);
    mGpsView = null;
    mCallView.setOnClickListener(null);
    mCallView = null;
    mTvTag1View.setOnClickListener(null);
    mTvTag1View = null;
    mTvTag2View.setOnClickListener(null);
    mTvTag2View = null;
    mReceiptConfirmView.setOnClickListener(null);
    mReceiptConfirmView = null;
    mSequenceCompleteView.setOnClickListener(null);
    mSequenceCompleteView = null;
    mCollapseView.setOnClickListener(null);
    mCollapseView = null;
    mCashView.setOnClickListener(null);
    mCashView = null;
    mParcelView.setOnClickListener(null);
    mParcelView = null;
    mLocationView.setOnClickListener(null);
    mLocationView = null;
  }
}
