/*
 * Holds what the deposit landing screen shows: a loading flag, the deposit items, a title, and
 * whether the French waiver screen and delayed TIN info are visible.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.deposit.DepositItem

data class DepositLandingState(
    val isLoading: Boolean,
    val depositItems: List<DepositItem>,
    val showingFrenchWaiverScreen: Boolean,
    val delayedTinInfoVisible: Boolean,
    val title: BoxedString
)
