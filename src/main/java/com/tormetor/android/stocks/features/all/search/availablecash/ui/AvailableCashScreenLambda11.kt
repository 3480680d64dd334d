/*
 * Renders the crypto compliance disclaimer as a lazy-list row by passing CryptoDisclaimer two
 * string resource IDs, a tagged one and a long one.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.crypto.CryptoDisclaimer
import com.tormetor.android.stocks.ui.theme.Dimens

object AvailableCashScreenLambda11 {
    @Composable
    operator fun invoke(item: LazyItemScope){
        // The Box only carries the insets: chained padding adds spacingLarge on both sides and
        // spacingSmall below, which matches the horizontal inset of the text rows.
        Box(modifier = Modifier.padding(horizontal = Dimens.spacingLarge).padding(bottom = Dimens.spacingSmall)) {
            CryptoDisclaimer(R.string.crypto_compliance_disclaimer_tagged,R.string.crypto_compliance_disclaimer_long)
        }
        }
}
