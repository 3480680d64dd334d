/*
 * Writes each Boolean it is given into the captured terms-accepted Compose state, so anything
 * reading that state recomposes.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.compose.runtime.MutableState

internal class AcceptedTermsSetter(
    private val `$acceptedTerms`: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
    `$acceptedTerms`.value = p1
  }
}
