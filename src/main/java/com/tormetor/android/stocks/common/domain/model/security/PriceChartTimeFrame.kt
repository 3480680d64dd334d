/*
 * Chart time ranges that serialize by short codes such as "1d" or "1Y" and map to localized button
 * labels through format.
 */
package com.tormetor.android.stocks.common.domain.model.security

import android.content.Context
import com.tormetor.android.stocks.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PriceChartTimeFrame(val description: String) {
    @SerialName("1d")
    DAY("1d"),

    @SerialName("5d")
    FIVE_DAYS("5d"),

    @SerialName("1M")
    MONTH("1M"),

    @SerialName("3M")
    THREE_MONTHS("3M"),

    @SerialName("6M")
    SIX_MONTHS("6M"),

    @SerialName("1Y")
    YEAR("1Y"),

    @SerialName("5Y")
    FIVE_YEARS("5Y"),

    @SerialName("ALL")
    ALL("ALL"),

    /**
     * UNKNOWN has no SerialName and an empty description, so format falls to its else branch and
     * returns an empty string.
     */
    UNKNOWN(""),
    ;

    /**
     * Matches on description rather than the constant itself; since every description is distinct,
     * each constant still gets its own label, e.g. MONTH's "1M" yields the month button string.
     */
    fun format(context: Context): String = when (description) {
        DAY.description -> context.getString(R.string.product_profile_chart_button_day)
        FIVE_DAYS.description -> context.getString(R.string.product_profile_chart_button_five_days)
        MONTH.description -> context.getString(R.string.product_profile_chart_button_month)
        THREE_MONTHS.description -> context.getString(R.string.product_profile_chart_button_three_months)
        SIX_MONTHS.description -> context.getString(R.string.product_profile_chart_button_six_months)
        YEAR.description -> context.getString(R.string.product_profile_chart_button_year)
        FIVE_YEARS.description -> context.getString(R.string.product_profile_chart_button_five_years)
        ALL.description -> context.getString(R.string.product_profile_chart_button_all)
        else -> ""
    }
}
