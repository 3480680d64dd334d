/*
 * Supplies a lazy-list item that shows the crypto compliance disclaimer in a box with large
 * horizontal and small vertical padding, its content aligned to the top start.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.crypto.CryptoDisclaimer
import com.tormetor.android.stocks.ui.theme.Dimens

// List item showing the crypto compliance disclaimer
internal val cryptoDisclaimerItem: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
        contentAlignment = Alignment.TopStart
    ) {
        // Both the tagged and the long disclaimer string resources are passed, and
        // CryptoDisclaimer decides how each is shown.
        CryptoDisclaimer(R.string.crypto_compliance_disclaimer_tagged, R.string.crypto_compliance_disclaimer_long)
    }
}
