package com.tormetor.android.stocks.app.notifications

import api.StandInApis.Companion.awaitMain
import android.app.Notification
import android.app.NotificationManager
import backend.AuthHandler
import backend.BackendServer
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.features.all.main.MainActivity
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** While the app is open, each new inbox message with a link to a trading screen shows as a notification that opens it (each its own). */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class NotificationHandlerTest {
    private val backend = BackendServer().start().also { it.realtime.start() }
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = backend.stop()

    @Test
    fun inboxMessageShowsAsNotification() {
        // Tokens are issued under the verified client id and placed straight into the user
        // session, so the launch starts already signed in.
        val user = backend.state.createUser("inbox@example.com").also { backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID) }
        val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", user.accessToken, user.refreshToken))
        StartHost.launch()
        // Posting waits until the backend's socket lists users.me.inbox among this user's
        // subscriptions.
        check(awaitMain { "users.me.inbox" in backend.socket.subscriptions(user) })

        backend.news.post(user, "GENERIC_MESSAGE", "Dividend booked", "ASML paid a dividend", "iconInboxBux", "stocks://logbook")
        backend.news.post(user, "GENERIC_MESSAGE", "Order filled", "You bought 2 Apple", "iconInboxBux", "stocks://portfolio")
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        check(awaitMain { notifications.allNotifications.size == 2 })
        assertEquals(setOf(NotificationHandler.TRADING_CHANNEL_ID), notifications.allNotifications.map { it.channelId }.toSet())
        // Keyed by notification title; the link extra read from each saved content intent has to
        // differ, so two notifications sharing one intent would fail the next assertion.
        val taps = notifications.allNotifications.associate { it.extras.getString(Notification.EXTRA_TITLE) to shadowOf(it.contentIntent).savedIntent }
        assertEquals(mapOf("Dividend booked" to "stocks://logbook", "Order filled" to "stocks://portfolio"), taps.mapValues { it.value.getStringExtra("link") })
        assertEquals(setOf(MainActivity::class.java.name), taps.values.map { it.component?.className }.toSet())
    }
}
