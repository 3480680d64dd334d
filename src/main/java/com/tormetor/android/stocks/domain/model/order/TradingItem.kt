package com.tormetor.android.stocks.domain.model.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Class representing an object required in order submission for a specified [TradingType] containing
 * [TradingType] information.
 */
@Parcelize
data class TradingItem(
    val tradingType: TradingType,
    val tradingContent: TradingContent?
) : Parcelable
