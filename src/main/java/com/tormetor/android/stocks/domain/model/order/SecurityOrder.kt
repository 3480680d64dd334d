/*
 * Wraps an order with the security's name and an optional forex quote; its id is always the
 * order's id.
 */
package com.tormetor.android.stocks.domain.model.order

import android.os.Parcelable

import com.tormetor.android.stocks.domain.model.money.ForexQuote

import identity.Identifiable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as FieldAlias

@Parcelize
data class SecurityOrder(
    val order: Order,
    @FieldAlias("securityName", alternate = ["stockName"])
    val stockName: String,
    val forexQuote: ForexQuote? = null
) : Identifiable, Parcelable {

    override val id: String
        get() = order.id

    fun copyWithOrderUpdate(orderUpdate: OrderUpdate): SecurityOrder {
        with(orderUpdate.securityOrder) {
            // Inside with, order means the update's order, so stockName and forexQuote stay from
            // this one.
            return this@SecurityOrder.copy(order = order.copy())
        }
    }
}
