/*
 * Lazy item content that draws CollapsingHeaderScaffoldHeadline with the resolved state.title and
 * state.subtitle. It passes null for the other optional arguments.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.tormetor.android.stocks.ui.appbar.CollapsingHeaderScaffoldHeadline
import resources.resolveString

internal class AccountDetailsScreen24_1(
    private val state: AccountDetailsState,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // This check uses mask 0x51 and target 16, unlike the 0xb and 2 of the other lambdas. For
        // example, changed = 16 or 48 enters the skip check, while 17 or 80 does not.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.B()) {
                skippingComposer.V()
                return
            }
        }

        CollapsingHeaderScaffoldHeadline(
            resolveString(state.title, composer),
            null,
            state.subtitle,
            null,
            null,
            null,
            composer,
            0,
            58,
        )
    }
}
