/*
 * Lets the user pick a city from the opened cities the presenter loads, narrows that list as the
 * user types, and reports the choice as an EventBus UIEvent before finishing the activity. The
 * presenter arrives through setPresenter before onActivityCreated runs, and onActivityCreated
 * starts the load. onResume and onPause start and stop the presenter. vos holds the full loaded
 * list, and the adapter shows either that list or a filtered subset of it.
 */
package com.syrelio.driver.module.city

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseFragment
import com.syrelio.driver.data.entity.OpenedEntity
import com.syrelio.driver.event.UIEvent
import com.zenmevex.adapter.OnClickListener
import org.greenrobot.eventbus.EventBus

class SelectCityFragment : BaseFragment(), SelectCityContract.View {

    private lateinit var mPresenter: SelectCityContract.Presenter
    /**
     * Full, unfiltered list; filter builds from it on every call.
     */
    private val vos = ArrayList<OpenedEntity>()
    /**
     * Location city from showLocation, posted when tvLocation is tapped.
     */
    private var city: String? = null
    private lateinit var mAdapter: CityAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_select_city, container, false)
        return mView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Results are delivered on the main thread only after this method returns, so mAdapter
        // exists by then even though it is created below.
        mPresenter.getOpenedCity()
        mAdapter = CityAdapter(context!!)
        requireView().findViewById<EditText>(R.id.etCity).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                filter(s)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })
        requireView().findViewById<RecyclerView>(R.id.rvCity).run {
            layoutManager = LinearLayoutManager(this@SelectCityFragment.context)
            adapter = mAdapter
        }
        requireView().findViewById<TextView>(R.id.tvAddress).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            activity?.finish()
        }
        // After showLocation runs, tvLocation is visible only for a non-null city, and that city
        // is what this click posts.
        requireView().findViewById<TextView>(R.id.tvLocation).setOnClickListener {
            EventBus.getDefault().post(UIEvent(1000, city))
            activity?.finish()
        }

        // Item taps post the same event code as the location label, carrying the tapped entity's
        // manageName.
        mAdapter.setOnItemClickListener(object : OnClickListener<OpenedEntity> {
            override fun onClick(i: Int, view: View, entity: OpenedEntity) {
                EventBus.getDefault().post(UIEvent(1000, entity.manageName))
                activity?.finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mPresenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.unsubscribe()
    }

    override fun setPresenter(presenter: SelectCityContract.Presenter) {
        this.mPresenter = presenter
    }

    /**
     * Appends to vos instead of replacing it, and shows the delivered list as given.
     */
    override fun showCity(vos: List<OpenedEntity>) {
        this.vos.addAll(vos)
        mAdapter.setAll(vos)
    }

    override fun showLocation(city: String?) {
        this.city = city
        if (city != null) {
            requireView().findViewById<TextView>(R.id.tvLocation).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvLocation).text = "当前定位城市：${city}"
        } else {
            requireView().findViewById<TextView>(R.id.tvLocation).visibility = View.GONE
        }
    }

    /**
     * Rebuilds the shown list from vos on every keystroke. Empty input shows all of vos. Otherwise
     * an entry stays if manageName contains the input or if manageNamePinyin starts with it, and
     * both checks are case-sensitive. For example, with manageName "Shanghai" and pinyin
     * "shanghai", the input "hai" matches by name, while "sh" matches only by pinyin.
     */
    private fun filter(input: CharSequence) {
        var list: MutableList<OpenedEntity> = ArrayList()
        if (TextUtils.isEmpty(input)) {
            list = vos
        } else {
            list.clear()
            for (i in 0 until vos.size) {
                // Passes when either field is non-empty; a missing field does not match.
                if (!TextUtils.isEmpty(vos[i].manageName) || !TextUtils.isEmpty(vos[i].manageNamePinyin)) {
                    if (vos[i].manageName?.contains(input) == true || vos[i].manageNamePinyin?.startsWith(input.toString()) == true) {
                        list.add(vos[i])
                    }
                }
            }
        }
        mAdapter.setAll(list)
    }

    companion object {

        /**
         * The arguments are an empty Bundle, and the fragment reads nothing from them.
         */
        fun newInstance(): SelectCityFragment {
            val args = Bundle()
            val fragment = SelectCityFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
