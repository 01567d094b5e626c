/*
 * newInstance stores the order as a JSON string in the arguments under one key, and onCreateView
 * parses it back with fastjson after binding the views. The card then shows the title, addresses,
 * departure time, price, mileage and remark, plus either the seat count or the parcel panel. A
 * typeModule of 3 is taken as a passenger order and any other value as a parcel.
 */
package com.syrelio.driver.module.merger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.alibaba.fastjson.JSON
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseFragment
import com.syrelio.driver.data.entity.CarpoolOrderEntity
import com.syrelio.driver.module.order.detail.carpool.CarpoolDetailOngoingHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 合并订单中一个订单的卡片：乘客订单显示人数，捎货订单显示寄件人
 */
class MergerHolderFragment : BaseFragment() {

    @BindView(R.id.tv_title) lateinit var mTvTitle: TextView
    @BindView(R.id.tv_start) lateinit var mTvStart: TextView
    @BindView(R.id.tv_start_detail) lateinit var mTvStartDetail: TextView
    @BindView(R.id.tv_end) lateinit var mTvEnd: TextView
    @BindView(R.id.tv_end_detail) lateinit var mTvEndDetail: TextView
    @BindView(R.id.tv_tag_others) lateinit var mTvTagOthers: TextView
    @BindView(R.id.tv_tag_price) lateinit var mTvTagPrice: TextView
    @BindView(R.id.layout_more) lateinit var mLayoutMore: LinearLayout
    @BindView(R.id.tv_message) lateinit var mTvMessage: TextView
    @BindView(R.id.tv_seatNum) lateinit var mTvSeatNum: TextView
    @BindView(R.id.llPanel) lateinit var llPanel: LinearLayout
    @BindView(R.id.tv_mile) lateinit var mTvMile: TextView
    @BindView(R.id.iv_popup_title_icon) lateinit var mIvTitleIcon: ImageView
    @BindView(R.id.tv_tag_type) lateinit var mTvTagType: TextView
    @BindView(R.id.tv_tag_weight) lateinit var mTvTagWeight: TextView
    @BindView(R.id.tv_tag_volume) lateinit var mTvTagVolume: TextView
    @BindView(R.id.iv_goods_small) lateinit var mIvGoodsSmall: ImageView
    @BindView(R.id.iv_goods_large) lateinit var mIvGoodsLarge: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.carpool_fragment_merger_holder, container, false)
        ButterKnife.bind(this, mView)
        // Requires arguments set through newInstance; the !! throws when the fragment was created
        // without them.
        val order = JSON.parseObject(arguments!!.getString(KEY_ORDER), CarpoolOrderEntity::class.java)
        // Only 3 counts as passenger, so values such as 1 or 2 take the parcel layout.
        val parcel = order.typeModule != 3
        mTvTitle.setText(if (parcel) R.string.carpool_merger_parcel else R.string.carpool_merger_passenger)
        mTvStart.text = order.originAddress
        mTvStartDetail.text = order.originDetailAddress
        mTvEnd.text = order.destAddress
        mTvEndDetail.text = order.destDetailAddress
        mTvTagOthers.text = getString(R.string.carpool_merger_depart,
                SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(order.deparTime)))
        mTvTagPrice.text = getString(R.string.carpool_merger_price, order.totalFare)
        mTvMile.text = getString(R.string.carpool_merger_mile, order.planTrip)
        // A null or empty remark hides the whole remark block; the text is still set below either
        // way.
        mLayoutMore.visibility = if (order.remark.isNullOrEmpty()) View.GONE else View.VISIBLE
        mTvMessage.text = order.remark
        // The seat count and the parcel panel are mutually exclusive: passenger orders show seats,
        // every other order shows the panel.
        mTvSeatNum.visibility = if (parcel) View.GONE else View.VISIBLE
        // Filled for every order, so a parcel order gets text in a view that stays hidden.
        mTvSeatNum.text = getString(R.string.carpool_pas_seat, order.actualPasNum)
        llPanel.visibility = if (parcel) View.VISIBLE else View.GONE
        // Set for passenger orders too, from whatever sender mobile the order carries.
        mTvTagType.text = getString(R.string.carpool_merger_goods, CarpoolDetailOngoingHolder.tail(order.senderMobile))
        return mView
    }

    companion object {

        /**
         * Shared by newInstance and onCreateView; changing it on one side alone leaves the
         * fragment unable to read its order.
         */
        private const val KEY_ORDER = "ORDER"

        fun newInstance(order: CarpoolOrderEntity): MergerHolderFragment {
            val args = Bundle()
            // Storing JSON keeps the Bundle free of Parcelable requirements; the framework keeps
            // arguments across re-creation, so the order is parsed again then.
            args.putString(KEY_ORDER, JSON.toJSONString(order))
            val fragment = MergerHolderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
