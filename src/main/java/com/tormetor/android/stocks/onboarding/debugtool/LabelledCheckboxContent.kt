/*
 * Replays labelledCheckbox with the stored label and the caller's MutableState, so the checkbox
 * reads and writes state the caller owns.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import composeflags.ComposeChangeFlags

class LabelledCheckboxContent(
    private val text: String,
    private val state: MutableState<Boolean>,
    private val changedFlags: Int
): Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        labelledCheckbox(text, state, p1, ComposeChangeFlags.updateChangedFlags(changedFlags or 1))
    }
}
