/*
 * Keeps ProductTitle's expanded flag, size, nullable state and modifier, and calls ProductTitle
 * with them again each time it receives a Composer.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags

internal class ProductTitleLambda(
    private val isExpanded: Boolean,
    private val size: Float,
    private val state: SecurityState?,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // changedFlags gets the same bit-0 setting before ChangedFlags.update, so a stored 2
        // becomes 3.
        ProductTitle(
            isExpanded, size, state, modifier, p1, ChangedFlags.update(changedFlags or 1), defaultFlags
        )
    }
}
