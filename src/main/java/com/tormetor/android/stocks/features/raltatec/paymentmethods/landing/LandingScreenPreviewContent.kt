/*
 * Renders the landing screen preview inside BuxTheme as a restartable group, then registers a copy
 * of itself so Compose can rerun just this group later.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.tormetor.android.stocks.ui.theme.BuxTheme
import kotlin.Unit

class LandingScreenPreviewContent(private val changed: Int) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, i: Int) {
        val changedFlags = updateChangedFlags(changed or 0b1)
        composer.startRestartGroup(-1304541013)
        // Composes when the flags show a change or the composer isn't skipping; otherwise
        // skipToGroupEnd keeps the previous output.
        if (changedFlags != 0 || composer.skipping.not()) {
            val content = PaymentMethodLandingScreenPreviewState.previewContent
            BuxTheme(true, content, composer, 0x36, 0b0)
        } else {
            composer.skipToGroupEnd()
        }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
            // updateScope stores a new instance that carries these flags, and Compose calls it
            // when the group recomposes.
            endRestartGroup.updateScope(LandingScreenPreviewContent(changedFlags))
        }
    }
}
