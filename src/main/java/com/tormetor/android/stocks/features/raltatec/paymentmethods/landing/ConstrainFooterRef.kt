/*
 * Constrains the scrolling content from the parent's top down to the footer's top, so the content
 * ends where the footer begins.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

class ConstrainFooterRef(
    private val footerRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(footerRef.top)
        // fillToConstraints stretches the height over that span instead of wrapping, so the scroll
        // area stops at the footer.
        constrainAs.height = Dimension.fillToConstraints
    }
}
