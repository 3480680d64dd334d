/*
 * Resolves a clicked envelope id against the view model's current entries and launches the click
 * handler in its scope, ignoring unknown ids.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LogbookScreenEntryClickRef(
    private val receiver: LogbookViewModel,
) : (String) -> Unit {
    override fun invoke(id: String) {
        val item = receiver.entriesState.value.find { it.envelopeId == id }
        if (item != null) {
            receiver.viewModelScope.launch {
                receiver.onLogbookEntryClick(item)
            }
        }
    }
}
