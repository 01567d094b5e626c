/*
 * Shows a fare breakdown, with the total fare in tvPrice and one list row per fare item, both read
 * from the FareEntity in its arguments. It forwards onResume and onPause to the presenter's
 * subscribe and unsubscribe. newInstance is the way to create it with those arguments.
 */
package com.syrelio.driver.module.fee.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseFragment
import com.syrelio.driver.data.entity.FareEntity

class FeeDetailsFragment : BaseFragment(), FeeDetailsContract.View {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_fee_details, container, false)
        return mView
    }



    /**
     * 适配器
     */
    private lateinit var adapter: FeeDetailsAdapter

    private lateinit var mPresenter: FeeDetailsContract.Presenter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the KEY_FARE argument is missing, so the fragment must come from
        // newInstance. The context!! call likewise requires the fragment to be attached.
        val fareEntity: FareEntity = arguments?.getSerializable("KEY_FARE") as FareEntity
        requireView().findViewById<TextView>(R.id.tvPrice).text = fareEntity.totalFare.toString()
        val context = context!!
        adapter = FeeDetailsAdapter(context)
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)){
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // Qualified because inside this with block a bare adapter means the RecyclerView's own
            // adapter property.
            adapter = this@FeeDetailsFragment.adapter
        }
        adapter.addAll(fareEntity.fareItemList)

    }


    override fun onResume() {
        super.onResume()
        // mPresenter is lateinit, so setPresenter must have been called before the first resume.
        mPresenter.subscribe()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.unsubscribe()
    }

    override fun setPresenter(presenter: FeeDetailsContract.Presenter) {
        mPresenter = presenter
    }

    companion object {

        fun newInstance(fareEntity: FareEntity): FeeDetailsFragment {

            val args = Bundle()
            args.putSerializable("KEY_FARE", fareEntity)
            val fragment = FeeDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
