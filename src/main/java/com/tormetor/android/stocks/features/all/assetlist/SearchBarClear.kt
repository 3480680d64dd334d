/*
 * Clears the search by sending an empty query to the stored setter.
 */
package com.tormetor.android.stocks.features.all.assetlist

class SearchBarClear(private val onSetQuery: (String) -> Unit) {
    operator fun invoke() {
        onSetQuery("")
    }
}
