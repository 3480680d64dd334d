package com.tormetor.android.stocks.features.all.debug.userflags

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import kotlin.Unit

/**
 * Top bar navigation icon that calls onBackClick; dirty carries the parent's changed bits.
 */
internal class DebugUserFlagsScreen1(
    private val onBackClick: () -> Unit,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Redraw is skipped only when the single slot reports unchanged and the composer permits
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The back click's dirty bits are moved into the first parameter slot of the icon.
        TopAppBarIcon(R.drawable.ic_back_arrow, (dirty shr 3) and 0xe, 4, composer, onBackClick, false)
    }
}
