/*
 * Renders AccountDetailsContent with fixed sample data in the blocked state, and also sets
 * contextButtonLabel to the string resource for the unpaid fees warning.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R

internal object AccountDetailsScreenLambda9 {

    @Composable
    operator fun invoke() {
        AccountDetailsContent(
            state = AccountDetailsState(
                subtitle = "€504,62",
                contextButtonLabel = R.string.account_details_account_value_unpaid_fees_warning,
                isBlocked = true,
                entries = accountDetailsItems
            )
        )
    }
}
