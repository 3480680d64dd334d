/*
 * A constraint block that places a child between two references. It links the child vertically to
 * the parent's top and bottom and horizontally from imageRef's end to textRef's start, and it
 * passes x_2.a() to p1.b rather than p1.c.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.x_2

internal class HeaderTextConstraints(
    private val imageRef: ConstrainedLayoutReference,
    private val textRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
        // Placed between the image and the text column
        p1.start.linkTo(imageRef.end)
        p1.end.linkTo(textRef.start)
        p1.b(x_2.a())
    }
}
