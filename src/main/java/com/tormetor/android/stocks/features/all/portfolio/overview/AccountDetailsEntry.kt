/*
 * Holds one row of account details: its kind, a string-resource label, display text, an optional
 * description and whether the row is shown expanded.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.annotation.StringRes

data class AccountDetailsEntry(
    val type: AccountDetailsEntryType,
    @StringRes val label: Int,
    val value: String,
    val description: AccountDetailsEntryDescription? = null,
    val expanded: Boolean = false,
)
