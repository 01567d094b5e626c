/*
 * setDetailInfo is the entry point on each refresh. It stores the detail, gives the main status to
 * the presenter, reloads the adapter, and runs pickActive and then showActive. showActive pushes
 * the chosen passenger, its order id and its list index into the presenter before it fills the
 * header. The presenter holds the shared state: the slide, phone, navigation, cash and receipt
 * actions all read its active passenger, and the adapter highlights the row that is that same
 * object. Sequence mode lets the driver swap rows locally; tv_sequence_complete sends a copy of
 * the reordered list, and afterSequenceChange leaves the mode.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.syrelio.driver.R;
import com.syrelio.driver.config.CarpoolStatus;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.module.heatmap.MapNavigationActivity;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.SlideView;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拼车单进行中的面板：上方是当前操作的乘客和滑动按钮，下方是全部乘客列表。
 * 接乘客阶段（主单状态低于500）按顺序操作第一个未上车的乘客，送乘客阶段操作司机点选的乘客。
 */
public class CarpoolDetailOngoingHolder {

    /**
     * These are filled by ButterKnife.bind in the constructor and stay null until then.
     */
    @BindView(R.id.iv_avatar) CircleImageView mIvAvatar;
    @BindView(R.id.tv_info) TextView mTvInfo;
    @BindView(R.id.tv_person) TextView mTvPerson;
    @BindView(R.id.tv_leave) TextView mTvLeave;
    @BindView(R.id.iv_gps) ImageView mIvGps;
    @BindView(R.id.iv_phone) ImageView mIvCall;
    @BindView(R.id.tv_time) TextView mTvTime;
    @BindView(R.id.tv_status) TextView mTvStatus;
    @BindView(R.id.tv_start) TextView mTvStart;
    @BindView(R.id.tv_end) TextView mTvEnd;
    @BindView(R.id.slide_view) SlideView mSlideView;
    @BindView(R.id.tvTag1) TextView tvTag1;
    @BindView(R.id.tvTag2) TextView tvTag2;
    @BindView(R.id.ll_pas_list) LinearLayout mLlPasList;
    @BindView(R.id.rv_pas_list) RecyclerView mRvPasList;
    @BindView(R.id.ll_receipt_confirm) LinearLayout mLlReceiptConfirm;
    @BindView(R.id.et_receipt_confirm) EditText mEtReceiptConfirm;
    @BindView(R.id.tv_receipt_confirm) TextView mTvReceiptConfirm;
    @BindView(R.id.tv_sequence_complete) TextView mTvSequenceComplete;
    @BindView(R.id.llCollapse) LinearLayout llCollapse;
    @BindView(R.id.ivCollapse) ImageView ivCollapse;
    @BindView(com.zenmevex.swift.driver.R.id.tvCash) TextView tvCash;
    @BindView(R.id.dividerCash) View dividerCash;
    @BindView(R.id.ivParcel) CircleImageView ivParcel;

    private final View mView;
    private final CarpoolOrderDetailPresenter mPresenter;
    /**
     * Used for toasts, for the payment screen and for the location view.
     */
    private final CarpoolOrderDetailFragment mFragment;
    private final PasAdapter mAdapter;
    /**
     * The last detail passed to setDetailInfo. It is null before the first call, and the location
     * button checks for that.
     */
    private DetailPasListEntity mDetail;
    /**
     * Kept non-null because the adapter calls equals on it; setNewAddPasId turns null into the
     * empty string.
     */
    private String mNewAddPasId = "";
    /**
     * True while the driver reorders rows. During this time the adapter shows up and down arrows
     * and tvTag2 stays hidden.
     */
    private boolean mSequenceMode;

