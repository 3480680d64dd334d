/*
 * Captures every argument of ProductTopBar, including the navigation icon content and the actions
 * holder, and repeats the call with the Composer passed to each invoke.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composeui.ComposeHolder
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags

internal class ProductTopBarLambda(
    private val isExpanded: Boolean,
    private val state: SecurityState,
    private val navIcon: Function2<Composer?, Int, Unit>,
    private val actions: ComposeHolder,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Unlike the title lambdas, state here is non-null; changedFlags has its low bit set
        // before ChangedFlags.update, so 0 becomes 1.
        ProductTopBar(
            isExpanded,
            state,
            navIcon,
            actions,
            modifier,
            p1,
            ChangedFlags.update(changedFlags or 1),
            defaultFlags
        )
    }
}
