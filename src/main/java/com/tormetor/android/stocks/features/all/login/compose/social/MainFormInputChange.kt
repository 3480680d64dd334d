/*
 * Text-change handler that writes each new string straight into the shared input state. It does no
 * trimming or validation and replaces the previous value.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.runtime.MutableState

class MainFormInputChange(
    private val inputValue: MutableState<String>
) : (String) -> Unit {
    override fun invoke(string: String) {
        inputValue.value = string
    }
}
