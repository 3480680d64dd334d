package com.tormetor.android.stocks.features.all.inbox

import app.inbox.model.Inbox
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import kotlinx.coroutines.flow.Flow

/** Where the inbox comes from: the messages so far, and each new one while it is watched. */
interface InboxDependencies {
    @Throws(HttpError::class)
    suspend fun getInbox(): List<Inbox>

    fun updates(): Flow<Inbox>
}
