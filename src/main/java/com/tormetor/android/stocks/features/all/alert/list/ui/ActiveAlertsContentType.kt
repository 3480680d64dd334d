/*
 * Maps a lazy list index to the content type of the active alert at that position.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import com.tormetor.android.stocks.common.domain.model.alert.Alert

class ActiveAlertsContentType(
    private val contentType: (Alert) -> Any?,
    private val items: List<Alert>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
