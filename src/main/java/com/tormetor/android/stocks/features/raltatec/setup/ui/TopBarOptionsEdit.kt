package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.runtime.MutableState

/** Runs the edit action, then collapses the options menu. */
internal class TopBarOptionsEdit(private val onEditClick: () -> Unit, private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { 
        onEditClick.invoke();
        // Runs after the edit action; if onEditClick throws, the menu stays expanded.
        expanded.value = false;
    }
}
