/*
 * Pins a layout reference to its parent's bottom-start corner; the landing screen applies it to
 * its footer column.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

object ConstrainBottomRef : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
