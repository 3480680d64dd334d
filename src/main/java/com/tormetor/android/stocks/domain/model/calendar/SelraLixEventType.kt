/*
 * Event kinds as sent in JSON, with each constant matched by its annotated string rather than its
 * Kotlin name.
 */
package com.tormetor.android.stocks.domain.model.calendar

import com.google.gson.annotations.SerializedName as b_2

enum class SelraLixEventType {
    @b_2("EX_DIVIDEND") ExDividend,
    @b_2("EARNINGS") Earnings,
    @b_2("UNKNOWN") Unknown
}
