package com.tormetor.android.stocks.domain.model.order

import android.os.Parcelable

import com.tormetor.android.stocks.domain.model.money.BigMoney

/**
 * A sealed class representing [TradingItem] [Parcelable] content and allowing the implementation of
 * trading type specific content as sub classes.
 *
 * @property fee [BigMoney] representing the order fee associated with the given [TradingItem]
 */
sealed class TradingContent(
    open val fee: BigMoney
) : Parcelable
