package com.tormetor.android.stocks.common.domain.model.calendar

/**
 * Constants carry no value, so renaming one changes name-based lookups or encodings.
 */
enum class SelraLixEventType {
    ExDividend,
    Earnings,
    Unknown
}
