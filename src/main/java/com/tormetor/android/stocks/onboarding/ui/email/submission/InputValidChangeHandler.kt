/*
 * Callback that stores each reported validity flag in the shared MutableState, which recomposes
 * anything that reads it.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.MutableState

internal class InputValidChangeHandler(private val inputValid: MutableState<Boolean>) : (Boolean) -> Unit {

    override fun invoke(valid: Boolean) {
        inputValid.value = valid
    }
}
