/*
 * Confirms swipe-to-dismiss changes for a watchlist row and flags deletion in shared Compose
 * state.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.material.DismissValue
import androidx.compose.runtime.MutableState

class WatchlistItemDismissListener(
    private val itemDeleted: MutableState<Boolean>
) : (DismissValue) -> Boolean {
    override fun invoke(it: DismissValue): Boolean {
        if (it == DismissValue.DismissedToStart) {
            itemDeleted.value = true
        }
        // Every target is accepted; only DismissedToStart sets itemDeleted, and nothing here
        // resets it.
        return true
    }
}
