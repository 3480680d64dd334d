/*
 * Creates a new validity state that starts as true, so the input counts as valid before anything
 * is typed.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SocialLoginScreenInputValidState : () -> MutableState<Boolean> {

    override fun invoke() = mutableStateOf(true)

}
