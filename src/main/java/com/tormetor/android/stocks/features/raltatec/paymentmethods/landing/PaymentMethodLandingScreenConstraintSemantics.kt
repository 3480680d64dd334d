/*
 * Publishes the ConstraintLayout measurer as the node's designInfoProvider semantics property, so
 * anything reading semantics can query the layout's design info.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.Unit

class PaymentMethodLandingScreenConstraintSemantics(private val measurer: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
