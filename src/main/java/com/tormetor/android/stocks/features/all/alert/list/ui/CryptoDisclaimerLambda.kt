/*
 * Shows the crypto compliance disclaimer inside a padded box, as a composable lambda with a
 * LazyItemScope receiver so it can be handed straight to a lazy list item.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.crypto.CryptoDisclaimer
import com.tormetor.android.stocks.ui.theme.Dimens

internal val CryptoDisclaimerLambda: @Composable LazyItemScope.() -> Unit = @Composable {
    Box(
        // modifier bound to the enclosing lazy list item
        modifier = Modifier.padding(
            horizontal = Dimens.spacingLarge,
            vertical = Dimens.spacingSmall
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The two string resource IDs are passed by position, the tagged text first and the long
        // text second.
        CryptoDisclaimer(
            R.string.crypto_compliance_disclaimer_tagged,
            R.string.crypto_compliance_disclaimer_long
        )
    }
}