    public CarpoolDetailOngoingHolder(View view, String mainUuid, CarpoolOrderDetailPresenter presenter,
                                      CarpoolOrderDetailFragment fragment) {
        mView = view;
        mPresenter = presenter;
        mFragment = fragment;
        // Binding must come first, because the adapter and listeners below are attached to bound
        // fields such as mRvPasList and mSlideView.
        ButterKnife.bind(this, view);
        mAdapter = new PasAdapter(view.getContext());
        mAdapter.setOnItemClickListener((position, v, pas) -> {
            // 送乘客阶段点选的乘客成为当前操作的乘客
            mPresenter.setClickPas(pas);
            // showActive receives whatever the presenter reports as active after setClickPas, not
            // the tapped item itself.
            showActive(mPresenter.getActivePas());
        });
        // Up swaps a row with the one above and down with the one below. move ignores steps past
        // either end: for example, down on the last of three rows gives to = 3, and nothing
        // happens.
        mAdapter.setOnClickListener(R.id.tv_pas_up, (position, v, pas) -> move(position, position - 1));
        mAdapter.setOnClickListener(R.id.tv_pas_down, (position, v, pas) -> move(position, position + 1));
        mRvPasList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRvPasList.setAdapter(mAdapter);
        // Sliding sends an empty code, while the receipt button sends the typed code through this
        // same presenter call.
        mSlideView.setOnSlideListener(() -> mPresenter.switchBtnStatus(""));
    }

