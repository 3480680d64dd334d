/*
 * Lists chart time ranges whose Gson JSON names, set through b_2, match their description strings,
 * and turns each range into a chart button label.
 */
package com.tormetor.android.stocks.domain.model.security

import android.content.Context
import com.tormetor.android.stocks.R
import com.google.gson.annotations.SerializedName as b_2

enum class PriceChartTimeFrame(val description: String) {
    @b_2("1d") DAY("1d"),
    @b_2("5d") FIVE_DAYS("5d"),
    @b_2("1M") MONTH("1M"),
    @b_2("3M") THREE_MONTHS("3M"),
    @b_2("6M") SIX_MONTHS("6M"),
    @b_2("1Y") YEAR("1Y"),
    @b_2("5Y") FIVE_YEARS("5Y"),
    @b_2("ALL") ALL("ALL"),
    /**
     * Has no b_2 annotation, so Gson maps it by constant name; its empty description makes format
     * return "".
     */
    UNKNOWN("");

    /**
     * Matches on description rather than the constant, e.g. MONTH finds "1M" and returns the month
     * button string.
     */
    fun format(context: Context): String {
        return when (description) {
            DAY.description -> context.getString(R.string.product_profile_chart_button_day)
            FIVE_DAYS.description -> context.getString(R.string.product_profile_chart_button_five_days)
            MONTH.description -> context.getString(R.string.product_profile_chart_button_month)
            THREE_MONTHS.description -> context.getString(R.string.product_profile_chart_button_three_months)
            SIX_MONTHS.description -> context.getString(R.string.product_profile_chart_button_six_months)
            YEAR.description -> context.getString(R.string.product_profile_chart_button_year)
            FIVE_YEARS.description -> context.getString(R.string.product_profile_chart_button_five_years)
            // ALL has no string resource and shows its raw description.
            ALL.description -> ALL.description
            else -> ""
        }
    }
}
