/*
 * Holds everything the account details section shows. Any field left unset falls back to the
 * total-account title, the history button with its icon, no subtitle, no fees warning and no
 * entries.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.tormetor.android.stocks.R

/**
 * A null unpaidFeesWarning means no warning is shown. The warning is a string resource id, not
 * text.
 */
data class AccountDetailsState(
    val loading: Boolean = false,
    @StringRes val title: Int = R.string.account_details_values_total_account,
    @StringRes val contextButtonLabel: Int = R.string.vertical_portfolio_history_button,
    @DrawableRes val contextButtonIcon: Int = R.drawable.ic_history,
    val subtitle: String? = null,
    @StringRes val unpaidFeesWarning: Int? = null,
    val isBlocked: Boolean = false,
    val glossaryFirstTime: Boolean = false,
    val entries: List<AccountDetailsEntry> = emptyList(),
)
