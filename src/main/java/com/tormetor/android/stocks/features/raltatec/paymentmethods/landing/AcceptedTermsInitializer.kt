/*
 * Creates the terms checkbox's starting state: a fresh Compose state holding false, so it starts
 * unchecked.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object AcceptedTermsInitializer : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
