/*
 * Shows portfolio disclaimers in a vertical column. PortfolioDisclaimers reads the crypto flag
 * from a Compose State during composition, so it recomposes when that state changes. It passes the
 * unwrapped Boolean to Disclaimers, which draws each disclaimer only when its flag is true.
 */
package com.tormetor.android.stocks.features.all.portfolio.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.crypto.CryptoDisclaimer
import com.tormetor.android.stocks.ui.disclaimer.ExpandableDisclaimer
import com.tormetor.android.stocks.ui.theme.Dimens

@Composable
fun PortfolioDisclaimers(
    hasChart: Boolean,
    showCryptoDisclaimer: State<Boolean>,
    modifier: Modifier = Modifier,
) {
    // Reading showCryptoDisclaimer.value here subscribes this composable to the state, so a change
    // triggers recomposition.
    Disclaimers(
        hasChart = hasChart,
        showCryptoDisclaimer = showCryptoDisclaimer.value,
        modifier = modifier,
    )
}

@Composable
fun Disclaimers(
    hasChart: Boolean,
    showCryptoDisclaimer: Boolean,
    modifier: Modifier = Modifier
) {
    // Spacing from Dimens.spacing goes only between the children that are shown; when both flags
    // are false, the column is empty but still takes the modifier.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
        modifier = modifier
    ) {
        // The chart disclaimer appears first, so when both flags are true it sits above the crypto
        // disclaimer.
        if (hasChart) {
            ExpandableDisclaimer(
                title = stringResource(R.string.portfolio_chart_disclaimer_title),
                text = stringResource(R.string.portfolio_chart_disclaimer_description),
            )
        }
        if (showCryptoDisclaimer) {
            // The two string resource ids are passed by position to CryptoDisclaimer.
            CryptoDisclaimer(
                R.string.crypto_compliance_disclaimer_tagged,
                R.string.crypto_compliance_disclaimer_long,
            )
        }
    }
}
