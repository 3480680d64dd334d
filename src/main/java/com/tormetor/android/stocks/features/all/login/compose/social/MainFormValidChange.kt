/*
 * Validity-change handler that stores each reported Boolean in the shared validity state,
 * overwriting the previous value.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.runtime.MutableState

class MainFormValidChange(
    private val inputValid: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        inputValid.value = p1
    }
}
