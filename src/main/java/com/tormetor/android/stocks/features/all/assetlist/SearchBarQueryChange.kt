/*
 * Forwards each changed search query unchanged to the stored setter.
 */
package com.tormetor.android.stocks.features.all.assetlist

class SearchBarQueryChange(private val onSetQuery: (String) -> Unit) {
    operator fun invoke(query: String) {
        onSetQuery(query)
    }
}
