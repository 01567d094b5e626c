/*
 * Hosts the privacy screen. onCreate adds a PrivacyFragment to the container, then builds the
 * Dagger component with a module holding that fragment as the view, so the injected
 * PrivacyPresenter is bound to it. The fragment must be known before the component is built,
 * because the module is given it with a non-null assertion.
 */
package com.syrelio.driver.module.privacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syrelio.driver.R
import com.syrelio.driver.common.Application
import com.syrelio.driver.common.BaseActivity
import javax.inject.Inject

class PrivacyActivity : BaseActivity() {

    private var mFragment: PrivacyFragment? = null

    @Inject
    lateinit var mPresenter: PrivacyPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        if (mFragment == null) {
            mFragment = PrivacyFragment.newInstance()
            addFragment(R.id.fragment_container, mFragment!!)
        }

        DaggerPrivacyComponent.builder()
                .appComponent(Application.getAppComponent())
                .privacyModule(PrivacyModule(mFragment!!))
                .build()
                .inject(this)
    }

    /**
     * When the activity is recreated, restored fragments attach during super.onCreate, so this
     * sets mFragment before the null check in onCreate and no second fragment is added.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is PrivacyFragment) {
            mFragment = fragment
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyActivity::class.java))
        }
    }
}
