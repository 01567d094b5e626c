/*
 * Shows the user agreement and privacy policy entries and passes each tap to the presenter with
 * the matching page type. The presenter arrives through setPresenter, which the presenter's
 * constructor calls while the activity is injected. The fragment subscribes the presenter on
 * resume and unsubscribes it on pause. When the config arrives, navigationWeb parses it as JSON
 * and opens the web screen with the URL for that type.
 */
package com.syrelio.driver.module.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.fastjson.JSONObject
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseFragment
import com.syrelio.driver.config.H5Type
import com.syrelio.driver.module.web.H5Activity

class PrivacyFragment : BaseFragment(), PrivacyContract.View {
    /**
     * lateinit, so any use before the presenter registers itself throws; activity injection in
     * onCreate sets it before onResume runs.
     */
    private lateinit var mPresenter: PrivacyContract.Presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_privacy, container, false)
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.llUser).setOnClickListener {
            mPresenter.getPrivacyUrl(H5Type.USER_AGREEMENT)
        }
        requireView().findViewById<LinearLayout>(R.id.llPrivacy).setOnClickListener {
            mPresenter.getPrivacyUrl(H5Type.PRIVACY_POLICY)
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

    override fun setPresenter(presenter: PrivacyContract.Presenter) {
        mPresenter = presenter
    }

    override fun navigationWeb(type: H5Type, param: String) {
        val obj = JSONObject.parseObject(param)
        // Any type other than USER_AGREEMENT takes the privacy policy branch, not only
        // PRIVACY_POLICY.
        if (type == H5Type.USER_AGREEMENT) {
            H5Activity.actionStart(context, H5Type.USER_AGREEMENT, obj.getString("serviceAgreementUrl"))
        } else {
            H5Activity.actionStart(context, H5Type.PRIVACY_POLICY, obj.getString("privacyPolicyUrl"))
        }
    }

    companion object {
        fun newInstance(): PrivacyFragment {
            val args = Bundle()
            val fragment = PrivacyFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
