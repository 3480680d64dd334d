/*
 * Renders the product profile header inside a lazy item: a small spacer, then a ProductHeader
 * showing the name, bid and performance, then a medium spacer.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

/** Header item of the product profile column, framed by spacers. */
class ProductProfileColumnItem(
    private val securityState: State<SecurityState>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) = with(itemScope) {
        Spacer(modifier = Modifier.height(height = Dimens.spacingSmall))
        // The header reads each field through securityState.value during composition, so any
        // change to that state recomposes this header with the new values.
        ProductHeader(
            name = securityState.value.name,
            value = securityState.value.bid,
            performance = securityState.value.performance,
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
        )
        Spacer(modifier = Modifier.height(height = Dimens.spacingMedium))
    }
}
