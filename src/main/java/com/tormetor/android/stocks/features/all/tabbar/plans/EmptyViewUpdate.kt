/*
 * Keeps one EmptyView call's modifier, emptyState, onClick and flags so the composer can repeat
 * the call.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Re-runs EmptyView when its scope is recomposed.
internal class EmptyViewUpdate(
    private val modifier: androidx.compose.ui.Modifier,
    private val emptyState: EmptyState,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // OR-ing 1 sets the force bit, and defaultFlags passes unchanged, so defaulted arguments
        // keep their defaults.
        EmptyView(modifier, emptyState, onClick, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
