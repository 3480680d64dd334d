/*
 * A movers tap emits SearchStateKind.empty on the navigation flow; it carries no data.
 */
package com.tormetor.android.stocks.features.all.search

internal suspend fun DiscoverViewModel.onMoversClick() {
    _navigation.emit(SearchStateKind.empty)
}
