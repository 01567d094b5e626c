/*
 * Shows an order's fare and lets the driver add highway, baggage and other charges before sending
 * the bill or taking payment. Arguments from newInstance are read in onActivityCreated and passed
 * to the presenter, which reports back through feeDetails, showCash, changeSuccess, showPayment
 * and finishCurrentPage. feeDetails sets the base fare, and onTextChanged adds the three extras to
 * it to get calculationFare, which both the confirm text and the PaymentSheet price use.
 * setPresenter must run before onActivityCreated because mPresenter is lateinit, and the presenter
 * is subscribed only between onResume and onPause.
 */
package com.syrelio.driver.module.fee.confirm

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.alibaba.fastjson.JSON
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseFragment
import com.syrelio.driver.config.CarpoolStatus
import com.syrelio.driver.data.entity.FareEntity
import com.syrelio.driver.data.entity.WxpayInfo
import com.syrelio.driver.module.fee.details.FeeDetailsActivity
import com.syrelio.driver.module.pay.AlipayUtils
import com.syrelio.driver.module.pay.WxPayUtils
import com.syrelio.driver.util.PointFilter
import com.syrelio.driver.widget.dialog.PaymentSheet
import com.zenmevex.utils.PhoneUtils
import com.zenmevex.utils.SpannableWrap
import com.zenmevex.view.HeadView

class ConfirmFeeFragment : BaseFragment(), ConfirmFeeContract.View {

