/*
 * Search filter tags, each keyed by a string id.
 */
package com.tormetor.android.stocks.domain.model.search

import android.content.Context
import com.tormetor.android.stocks.R

enum class AvailableCashTag(val id: String) {

    UNDER_AVAILABLE_CASH(id = "available_cash"),
    UNDER_10(id = "10"),
    UNDER_50(id = "50"),
    UNDER_100(id = "100");

    /**
     * UNDER_AVAILABLE_CASH uses its own string, while every other tag puts its id, such as "50",
     * into one shared template.
     */
    fun title(context: Context): String = when {
        id == UNDER_AVAILABLE_CASH.id -> context.getString(R.string.available_cash_filter_name)
        else -> context.getString(R.string.stocks_under_available_cash_tag_title, id)
    }
}
