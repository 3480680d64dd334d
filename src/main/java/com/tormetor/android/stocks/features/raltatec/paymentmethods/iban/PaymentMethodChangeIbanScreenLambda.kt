/*
 * Restart block that reruns PaymentMethodChangeIbanScreen with the composer it receives. It ORs 1
 * into the saved changed flags so the rerun is forced, and it ignores p2.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class PaymentMethodChangeIbanScreenLambda(
    private val `$$changed`: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    PaymentMethodChangeIbanScreen(p1, updateChangedFlags(`$$changed` or 1))
  }
}
