package api

import com.tormetor.android.stocks.common.domain.model.notification.NotificationBadgeType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** H8: the inbox, its unread badge, and clearing the badge. */
@RunWith(RobolectricTestRunner::class)
class InboxApiTest {

    @Test
    fun inboxAndClearingItsBadge() = runBlocking {
        StandInApis().use { apis ->
            val inbox = apis.create(InboxApi::class.java)
            val messages = inbox.getInbox()
            // Newest first: the account is ready (with its deposit link), after the welcome.
            assertEquals(listOf("Your account is ready", "Welcome!"), messages.map { it.content.title })
            assertEquals("stocks://deposit", messages[0].content.link)
            assertTrue(messages.all { it.unread } && messages[0].timestamp.millis >= messages[1].timestamp.millis)

            fun inboxBadge() = runBlocking { inbox.getNotificationBadges().single { it.type == NotificationBadgeType.INBOX }.value }
            assertEquals(2, inboxBadge())
            inbox.deleteNotifications(NotificationBadgeType.INBOX.value)
            assertEquals(0, inboxBadge())
            assertTrue(inbox.getInbox().none { it.unread })
        }
    }
}
