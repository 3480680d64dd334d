package com.tormetor.android.stocks.ui.text.price

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.b0_2
import androidx.constraintlayout.compose.f0_2
import kotlin.jvm.internal.Lambda

/**
 * Passes the layout's [measurer] to the semantics of the receiver.
 */
class PriceFieldSemanticsLambda(private val measurer: b0_2) :
    Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    /**
     * The arity of 1 passed to Lambda matches the single SemanticsPropertyReceiver parameter.
     */
    override fun invoke(target: SemanticsPropertyReceiver) {
        f0_2.a(target, measurer)
    }
}
