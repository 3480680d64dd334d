/*
 * Keeps the name and the check, error and last-loader switches, then calls header with the
 * Composer it is invoked with and changedFlags with its lowest bit set.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.runtime.Composer
import composeflags.ComposeChangeFlags

class HeaderContent(
    private val name: String,
    private val showCheck: Boolean,
    private val showError: Boolean,
    private val showLoaderOnLast: Boolean,
    private val changedFlags: Int
): Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        header(name, showCheck, showError, showLoaderOnLast, p1, ComposeChangeFlags.updateChangedFlags(changedFlags or 1))
    }
}
