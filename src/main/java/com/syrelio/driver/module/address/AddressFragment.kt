/*
 * Shows a city label, a search box and a result list, and forwards each non-empty edit of the box
 * to the presenter as a search. Results come back through showAddress. Tapping one opens a confirm
 * dialog, and confirming stores it through the presenter and closes the activity. The presenter is
 * pushed in through setPresenter before onCreateView, and the fragment drives its lifecycle:
 * onCreate on view creation, subscribe and unsubscribe on resume and pause, and onDestroy when the
 * view goes.
 */
package com.syrelio.driver.module.address

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseFragment
import com.syrelio.driver.module.city.SelectCityActivity
import com.syrelio.driver.module.vo.AddressVO
import com.zenmevex.adapter.OnClickListener
import com.zenmevex.view.dialog.CustomizeDialog

/**
 * 常用地址
 *
 */
class AddressFragment : BaseFragment(), AddressContract.View {


    companion object {
        fun newInstance(): AddressFragment {
            val arguments = Bundle()
            val fragment = AddressFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Set by the presenter's constructor; any lifecycle callback that reaches it before injection
     * throws.
     */
    private lateinit var mPresenter: AddressContract.Presenter
    private lateinit var addressAdapter: AddressAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_address, container, false)
        mPresenter.onCreate()
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Created here, after the view exists; showAddress relies on this having run.
        addressAdapter = AddressAdapter(context!!)

        requireView().findViewById<TextView>(R.id.tvCity).setOnClickListener {
            //切换当前城市
            SelectCityActivity.start(context!!)
        }

        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            activity?.finish()
        }

        requireView().findViewById<EditText>(R.id.etAddress).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val address = requireView().findViewById<EditText>(R.id.etAddress)
                // An empty box triggers no search, so clearing the text leaves the last results on
                // screen.
                if (!TextUtils.isEmpty(address.text)) {
                    mPresenter.search(requireView().findViewById<EditText>(R.id.etAddress).text.toString())
                }
            }
        })

        val rvAddress = requireView().findViewById<RecyclerView>(R.id.rvAddress)
        rvAddress.layoutManager = LinearLayoutManager(context)
        rvAddress.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        rvAddress.adapter = addressAdapter

        addressAdapter.setOnItemClickListener(object : OnClickListener<AddressVO> {
            override fun onClick(viewType: Int, view: View, t: AddressVO) {
                // With no stored address, the dialog asks to set the tapped one; otherwise it
                // names both the stored address and the new one.
                val oldAddressVO = mPresenter.getCacheAddress()
                val modifyAddress = if (oldAddressVO == null)
                    "您确定设置\"${t.address}\"为顺路地址吗"
                else
                    "您确定要把地址\"${oldAddressVO.address}\"修改为\"${t.address}\""
                CustomizeDialog(context!!)
                        .builder()
                        .setContent(modifyAddress)
                        .setCancelListener("取消", object : CustomizeDialog.OnCancelListener {
                            override fun onCancel(dialog: CustomizeDialog) {
                                dialog.dismiss()
                            }

                        })
                        .setConfirmListener("确定修改", object : CustomizeDialog.OnConfirmListener {
                            override fun onConfirm(dialog: CustomizeDialog) {
                                // Stores the choice before closing, so the activity finishes only
                                // after cacheAddress has been called.
                                dialog.dismiss()
                                mPresenter.cacheAddress(t)
                                activity?.finish()
                            }

                        })
                        .show()
            }

        })
    }

    /**
     * Runs on every resume; the presenter reads the last location only on the first of these.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.unsubscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.onDestroy()
    }

    override fun setPresenter(presenter: AddressContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * Replaces the whole list; an empty result list clears it.
     */
    override fun showAddress(vos: List<AddressVO>) {
        addressAdapter.setAll(vos)
    }

    override fun setCity(city: String) {
        // Called from the presenter on first subscribe and on city events, so the view must
        // already exist.
        val tvCity = requireView().findViewById<TextView>(R.id.tvCity)
        tvCity.text = city
    }
}
