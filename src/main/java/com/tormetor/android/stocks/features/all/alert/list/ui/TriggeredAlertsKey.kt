/*
 * Maps a list index to the key that the given function produces for that triggered alert.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import com.tormetor.android.stocks.common.domain.model.alert.Alert

class TriggeredAlertsKey(
    private val key: (Alert) -> Any,
    private val items: List<Alert>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
