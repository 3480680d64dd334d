/*
 * Re-invokes VolatileMessage with the captured modifier and the Composer given to invoke.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import recompose.ChangedFlags

internal class VolatileMessageLambda(
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // changedFlags or 1 sets bit 0, so 4 becomes 5, before ChangedFlags.update; defaultFlags
        // is forwarded as stored.
        VolatileMessage(modifier, p1, ChangedFlags.update(changedFlags or 1), defaultFlags)
    }
}