    companion object {
        /**
         * Stores all three values under fixed keys that onActivityCreated reads back, so the keys
         * must stay the same in both places.
         */
        fun newInstance(mainOrderUuid: String, orderUuid: String, orderStatus: Int): ConfirmFeeFragment {
            val args = Bundle()
            args.putInt("orderStatus", orderStatus)
            args.putString("mainOrderUuid", mainOrderUuid)
            args.putString("orderUuid", orderUuid)
            val fragment = ConfirmFeeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Overwritten from the arguments and again by changeSuccess, and the cash button checks it to
     * choose between confirming and reopening payment.
     */
    var orderStatus = CarpoolStatus.CARPOOL_ORDER_JOIN_POSTPAID
        private set
    private lateinit var mPresenter: ConfirmFeeContract.Presenter
    private lateinit var mainOrderUuid: String
    private lateinit var orderUuid: String
    /**
     * Assigned only in feeDetails, the same place where tvDetail is made visible.
     */
    private lateinit var fareEntity: FareEntity
    /**
     * totalFare is the base from the server, and calculationFare is the base plus mHighway,
     * mBaggage and mOther, which stay 0.00 until the driver types a value.
     */
    private var totalFare: Double = 0.00
    private var calculationFare: Double = 0.00
    private var mHighway: Double = 0.00
    private var mBaggage: Double = 0.00
    private var mOther: Double = 0.00

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_confirm_fee, container, false)
        ButterKnife.bind(this, mView)
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            orderStatus = it.getInt("orderStatus")
            // The !! throws if a key is absent, and newInstance always writes both keys.
            mainOrderUuid = it.getString("mainOrderUuid")!!
            orderUuid = it.getString("orderUuid")!!
            mPresenter.setOrderUuid(mainOrderUuid, orderUuid)
            requireView().findViewById<HeadView>(R.id.head).run {
                setLeftVisibility(false)
                rightTextView.setOnClickListener {
                    PhoneUtils.callPhones(
                        this.context,
                        this@run.resources.getString(R.string.contact_phone)
                    )
                }

            }
        }
        requireView().findViewById<EditText>(R.id.etHighway).filters = arrayOf(PointFilter(1, 10000))
        requireView().findViewById<EditText>(R.id.etBaggage).filters = arrayOf(PointFilter(1, 10000))
        requireView().findViewById<EditText>(R.id.etOther).filters = arrayOf(PointFilter(1, 10000))
        // A tap highlights that field's row through resetFocus, using 1, 2 and 3 for highway,
        // baggage and other.
        requireView().findViewById<EditText>(R.id.etHighway).setOnClickListener {
            resetFocus(1)
        }
        requireView().findViewById<EditText>(R.id.etBaggage).setOnClickListener {
            resetFocus(2)
        }
        requireView().findViewById<EditText>(R.id.etOther).setOnClickListener {
            resetFocus(3)
        }
        requireView().findViewById<TextView>(R.id.tvDetail).setOnClickListener {
            FeeDetailsActivity.start(context!!, fareEntity)
        }
        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Sends whatever extras are currently parsed, which are zero for any field left empty.
            mPresenter.confirmBill(CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_PAID, mHighway, mBaggage, mOther)
        }
        requireView().findViewById<TextView>(R.id.tvCash).setOnClickListener {
            // Once the order is already in cash state, a second tap only reopens the payment sheet
            // and does not confirm the bill again.
            if (orderStatus == CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_CASH) {
                showPayment()
            } else {
                mPresenter.confirmBill(CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_CASH, mHighway, mBaggage, mOther)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        mPresenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.unsubscribe()
    }

    override fun setPresenter(presenter: ConfirmFeeContract.Presenter) {
        mPresenter = presenter
    }

    override fun feeDetails(fareEntity: FareEntity) {
        this@ConfirmFeeFragment.fareEntity = fareEntity
        requireView().findViewById<TextView>(R.id.tvDetail).visibility = View.VISIBLE
        // Hands only the total on, and the extras are then applied on top of it in onTextChanged.
        this@ConfirmFeeFragment.totalFee(fareEntity.totalFare)
    }

    private fun totalFee(totalFare: Double) {
        this@ConfirmFeeFragment.totalFare = totalFare
        // Resets the amount due to the base, and extras already held are added back only on the
        // next onTextChanged.
        calculationFare = totalFare
        requireView().findViewById<TextView>(R.id.tvPrice).text = totalFare.toString()
        confirmText(totalFare.toString())
    }

    private fun confirmText(totalFare: String) {
        // The amount and its unit are drawn in #F99359 and the closing phrase in #171720, written
        // into tvConfirm.
        SpannableWrap.setText("确认费用")
            .append(totalFare)
            .textColor(Color.parseColor("#F99359"))
            .append("元").textColor(Color.parseColor("#F99359"))
            .append("，并发送乘客").textColor(Color.parseColor("#171720"))
            .into(requireView().findViewById(R.id.tvConfirm))
    }

    override fun showPayment() {
        // The sheet charges calculationFare, so any extras typed before it opens are included.
        PaymentSheet(context!!).setPrice(calculationFare)
            .setOrderUuid(orderUuid)
            .setOnPayListener(object : PaymentSheet.OnPayListener {
                override fun paySuccess(type: Int, data: String?) {
                    // Type 1 parses data as JSON into WxpayInfo, type 2 passes the raw string to
                    // Alipay, type 3 closes the page, and any other type does nothing.
                    when (type) {
                        1 -> this@ConfirmFeeFragment.startWeChat(JSON.parseObject(data, WxpayInfo::class.java))
                        2 -> startAliPay(data!!)
                        3 -> finishCurrentPage()
                    }
                }

                override fun payFailed(message: String) {
                    toast(message)
                }
            }).show()
    }

    private fun startAliPay(it: String) {
        AlipayUtils.getInstance(mView.context).pay(it)
        // The presenter is told that payment has started only after the payment call has been
        // made.
        mPresenter.startPay()
    }

    private fun startWeChat(it: WxpayInfo) {
        WxPayUtils.getInstance(mView.context).pay(it)
        mPresenter.startPay()
    }

    override fun showCash(on: Boolean) {
        if (on) {
            requireView().findViewById<TextView>(R.id.tvCash).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvCash).visibility = View.GONE
        }
    }

    /**
     * Stores the new state and shows the back button again, then either switches to cash
     * collection or closes the page for any other state.
     */
    override fun changeSuccess(joinState: Int) {
        orderStatus = joinState
        requireView().findViewById<HeadView>(R.id.head).setLeftVisibility(true)
        if (joinState == CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_CASH) {
            requireView().findViewById<TextView>(R.id.tvConfirm).apply {
                // Disables the confirm button and opens the payment sheet at once so the driver
                // can collect.
                isEnabled = false
                showPayment()
                setTextColor(Color.parseColor("#8c8c8c"))
            }
            // Redraws the label in grey (#8c8c8c), and this version shows totalFare, the base
            // fare, instead of calculationFare.
            SpannableWrap.setText("确认费用")
                .append(totalFare.toString())
                .textColor(Color.parseColor("#8c8c8c"))
                .append("元").textColor(Color.parseColor("#8c8c8c"))
                .append("，并发送乘客").textColor(Color.parseColor("#8c8c8c"))
                .into(requireView().findViewById(R.id.tvConfirm))
        } else {
            finishCurrentPage()
        }
    }

    override fun finishCurrentPage() {
        activity?.finish()
    }

    /**
     * Uses the focused view's id to decide which extra the text belongs to, and the !! calls throw
     * if there is no activity or no focused view. Blank input counts as 0.00. For example, with
     * totalFare 50, highway "12.5" and other "3", the label shows 65.50.
     */
    fun onTextChanged(s: CharSequence, start: Int, end: Int, count: Int) {
        when (activity!!.currentFocus!!.id) {
            com.zenmevex.swift.driver.R.id.etHighway -> {
                mHighway = s.toString().trim { it <= ' ' }.run {
                    return@run if (isNotEmpty()) toDouble() else 0.00
                }
                // Recomputes from all three stored extras so that editing one field keeps the
                // others' values.
                calculationFare = totalFare + mHighway + mBaggage + mOther
                confirmText("%.2f".format(calculationFare))
            }
            com.zenmevex.swift.driver.R.id.etBaggage -> {
                mBaggage = s.toString().trim { it <= ' ' }.run {
                    return@run if (isNotEmpty()) toDouble() else 0.00
                }
                calculationFare = totalFare + mHighway + mBaggage + mOther
                confirmText("%.2f".format(calculationFare))
            }
            com.zenmevex.swift.driver.R.id.etOther -> {
                mOther = s.toString().trim { it <= ' ' }.run {
                    return@run if (isNotEmpty()) toDouble() else 0.00
                }
                calculationFare = totalFare + mHighway + mBaggage + mOther
                confirmText("%.2f".format(calculationFare))
            }
        }
    }

    /**
     * Marks at most one row as selected, and an index outside 1 to 3 clears all three.
     */
    private fun resetFocus(index: Int) {
        requireView().findViewById<LinearLayout>(R.id.llHighway).isSelected = index == 1
        requireView().findViewById<LinearLayout>(R.id.llBaggage).isSelected = index == 2
        requireView().findViewById<LinearLayout>(R.id.llOther).isSelected = index == 3
    }
}
