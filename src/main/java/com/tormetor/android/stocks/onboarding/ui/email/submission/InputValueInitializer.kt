/*
 * Factory for the input state, seeded with the text passed at construction. Each call creates a
 * new, independent state holder.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class InputValueInitializer(private val outInputValue: String) : () -> MutableState<String> {

    override fun invoke(): MutableState<String> {
        return mutableStateOf(outInputValue)
    }
}
