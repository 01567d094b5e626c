/*
 * Lists address search results in a RecyclerView, starting from an empty list and showing each
 * AddressVO's name and detail lines in item_address.
 */
package com.syrelio.driver.module.address

import android.content.Context
import com.syrelio.driver.R
import com.syrelio.driver.module.vo.AddressVO
import com.zenmevex.adapter.SuperAdapter
import com.zenmevex.adapter.internal.SuperViewHolder

class AddressAdapter(context: Context) : SuperAdapter<AddressVO>(context, ArrayList(), R.layout.item_address) {


    override fun onBind(holder: SuperViewHolder, viewType: Int, layoutPosition: Int, item: AddressVO) {
        holder.setText(com.zenmevex.swift.driver.R.id.tvAddress, item.address)
        holder.setText(com.zenmevex.swift.driver.R.id.tvDetail, item.addressDetail)
    }
}
