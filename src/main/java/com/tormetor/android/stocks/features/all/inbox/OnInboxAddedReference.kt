/*
 * Callback that forwards each added Inbox to the controller's eventHandler and does nothing while
 * that handler is null.
 */
package com.tormetor.android.stocks.features.all.inbox

import app.inbox.model.Inbox

internal class OnInboxAddedReference(private val receiver: InboxDataController) : (Inbox) -> Unit {

    override fun invoke(p0: Inbox) {
        receiver.eventHandler?.invoke(p0)
    }
}
