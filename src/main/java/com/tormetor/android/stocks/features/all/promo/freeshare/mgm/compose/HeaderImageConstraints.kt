/*
 * A constraint block that links a child to the parent's top, start and bottom, and passes x_2.a()
 * to p1.c.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.x_2

internal object HeaderImageConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.start.linkTo(p1.parent.start)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.c(x_2.a())
    }
}
