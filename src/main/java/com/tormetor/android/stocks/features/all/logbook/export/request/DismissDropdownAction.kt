/*
 * Builds a click callback that hides a dropdown by setting its shared visibility state to false.
 */
package com.tormetor.android.stocks.features.all.logbook.export.request

import androidx.compose.runtime.MutableState

private fun dismissDropdownAction(
    showDropdown: MutableState<Boolean>
): () -> Unit =
    { showDropdown.value = false }
