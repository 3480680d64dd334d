package com.tormetor.android.stocks.common.domain.model.search

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * The tag for limiting products to detail price.
 */
enum class AvailableCashTag(val id: String) {

    /** The tag for filtering all products under available cash. */
    UNDER_AVAILABLE_CASH("available_cash"),

    /** The tag for filtering all products under user set amount. */
    UNDER_10("10"),
    UNDER_50("50"),
    UNDER_100("100")
    ;

    /**
     * Only UNDER_AVAILABLE_CASH gets a plain label; every other tag passes its id, e.g. "50" for
     * UNDER_50, as the title's argument.
     */
    val title: BoxedString
        get() = if (id == UNDER_AVAILABLE_CASH.id) {
            BoxedString.Simple(R.string.available_cash_filter_name)
        } else {
            BoxedString.WithArguments(
                R.string.stocks_under_available_cash_tag_title,
                id,
            )
        }
}
