/*
 * Replays one SavingsPlanProduct call with the stored product, enabled flag, both callbacks,
 * modifier and default mask whenever invoked with a composer. The incoming flags are unused;
 * changed gets its lowest bit set, e.g. 6 becomes 7, before ChangedFlags.update, while default
 * passes as stored.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recompose.ChangedFlags

/**
 * Recomposes [SavingsPlanProduct] with the captured arguments.
 */
internal class SavingsPlanProductLambda(
    private val item: Product,
    private val enabled: Boolean,
    private val onProductClick: (Product) -> Unit,
    private val onProductFollowClick: (Product) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        SavingsPlanProduct(
            item,
            enabled,
            onProductClick,
            onProductFollowClick,
            modifier,
            composer,
            ChangedFlags.update(changed or 1),
            default
        )
    }
}
