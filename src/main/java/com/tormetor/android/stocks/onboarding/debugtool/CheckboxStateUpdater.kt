/*
 * Copies each Boolean it is called with into the held checkbox state.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState

class CheckboxStateUpdater(private val state: MutableState<Boolean>): Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        state.value = p1
    }
}
