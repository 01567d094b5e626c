/*
 * Runs the city picker: it hosts SelectCityFragment in a container and connects it to a
 * SelectCityPresenter through a Dagger component. The fragment must exist before the component is
 * built, because SelectCityModule supplies it as the view. Building the presenter then passes the
 * presenter back to the fragment through setPresenter.
 */
package com.syrelio.driver.module.city

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syrelio.driver.R
import com.syrelio.driver.common.Application
import com.syrelio.driver.common.BaseActivity
import javax.inject.Inject

class SelectCityActivity : BaseActivity() {

    private var mFragment: SelectCityFragment? = null
    @Inject
    lateinit var mPresenter: SelectCityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // If the framework restores the fragment inside super.onCreate, onAttachFragment has
        // already set mFragment, so no second copy is added.
        if (mFragment == null) {
            mFragment = SelectCityFragment.newInstance()
            addFragment(R.id.fragment_container, mFragment!!)
        }

        DaggerSelectCityComponent.builder()
                .appComponent(Application.getAppComponent())
                .selectCityModule(SelectCityModule(mFragment!!))
                .build()
                .inject(this)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is SelectCityFragment) {
            mFragment = fragment
        }
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, SelectCityActivity::class.java)
            context.startActivity(intent)
        }
    }
}
