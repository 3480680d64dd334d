package com.tormetor.android.stocks.features.all.inbox

import app.inbox.model.Inbox
import kotlinx.coroutines.flow.Flow

/** Where the inbox comes from: the messages so far, and each new one while it is watched. */
interface InboxDependencies {
    suspend fun getInbox(): List<Inbox>

    fun updates(): Flow<Inbox>
}
