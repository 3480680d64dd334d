package app.inbox.model

import kotlinx.serialization.KSerializer

/** The inbox item's serializer under the name the inbox.notification event serializer uses. */
object InboxSerializer : KSerializer<Inbox> by Inbox.serializer()
