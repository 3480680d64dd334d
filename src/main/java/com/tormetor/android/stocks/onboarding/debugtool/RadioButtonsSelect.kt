/*
 * Marks item as chosen by writing it into the shared enum state, which replaces any earlier
 * choice.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.MutableState

/**
 * The state is typed Enum<*>, so T only constrains item, and one state can hold different enums.
 */
internal class RadioButtonsSelect<T : Enum<*>>(
    private val state: MutableState<Enum<*>>,
    private val item: T
) : () -> Unit {
    override fun invoke() {
        state.value = item
    }
}
