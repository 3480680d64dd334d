package com.tormetor.android.stocks.features.all.search

/**
 * Opens the guide; the event is the guide entry's state.
 */
suspend fun DiscoverViewModel.onGuideClick() {
    _navigation.emit(guideEntry.value)
}
