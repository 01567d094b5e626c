/*
 * Hosts FeeDetailsFragment, which it builds from a FareEntity passed as a serialized intent extra.
 * It also builds the Dagger component that injects the presenter, with that fragment as the
 * presenter's view.
 */
package com.syrelio.driver.module.fee.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseActivity
import com.syrelio.driver.data.entity.FareEntity
import javax.inject.Inject

class FeeDetailsActivity : BaseActivity() {

    @Inject
    internal lateinit var mPresenter: FeeDetailsPresenter

    private var mFragment: FeeDetailsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_container)

        // Restored fragments attach during super.onCreate and onAttachFragment stores them, so
        // this check stops a second fragment from being added after recreation. The cast throws if
        // the KEY_FARE extra is missing.
        if (mFragment == null){
            val fareEntity = intent.getSerializableExtra("KEY_FARE") as FareEntity
            mFragment = FeeDetailsFragment.newInstance(fareEntity)
            addFragment(R.id.fragment_container, mFragment!!)
        }


        DaggerFeeDetailsComponent
                .builder()
                .appComponent(appComponent)
                .feeDetailsModule(FeeDetailsModule(mFragment!!))
                .build()
                .inject(this)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        if (fragment is FeeDetailsFragment){
            mFragment = fragment
        }

    }

    companion object {

        fun start(context: Context,fareEntity: FareEntity) {
            val i = Intent(context, FeeDetailsActivity::class.java)
            // Uses the same KEY_FARE key that onCreate reads.
            i.putExtra("KEY_FARE", fareEntity)
            context.startActivity(i)
        }
    }
}
