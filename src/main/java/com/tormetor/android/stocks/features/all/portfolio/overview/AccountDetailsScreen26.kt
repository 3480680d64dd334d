/*
 * Resolves state.contextButtonLabel and draws CollapsingHeaderScaffoldTextButton with it, passing
 * onHistoryClick as the action. Like AccountDetailsScreen25_1, it forwards dirty shifted right by
 * six and masked with 0xe; for example, dirty = 64 gives 1 and 14, which is 0.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.tormetor.android.stocks.ui.appbar.CollapsingHeaderScaffoldTextButton
import resources.resolveString

internal class AccountDetailsScreen26(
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

        val label = resolveString(state.contextButtonLabel, composer)
        CollapsingHeaderScaffoldTextButton(dirty shr 6 and 0xe, 4, composer, null, label, onHistoryClick)
    }
}
