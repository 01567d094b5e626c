/*
 * Shows the orders that the server merged into one trip, one card for each order, using the order
 * ids passed in the launch intent. onCreate builds the injection graph with this activity as the
 * view and hands the ids to the presenter. onResume and onPause then subscribe and unsubscribe the
 * presenter, which calls showOrders back with the fetched orders.
 */
package com.syrelio.driver.module.merger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseActivity
import com.syrelio.driver.data.entity.CarpoolOrderEntity
import javax.inject.Inject

/**
 * 服务器把几个订单合并成一个行程时推送过来的订单，每个订单一张卡片
 */
class MergerOrderActivity : BaseActivity(), MergerOrderContract.View {

    @Inject
    internal lateinit var mPresenter: MergerOrderPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.carpool_activity_merger_order)

        DaggerMergerOrderComponent
                .builder()
                .appComponent(appComponent)
                .mergerOrderModule(MergerOrderModule(this))
                .build()
                .inject(this)
        // A missing extra becomes an empty array, so the presenter always holds a non-null id
        // array.
        mPresenter.setOrderUuids(intent.getStringArrayExtra(KEY_ORDER_UUIDS) ?: arrayOf())
    }

    override fun onResume() {
        super.onResume()
        mPresenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.unsubscribe()
    }

    override fun isActive(): Boolean = !isFinishing

    override fun showOrders(orders: List<CarpoolOrderEntity>) {
        // 重建后卡片已由 FragmentManager 恢复
        if (supportFragmentManager.fragments.isNotEmpty()) {
            return
        }
        // Each order becomes its own fragment appended to ll_merger_orders, so the cards keep the
        // list's order.
        orders.forEach { addFragment(R.id.ll_merger_orders, MergerHolderFragment.newInstance(it)) }
    }

    companion object {

        private const val KEY_ORDER_UUIDS = "ORDER_UUIDS"

        /**
         * The ids go under KEY_ORDER_UUIDS, the same key onCreate reads back.
         */
        fun start(context: Context, orderUuids: Array<String>) {
            val intent = Intent(context, MergerOrderActivity::class.java)
            intent.putExtra(KEY_ORDER_UUIDS, orderUuids)
            context.startActivity(intent)
        }
    }
}
