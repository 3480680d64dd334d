/*
 * Writes each checkbox change into the shared terms state, which the footer reads to decide
 * whether continuing is allowed.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.runtime.MutableState
import kotlin.Unit

class AcceptedTermsSetter(private val acceptedTerms: MutableState<Boolean>) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        acceptedTerms.value = it
    }
}
