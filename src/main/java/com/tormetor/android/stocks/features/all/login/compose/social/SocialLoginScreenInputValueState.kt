/*
 * Creates a new, independent text state with no initial text each time it is called.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SocialLoginScreenInputValueState : () -> MutableState<String> {

    override fun invoke() = mutableStateOf("")

}
