/*
 * Emits a LaunchTagList request for the given tag on chartRequests.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.search.Tag

internal suspend fun ProductProfileViewModel.emitTagClick(tag: Tag) {
    chartRequests.emit(LaunchTagList(tag))
}
