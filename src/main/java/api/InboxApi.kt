/*
 * Retrofit calls that read the inbox and the notification badges, and delete the notifications of
 * one type given as a path segment.
 */
package api

import app.inbox.model.Inbox
import com.tormetor.android.stocks.common.domain.model.notification.NotificationBadge
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

interface InboxApi {
    @Throws(HttpError::class)
    @GET("/inbox-query/21/users/me/inbox")
    suspend fun getInbox(): List<Inbox>

    @Throws(HttpError::class)
    @GET("/inbox-query/21/users/me/notifications")
    suspend fun getNotificationBadges(): List<NotificationBadge>

    /**
     * The type string selects which notifications are removed; the client does not check it.
     */
    @Throws(HttpError::class)
    @DELETE("/inbox-query/21/users/me/notifications/{type}")
    suspend fun deleteNotifications(@Path("type") type: String)
}
