/*
 * A semantics block that passes the receiver and the stored Measurer to constraintlayout's f0_2.a;
 * HeaderLambda attaches it to the header modifier.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.f0_2

class HeaderSemanticsLambda(
    private val measurer: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        f0_2.a(p1, measurer)
    }
}
