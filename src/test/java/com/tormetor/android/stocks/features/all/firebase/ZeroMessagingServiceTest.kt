package com.tormetor.android.stocks.features.all.firebase

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.os.bundleOf
import backend.AuthHandler
import backend.BackendServer
import com.freshchat.consumer.sdk.Freshchat
import com.tormetor.android.stocks.AppProcessRunner
import com.tormetor.android.stocks.StartHost
import com.tormetor.android.stocks.app.AppComponentImpl
import com.tormetor.android.stocks.app.ApplicationEntryPoint
import com.tormetor.android.stocks.app.StocksApplication
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pushes through the app's messaging service. A new token is kept, and the session
 * registers it as the device; a chat push raises support's unread count, and opening the support
 * chat (its link) shows the conversations of the identified user and clears the count; after an
 * update, the chat is handed the stored token again.
 */
@RunWith(AppProcessRunner::class)
@Config(application = StocksApplication::class)
class ZeroMessagingServiceTest {
    private val backend = BackendServer().start().also { it.realtime.start() }
    private val context = RuntimeEnvironment.getApplication()
    private val component = EntryPoints.get(context, ApplicationEntryPoint::class.java) as AppComponentImpl
    private val user = backend.state.createUser("push@example.com").also {
        backend.state.issueTokens(it, AuthHandler.VERIFIED_CLIENT_ID)
        component.userSessionProvider.get().setCredentials(ServiceCredentials("Bearer", it.accessToken, it.refreshToken))
    }

    @After
    fun stop() = backend.stop()

    /** Firebase hands the service each event as an intent. */
    private fun deliver(action: String, vararg extras: Pair<String, String>) =
        Robolectric.buildService(ZeroMessagingService::class.java).create().get().handleIntent(Intent(action).putExtras(bundleOf(*extras)))

    @Test
    fun newTokenIsRegisteredAsTheDevice() {
        deliver("com.google.firebase.messaging.NEW_TOKEN", "token" to "fcm-1")
        StartHost.launch()
        assertEquals(setOf("fcm-1"), synchronized(backend.state) { user.devices.keys.toSet() })
        assertEquals("fcm-1", Freshchat.getInstance(context).pushToken)
    }

    /** After an update the system tells the app its package was replaced: the chat is handed the stored token again. */
    @Test
    fun anUpdateHandsTheChatTheStoredToken() {
        component.dependencyNine().preferences.edit().putString("fb_token", "fcm-2").commit()
        context.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("fcm-2", Freshchat.getInstance(context).pushToken)
    }

    @Test
    fun chatPushIsUnreadUntilTheChatOpens() {
        StartHost.launch()
        val chat = component.dependencySeven()
        deliver("com.google.android.c2dm.intent.RECEIVE", "source" to "freshchat_user", "message" to "Hello")
        assertEquals(1, runBlocking { chat.unreadEvents.first() })

        StartHost.launch(Uri.parse("stocks://supportchat"))
        val freshchat = Freshchat.getInstance(context)
        assertEquals(user.id, freshchat.userProperties["identifier"])
        assertEquals(0, runBlocking { chat.unreadEvents.first() })
        assertEquals(listOf(java.util.Locale.getDefault().country), freshchat.shownConversation.tags)
    }
}
