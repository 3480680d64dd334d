/*
 * Summarizes a plan with a required id, amount, execution day, Joda LocalTime of execution and
 * payment method; unlike DetailedPlan it carries no investment items.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec

import android.os.Parcelable

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethod

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

import org.joda.time.LocalTime

@Parcelize
@Serializable
data class Plan(
    val id: String,
    val name: String,
    val amountToInvest: BigMoney,
    val executionDay: Int,
    @Contextual
    val executionTime: LocalTime,
    val paymentMethod: PlanMethod
) : Parcelable
