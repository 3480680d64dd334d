/*
 * A constraint block that links a child to the parent's top and bottom, puts its start at the
 * given reference's end and its end at the parent's end, and passes x_2.a() to p1.c.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.x_2

internal class HeaderLineConstraints(
    private val lineRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.start.linkTo(lineRef.end)
        p1.end.linkTo(p1.parent.end)
        p1.c(x_2.a())
    }
}