    public void setVisible(boolean visible) {
        mView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDetailInfo(DetailPasListEntity detail) {
        mDetail = detail;
        int mainStatus = detail.getMainJoinStatus();
        // The presenter gets the main status before any passenger is chosen; pickActive uses the
        // same value to choose between the pick-up and drop-off rules.
        mPresenter.setMainOrderStatus(mainStatus);
        // A null list is treated as empty, so pickActive returns null and showActive hides the
        // slide button.
        List<DetailPasListEntity.ListPasInfoBean> list = detail.getOrderInfoList() == null
                ? new ArrayList<>() : detail.getOrderInfoList();
        // 只在接乘客阶段可以调整顺序
        tvTag2.setVisibility(!mSequenceMode && mainStatus < CarpoolStatus.CARPOOL_ORDER_JOIN_START
                ? View.VISIBLE : View.GONE);
        // The adapter must hold the list before the active passenger is chosen, because showActive
        // looks up the passenger's index in the adapter's list.
        mAdapter.setAll(list);
        // Any partly typed receipt code is cleared on each refresh.
        mEtReceiptConfirm.setText("");
        showActive(pickActive(mainStatus, list));
    }

    /**
     * 接乘客阶段取顺序上第一个未上车的乘客；送乘客阶段保留原来操作的乘客，直到其付款，再取第一个未付款的乘客
     */
    private DetailPasListEntity.ListPasInfoBean pickActive(int mainStatus,
                                                         List<DetailPasListEntity.ListPasInfoBean> list) {
        // A main status at or above CARPOOL_ORDER_JOIN_START means drop-off. A passenger then
        // counts as pending until CHILD_PAID; during pick-up, a passenger counts as pending until
        // PICK.
        boolean sending = mainStatus >= CarpoolStatus.CARPOOL_ORDER_JOIN_START;
        int limit = sending ? CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_PAID : CarpoolStatus.CARPOOL_ORDER_JOIN_PICK;
        DetailPasListEntity.ListPasInfoBean current = mPresenter.getActivePas();
        // The match is by order id rather than by reference, because each refresh delivers new
        // objects. For example, a passenger the driver chose earlier stays active until their
        // status reaches CHILD_PAID.
        if (sending && current != null) {
            for (DetailPasListEntity.ListPasInfoBean pas : list) {
                if (pas.getOrderUuid().equals(current.getOrderUuid()) && pas.getJoinStatus() < limit) {
                    return pas;
                }
            }
        }
        // During pick-up this loop alone decides, so the list order is the order in which
        // passengers are handled.
        for (DetailPasListEntity.ListPasInfoBean pas : list) {
            if (pas.getJoinStatus() < limit) {
                return pas;
            }
        }
        // When nobody is pending, the last row becomes active; an empty list gives null.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Pushes the passenger into the presenter and then redraws. The adapter refresh is what moves
     * the highlight, since onBind compares each row with the presenter's active passenger.
     */
    private void showActive(DetailPasListEntity.ListPasInfoBean pas) {
        mPresenter.setActivePas(pas);
        mPresenter.setOrderUuid(pas == null ? null : pas.getOrderUuid());
        // indexOf uses equals; a passenger that is not in the list, such as null, gives -1.
        mPresenter.setActivePosition(mAdapter.getList().indexOf(pas));
        mAdapter.notifyDataSetChanged();
        // Returns the slide button to its start for every newly shown passenger and every refresh.
        mSlideView.reset();
        if (pas == null) {
            mSlideView.setVisibility(View.GONE);
            return;
        }
        Context context = mView.getContext();
        // Any type other than 3 is shown as a parcel, with the parcel icon, the sender's phone and
        // no seat count.
        boolean parcel = pas.getTypeModule() != 3;
        mIvAvatar.setVisibility(parcel ? View.GONE : View.VISIBLE);
        ivParcel.setVisibility(parcel ? View.VISIBLE : View.GONE);
        mTvInfo.setText(context.getString(R.string.carpool_pas_tail,
                tail(parcel ? pas.getSenderMobile() : pas.getPassengerMobile())));
        mTvPerson.setText(parcel ? context.getString(R.string.carpool_parcel)
                : context.getString(R.string.carpool_pas_seat, pas.getActualPasNum()));
        mTvTime.setText(context.getString(R.string.carpool_sequence_index, pas.getHandleSequence()));
        mTvStart.setText(context.getString(R.string.carpool_start, pas.getOriginAddress()));
        mTvEnd.setText(context.getString(R.string.carpool_end, pas.getDestAddress()));
        int status = pas.getJoinStatus();
        // 未上车时显示到上车点的直线距离，上车后显示到终点的
        LatLng current = mPresenter.getCurrentLatLng();
        boolean picked = status >= CarpoolStatus.CARPOOL_ORDER_JOIN_PICK;
        // Without a current location, the distance line is hidden rather than shown as zero.
        mTvLeave.setVisibility(current == null ? View.GONE : View.VISIBLE);
        if (current != null) {
            mTvLeave.setText(context.getString(picked ? R.string.carpool_leave_end : R.string.carpool_leave_start,
                    distance(current, picked ? pas.getDestLat() : pas.getOriginLat(),
                            picked ? pas.getDestLng() : pas.getOriginLng())));
        }
        mTvStatus.setText(statusText(status));
        int slideText = slideText(status);
        // A slideText of 0 hides the button, so statuses with no slide step offer no action there.
        mSlideView.setVisibility(slideText == 0 ? View.GONE : View.VISIBLE);
        if (slideText != 0) {
            mSlideView.setText(context.getString(slideText));
        }
        // At ARRIVE, both the slide button and the code field are shown; the two differ only in
        // the code they send to switchBtnStatus.
        mLlReceiptConfirm.setVisibility(status == CarpoolStatus.CARPOOL_ORDER_JOIN_ARRIVE ? View.VISIBLE : View.GONE);
        // The cash button and its divider appear together, only at CHILD_CASH.
        int cash = status == CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_CASH ? View.VISIBLE : View.GONE;
        tvCash.setVisibility(cash);
        dividerCash.setVisibility(cash);
    }

    public void resetBtnDisplay() {
        mSlideView.reset();
    }

    /**
     * Shows the success toast and asks the presenter for fresh detail. afterSequenceChange is what
     * leaves sequence mode.
     */
    public void changeSuccess() {
        mFragment.toast(R.string.carpool_sequence_success);
        mPresenter.getListDetails();
    }

    /**
     * Leaves sequence mode: it hides the done button, shows tvTag2 again and redraws the rows
     * without arrows.
     */
    public void afterSequenceChange() {
        mSequenceMode = false;
        mTvSequenceComplete.setVisibility(View.GONE);
        tvTag2.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Rows redraw so that the new tag appears on the row whose order id equals this value; null
     * clears the tag.
     */
    public void setNewAddPasId(String passengerUuid) {
        mNewAddPasId = passengerUuid == null ? "" : passengerUuid;
        mAdapter.notifyDataSetChanged();
    }

    private void move(int from, int to) {
        // Out-of-range targets are ignored, so the top row cannot move up and the bottom row
        // cannot move down.
        if (to < 0 || to >= mAdapter.getList().size()) {
            return;
        }
        Collections.swap(mAdapter.getList(), from, to);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_gps, R.id.iv_phone, R.id.tvTag1, R.id.tvTag2, R.id.tv_receipt_confirm,
            R.id.tv_sequence_complete, R.id.ivCollapse, R.id.tvCash, R.id.ivParcel, R.id.iv_location})
    public void onClick(View view) {
        // Read once before the switch. Buttons that need a passenger do nothing while it is null.
        DetailPasListEntity.ListPasInfoBean pas = mPresenter.getActivePas();
        switch (view.getId()) {
            case R.id.iv_gps: {
                // 未上车时导航去上车点，上车后导航去下车点
                LatLng current = mPresenter.getCurrentLatLng();
                if (pas == null || current == null) {
                    return;
                }
                // Uses the same PICK threshold as the header's distance line, so navigation and
                // the distance point to the same place.
                boolean picked = pas.getJoinStatus() >= CarpoolStatus.CARPOOL_ORDER_JOIN_PICK;
                MapNavigationActivity.start(view.getContext(), new NaviLatLng(current.latitude, current.longitude),
                        picked ? new NaviLatLng(pas.getDestLat(), pas.getDestLng())
                                : new NaviLatLng(pas.getOriginLat(), pas.getOriginLng()));
                break;
            }
            case R.id.iv_phone:
            // The parcel icon reaches the same contact action as the phone button.
            case R.id.ivParcel:
                if (pas != null) {
                    mPresenter.setClickPas(pas);
                    mPresenter.callPassenger();
                }
                break;
            case R.id.tvTag1:
                mPresenter.getAllReceiptCode();
                break;
            case R.id.tvTag2:
                // Entering sequence mode only changes the local display; nothing is sent until
                // tv_sequence_complete.
                mSequenceMode = true;
                tvTag2.setVisibility(View.GONE);
                mTvSequenceComplete.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_sequence_complete:
                // A copy is sent, so later swaps on screen cannot change the list already handed
                // to the presenter.
                mPresenter.sequenceChange(new ArrayList<>(mAdapter.getList()));
                break;
            case R.id.tv_receipt_confirm: {
                // Whitespace is trimmed, so a code made only of spaces counts as empty and shows
                // the hint instead.
                String code = mEtReceiptConfirm.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    mFragment.toast(R.string.carpool_receipt_hint);
                } else {
                    mPresenter.switchBtnStatus(code);
                }
                break;
            }
            case R.id.ivCollapse:
                // Toggles the passenger list, and the arrow is turned 180 degrees while the list
                // is hidden.
                boolean collapse = mLlPasList.getVisibility() == View.VISIBLE;
                mLlPasList.setVisibility(collapse ? View.GONE : View.VISIBLE);
                ivCollapse.setRotation(collapse ? 180 : 0);
                break;
            case R.id.tvCash:
                if (pas != null) {
                    // Opens payment with the active passenger's own fare and order id.
                    mFragment.showPayment(pas.getTotalFare(), pas.getOrderUuid());
                }
                break;
            case R.id.iv_location:
                // Nothing happens until the first setDetailInfo has stored a detail.
                if (mDetail != null) {
                    mFragment.carpoolLocation(mDetail);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 两点间的球面距离，单位公里
     */
    private static double distance(LatLng from, double lat, double lng) {
        double dLat = Math.toRadians(lat - from.latitude);
        double dLng = Math.toRadians(lng - from.longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from.latitude))
                * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
        // Haversine formula with an Earth radius of 6371 km. For example, 0.01 degree of longitude
        // at the equator gives about 1.11 km.
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /**
     * Null gives an empty string, an 11-digit number gives its last four digits, and four
     * characters or fewer are returned whole.
     */
    public static String tail(String mobile) {
        if (mobile == null) {
            return "";
        }
        return mobile.length() <= 4 ? mobile : mobile.substring(mobile.length() - 4);
    }

    /**
     * 乘客拼单状态的文字
     */
    public static int statusText(int joinStatus) {
        // Both paid statuses share one text, and any status without a case falls to the arranging
        // text.
        switch (joinStatus) {
            case CarpoolStatus.CARPOOL_ORDER_JOIN_ARRIVE:
                return R.string.carpool_status_wait;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_COME_OVER:
                return R.string.carpool_status_come;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_PICK:
                return R.string.carpool_status_pick;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_START:
                return R.string.carpool_status_start;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_POSTPAID:
                return R.string.carpool_status_postpaid;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_CASH:
                return R.string.carpool_status_cash;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_PAID:
            case CarpoolStatus.CARPOOL_ORDER_JOIN_MAIN_PAID:
                return R.string.carpool_status_paid;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_COMPLETE:
                return R.string.carpool_status_complete;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_EVALUATR:
                return R.string.carpool_status_evaluate;
            default:
                return R.string.carpool_status_arrange;
        }
    }

    /**
     * 滑动按钮的文字，0 表示该状态没有滑动操作
     */
    private static int slideText(int joinStatus) {
        // Statuses that are not listed return 0, so the header hides the slide button for them.
        // For example, COME_OVER shows the arrive text, and ARRIVE shows the pick-up text.
        switch (joinStatus) {
            case CarpoolStatus.CARPOOL_ORDER_JOIN_SUBMIT:
            case CarpoolStatus.CARPOOL_ORDER_JOIN_ARRANGE:
                return R.string.carpool_slide_depart;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_COME_OVER:
                return R.string.carpool_slide_arrive;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_ARRIVE:
                return R.string.carpool_slide_pick;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_START:
                return R.string.carpool_slide_drop;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_POSTPAID:
                return R.string.carpool_slide_fee;
            default:
                return 0;
        }
    }

    /**
     * 乘客列表：当前操作的乘客高亮，新加入的乘客带“新”字，调整顺序时显示上移、下移
     */
    private class PasAdapter extends SuperAdapter<DetailPasListEntity.ListPasInfoBean> {

        PasAdapter(Context context) {
            // Starts empty; setDetailInfo fills it through setAll.
            super(context, new ArrayList<>(), R.layout.carpool_item_pas);
        }

        /**
         * Returns the live backing list, so move swaps displayed rows in place and showActive
         * finds indexes in what is on screen.
         */
        List<DetailPasListEntity.ListPasInfoBean> getList() {
            return mList;
        }

        @Override
        public void onBind(SuperViewHolder holder, int viewType, int layoutPosition,
                           DetailPasListEntity.ListPasInfoBean item) {
            boolean parcel = item.getTypeModule() != 3;
            // Rows are numbered from 1 by position, so after a swap the numbers follow the new
            // order.
            holder.setText(R.id.tv_pas_name, (layoutPosition + 1) + ". " + getContext().getString(
                    R.string.carpool_pas_tail, tail(parcel ? item.getSenderMobile() : item.getPassengerMobile())));
            holder.setText(R.id.tv_pas_status, getContext().getString(statusText(item.getJoinStatus())));
            holder.setVisibility(R.id.tv_pas_new, mNewAddPasId.equals(item.getOrderUuid()) ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.tv_pas_up, mSequenceMode ? View.VISIBLE : View.GONE);
            holder.setVisibility(R.id.tv_pas_down, mSequenceMode ? View.VISIBLE : View.GONE);
            // This is a reference comparison: a row is highlighted only when it is the very object
            // the presenter holds, which pickActive always takes from the current list.
            holder.itemView.setSelected(item == mPresenter.getActivePas());
        }
    }
}
