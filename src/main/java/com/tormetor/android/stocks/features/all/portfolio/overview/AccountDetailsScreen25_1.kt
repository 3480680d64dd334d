/*
 * Trailing top bar content that draws CollapsingHeaderScaffoldContextMenuButton with
 * state.contextButtonIcon, passing onHistoryClick as its action. The button gets trailing space of
 * Dimens.spacingLarge.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.foundation.layout.a
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.appbar.CollapsingHeaderScaffoldContextMenuButton
import com.tormetor.android.stocks.ui.theme.Dimens

internal class AccountDetailsScreen25_1(
    private val onHistoryClick: () -> Unit,
    private val state: AccountDetailsState,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.B()) {
                skippingComposer.V()
                return
            }
        }

        val icon = state.contextButtonIcon
        // End padding only
        val modifier: Modifier = a.q(Modifier, 0.0f, 0.0f, Dimens.spacingLarge, 0.0f, 11)
        // The flags forwarded are dirty shifted right by six and masked with 0xe. For example,
        // dirty = 384 gives 6 and 14, which is 6.
        CollapsingHeaderScaffoldContextMenuButton(icon, dirty shr 6 and 0xe, 0, composer, modifier, onHistoryClick)
    }
}
