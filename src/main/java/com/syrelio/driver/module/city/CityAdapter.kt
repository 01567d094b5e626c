package com.syrelio.driver.module.city

import android.content.Context
import com.syrelio.driver.R
import com.syrelio.driver.data.entity.OpenedEntity
import com.zenmevex.adapter.SuperAdapter
import com.zenmevex.adapter.internal.SuperViewHolder

/**
 * Starts with an empty list; rows arrive through setAll once the opened cities load, and the
 * layout is inflated per row.
 */
class CityAdapter(context: Context) : SuperAdapter<OpenedEntity>(context, ArrayList(), R.layout.item_city) {

    override fun onBind(holder: SuperViewHolder, viewType: Int, position: Int, item: OpenedEntity) {
        // The view id comes from the com.zenmevex.swift.driver R class, not the com.syrelio.driver R
        // used for the layout.
        holder.setText(com.zenmevex.swift.driver.R.id.tvCity, item.manageName)
    }
}
