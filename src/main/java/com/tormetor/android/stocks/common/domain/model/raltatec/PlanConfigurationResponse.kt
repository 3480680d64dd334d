/*
 * Carries plan settings: execution day and time, a name, per-item amount bounds, maximum item
 * count, fee and direct debit limit.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec

import android.os.Parcelable

import com.tormetor.android.stocks.common.domain.model.money.BigMoney

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

import org.joda.time.LocalTime

/**
 * executionTime needs a contextual LocalTime serializer at runtime, and every amount is BigMoney.
 */
@Parcelize
@Serializable
data class PlanConfigurationResponse(
    val executionDay: Int,
    @Contextual
    val executionTime: LocalTime,
    val name: String,
    val minimumItemAmount: BigMoney,
    val maximumItemAmount: BigMoney,
    val maxInvestmentItemCount: Int,
    val fee: BigMoney,
    val directDebitLimit: BigMoney
) : Parcelable
