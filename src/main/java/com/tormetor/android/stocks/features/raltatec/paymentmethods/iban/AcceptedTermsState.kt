/*
 * Each call creates a new Compose state holder whose value starts as false; nothing is shared
 * between calls.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.iban

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object AcceptedTermsState : Function0<MutableState<Boolean>> {
  override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
