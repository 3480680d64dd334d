/*
 * Renders the volatile-security message, with horizontal padding, for a security whose unwrapped
 * title state is marked volatile.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import composeitem.ComposeHolder
import com.tormetor.android.stocks.ui.theme.Dimens

internal class VolatileMessageItem(
    private val securityState: State<SecurityState>,
) : ComposeHolder {
    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // When isVolatile is false, the entry renders nothing, not even padding, so it takes no
        // height in the list.
        if (securityState.unwrapTitleState().isVolatile) {
            volatileMessage(
                modifier = Modifier.padding(horizontal = Dimens.spacingLarge)
            )
        }
    }
}
