/*
 * Forwards guide entry loading to the view model and returns its Result as is.
 */
package com.tormetor.android.stocks.features.all.search

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the guide entry.
 */
internal suspend fun CoroutineScope.loadDataGuideEntry(model: DiscoverViewModel): Result<Unit> {
    return model.loadGuideEntry()
}
