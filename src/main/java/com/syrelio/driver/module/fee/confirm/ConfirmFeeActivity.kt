/*
 * Hosts the fee-confirmation screen. start packs the order status and both UUIDs into the Intent.
 * onCreate turns them into a ConfirmFeeFragment and builds the Dagger component with that fragment
 * as the contract View. onBackPressed reads the fragment's status, which onAttachFragment keeps
 * current.
 */
package com.syrelio.driver.module.fee.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseActivity
import com.syrelio.driver.config.CarpoolStatus
import javax.inject.Inject

class ConfirmFeeActivity : BaseActivity() {

    @Inject
    internal lateinit var mPresenter: ConfirmFeePresenter

    private var mFragment: ConfirmFeeFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)


        // mFragment can only be non-null here if onAttachFragment already ran during
        // super.onCreate.
        if (mFragment == null) {

            // Both UUID extras are required; the !! throws if either is missing.
            val mainOrderUuid = intent.getStringExtra(ConfirmFeeActivity.KEY_MAIN_ORDER_UUID)!!
            val orderUuid = intent.getStringExtra(ConfirmFeeActivity.KEY_ORDER_UUID)!!
            // A missing status defaults to CARPOOL_ORDER_JOIN_POSTPAID, which also disables back.
            val orderStatus = intent.getIntExtra(ConfirmFeeActivity.KEY_ORDER_STATUS, CarpoolStatus.CARPOOL_ORDER_JOIN_POSTPAID)

            mFragment = ConfirmFeeFragment.newInstance(mainOrderUuid,orderUuid,orderStatus)
            addFragment(R.id.fragment_container, mFragment!!)
        }

        // This must come after the fragment is assigned; the cast throws if mFragment is null.
        DaggerConfirmFeeComponent
                .builder()
                .appComponent(appComponent)
                .confirmFeeModule(ConfirmFeeModule(mFragment as ConfirmFeeContract.View))
                .build()
                .inject(this)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is ConfirmFeeFragment) {
            mFragment = fragment
        }
    }

    override fun onBackPressed() {
        // Back is ignored while the fragment's status is CARPOOL_ORDER_JOIN_POSTPAID; with no
        // fragment, default handling runs.
        if (mFragment == null || mFragment!!.orderStatus != CarpoolStatus.CARPOOL_ORDER_JOIN_POSTPAID) {
            super.onBackPressed()
        }
    }

    companion object {

        const val KEY_ORDER_STATUS = "orderStatus"
        const val KEY_MAIN_ORDER_UUID = "mainOrderUuid"
        const val KEY_ORDER_UUID = "orderUuid"

        /**
         * onCreate hands the order status and the two UUIDs on to the fragment.
         */
        fun start(context: Context, orderStatus: Int, mainOrderUuid: String,orderUuid:String) {
            val intent = Intent(context, ConfirmFeeActivity::class.java)
            intent.putExtra(KEY_ORDER_STATUS, orderStatus)
            intent.putExtra(KEY_MAIN_ORDER_UUID, mainOrderUuid)
            intent.putExtra(KEY_ORDER_UUID,orderUuid)
            context.startActivity(intent)
        }
    }
}
