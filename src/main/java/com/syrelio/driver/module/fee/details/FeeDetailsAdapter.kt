/*
 * Binds each ItemFareEntity to one item_fee_details row, with the item name in tvContent and its
 * cost in tvPrice. The adapter starts empty, and the fragment fills it with addAll.
 */
package com.syrelio.driver.module.fee.details

import android.content.Context
import com.syrelio.driver.R
import com.syrelio.driver.data.entity.ItemFareEntity
import com.zenmevex.adapter.SuperAdapter
import com.zenmevex.adapter.internal.SuperViewHolder

class FeeDetailsAdapter(context: Context) : SuperAdapter<ItemFareEntity>(context, ArrayList(), R.layout.item_fee_details) {

    override fun onBind(holder: SuperViewHolder, viewType: Int,
                        position: Int, item: ItemFareEntity) {

        holder.setText(R.id.tvContent, item.item)
        holder.setText(com.zenmevex.swift.driver.R.id.tvPrice, item.cost)

    }

}
