/*
 * Holds the arguments of one formSubmitter call so it can be passed as a content function and
 * replayed with whichever Composer it is invoked with.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import composeflags.ComposeChangeFlags

class FormSubmitterContent(
    private val columnScope: ColumnScope,
    private val isLoading: Boolean,
    private val submit: () -> Unit,
    private val form: Function2<Composer?, Int, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int
): Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Bit 0 of changedFlags is set before the conversion, so 6 becomes 7.
        formSubmitter(columnScope, isLoading, submit, form, p1, ComposeChangeFlags.updateChangedFlags(changedFlags or 1), defaultFlags)
    }
}
