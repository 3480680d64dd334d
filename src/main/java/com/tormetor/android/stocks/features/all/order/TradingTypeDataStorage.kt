package com.tormetor.android.stocks.features.all.order

import android.content.SharedPreferences
import com.tormetor.android.stocks.common.domain.model.order.TradingType

/** Remembers whether the user last ordered by cash amount or by shares. */
class TradingTypeDataStorage(private val preferences: SharedPreferences) {
    fun getTradingItemType(): TradingType? =
        preferences.getString(KEY, null)?.let { name -> TradingType.values().firstOrNull { it.name == name } }

    fun setTradingItemType(type: TradingType) = preferences.edit().putString(KEY, type.name).apply()

    private companion object {
        const val KEY = "TRADING_ITEM_TYPE"
    }
}
