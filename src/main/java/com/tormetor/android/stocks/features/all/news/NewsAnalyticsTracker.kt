/*
 * Sends one EditorialScrollToBottom event through the analytics manager each time visibility
 * changes from visible to hidden; the tracker starts as visible.
 */
package com.tormetor.android.stocks.features.all.news

import app.analytics.events.EditorialScrollToBottom
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

class NewsAnalyticsTracker(
    private val analyticsManager: AnalyticsManager
) {
    private var visible = true

    fun setVisible(visible: Boolean) {
        val event = EditorialScrollToBottom()
        // Only the visible-to-hidden change reports, so repeated false calls send nothing until
        // true is set again.
        if (!visible && this.visible) {
            analyticsManager.setScreenListener(event)
        }
        this.visible = visible
    }
}
