package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.runtime.MutableState

/** Toggles whether the options menu is expanded. */
internal class TopBarOptionsToggle(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { 
        // Flips the flag, so two calls restore the original state.
        expanded.value = !expanded.value;
    }
}
