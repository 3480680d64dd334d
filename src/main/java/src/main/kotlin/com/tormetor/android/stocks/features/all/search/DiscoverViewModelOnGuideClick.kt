package com.tormetor.android.stocks.features.all.search

/**
 * Opens the guide; this destination takes no arguments.
 */
suspend fun DiscoverViewModel.onGuideClick() {
    mutableNavigationEvents.emit(DiscoverDestination.GUIDE)
}
