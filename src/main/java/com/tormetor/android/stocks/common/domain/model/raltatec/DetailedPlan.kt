/*
 * Holds a plan's optional id, name, execution day, total amount, investment items and payment
 * method, and can be both serialized with kotlinx.serialization and passed as a Parcelable.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec

import android.os.Parcelable

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethod

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Unlike Plan, id is nullable here, so an instance can exist without one.
 */
@Serializable
@Parcelize
data class DetailedPlan(
    val id: String?,
    val name: String,
    val executionDay: Int,
    val amountToInvest: BigMoney,
    val items: List<InvestmentItem>,
    val paymentMethod: PlanMethod
) : Parcelable
