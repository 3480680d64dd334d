/*
 * Top bar content that resolves state.title and draws CollapsingHeaderScaffoldTopBar with it and
 * state.subtitle. Its trailing slot receives an AccountDetailsScreen25_1 built from
 * onHistoryClick, the state and the dirty bit mask. The title is resolved again on every run that
 * is not skipped.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.tormetor.android.stocks.ui.appbar.CollapsingHeaderScaffoldTopBar
import com.google.android.gms.internal.mlkit_vision_common.g8_2
import resources.resolveString

internal class AccountDetailsScreen25(
    private val state: AccountDetailsState,
    private val onHistoryClick: () -> Unit,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The same early-return check as the other composable lambdas: changed masked with 0xb
        // must equal 2 before B() is consulted.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.B()) {
                skippingComposer.V()
                return
            }
        }

        val title = resolveString(state.title, composer)
        CollapsingHeaderScaffoldTopBar(
            3072,
            2,
            composer,
            null,
            title,
            state.subtitle,
            g8_2.c(composer, 1342565314, AccountDetailsScreen25_1(onHistoryClick, state, dirty)),
        )
    }
}
