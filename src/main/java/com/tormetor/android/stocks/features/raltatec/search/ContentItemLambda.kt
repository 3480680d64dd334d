/*
 * Replays one ContentItem call: the constructor stores its arguments, and invoke, given a
 * composer, calls ContentItem with them. It ignores the incoming flags and passes the stored
 * changed value with its lowest bit set through ChangedFlags.update, e.g. 4 becomes 5.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.runtime.Composer
import recompose.ChangedFlags

/**
 * Recomposes [ContentItem] with the captured arguments.
 */
internal class ContentItemLambda(
    private val contentItem: SavingsPlanSearchListCallbacks,
    private val enabled: Boolean,
    private val onProductClick: (Product) -> Unit,
    private val onProductFollowClick: (Product) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        ContentItem(
            contentItem,
            enabled,
            onProductClick,
            onProductFollowClick,
            composer,
            ChangedFlags.update(changed or 1)
        )
    }
}
