/*
 * Sets the shared expanded state to false, which closes the options menu.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.runtime.MutableState

/** Collapses the options menu. */
internal class TopBarOptionsDismiss(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { 
        expanded.value = false;
    }
}
