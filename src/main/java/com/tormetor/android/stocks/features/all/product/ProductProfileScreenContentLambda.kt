/*
 * Re-runs ProductProfileScreen with the captured list state, view model and modifier, taking the
 * Composer from each invoke call.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags

internal class ProductProfileScreenContentLambda(
    private val listState: LazyListState,
    private val viewModel: ProductProfileViewModel,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Bit 0 is set before ChangedFlags.update, so a stored 6 becomes 7; defaultFlags passes
        // through as stored.
        ProductProfileScreen(listState, viewModel, modifier, p1, ChangedFlags.update(changedFlags or 1), defaultFlags)
    }
}
