/*
 * Renders the linked-account preview of the landing screen inside BuxTheme within a restart group,
 * and registers itself so the group can recompose on its own.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.tormetor.android.stocks.ui.theme.BuxTheme
import kotlin.Unit

class LandingScreenWithAccountPreviewContent(private val changed: Int) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, i: Int) {
        val changedFlags = updateChangedFlags(changed or 0b1)
        composer.startRestartGroup(-2044480712)
        // Content is emitted only when the flags mark a change or the composer isn't skipping;
        // otherwise the previous output is kept.
        if (changedFlags != 0 || composer.skipping.not()) {
            val content = PaymentMethodLandingScreenPreviewState.withAccountPreviewContent
            BuxTheme(true, content, composer, 0x36, 0b0)
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // endRestartGroup is null when nothing was read that could invalidate the group, so
            // there is nothing to register.
            endRestartGroup.updateScope(LandingScreenWithAccountPreviewContent(changedFlags))
        }
    }
}
