/*
 * Hosts the address screen. It places an AddressFragment into the container layout, then builds
 * the Dagger component with that fragment as the view, which injects the AddressPresenter.
 * Injection has to finish before the fragment reaches onCreateView, because the presenter's
 * constructor hands itself to the fragment and the fragment calls it there.
 */
package com.syrelio.driver.module.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syrelio.driver.R
import com.syrelio.driver.common.Application
import com.syrelio.driver.common.BaseActivity
import javax.inject.Inject

/**
 * 常用地址界面
 *
 */
class AddressActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AddressActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var mFragment: AddressFragment? = null

    @Inject
    lateinit var mPresenter: AddressPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // After recreation, the restored fragment is already reported through onAttachFragment
        // during super.onCreate, so a second fragment is not added.
        mFragment = mFragment ?: let {
            val fragment = AddressFragment.newInstance()
            addFragment(R.id.fragment_container, fragment)
            mFragment = fragment
            fragment
        }

        DaggerAddressComponent.builder().appComponent(Application.getAppComponent())
                .addressModule(AddressModule(mFragment!!))
                .build()
                .inject(this)


    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is AddressFragment) {
            mFragment = fragment
        }
    }
}
