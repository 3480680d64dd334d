/*
 * Draws the crypto compliance disclaimer as a lazy-list item. It sits in a box padded with large
 * horizontal and small vertical spacing and is aligned to the top start. As an object that
 * implements the composable function type, it is one shared instance that can be passed wherever
 * such an item lambda is expected.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.crypto.CryptoDisclaimer
import com.tormetor.android.stocks.ui.theme.Dimens

object AssetListCryptoDisclaimerLambda : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier.padding(
                horizontal = Dimens.spacingLarge,
                vertical = Dimens.spacingSmall
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // Both a tagged text and a long text resource are passed, and CryptoDisclaimer decides
            // how to show them.
            CryptoDisclaimer(
                R.string.crypto_compliance_disclaimer_tagged,
                R.string.crypto_compliance_disclaimer_long
            )
        }
    }
}
