/*
 * Wraps one Freshchat SDK instance, configured with the app id and key from string resources when
 * the helper is constructed, so every other method can use it straight away. initialize identifies
 * the signed-in user, if there is one, and then runs the follow-up setup in the same coroutine
 * scope. Conversation screens are always filtered by the device's country tag, plus a topic tag
 * when one is given. The unread message count is exposed as a Flow backed by the SDK callback.
 */
package com.tormetor.android.stocks.freshchat

import android.content.Context
import androidx.core.app.NotificationCompat
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatNotificationConfig
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.tormetor.android.stocks.user.core.UserSession

class FreshChatHelperImpl(
    val context: Context,
    val userSession: UserSession
) : FreshChatHelper {
    /**
     * Built eagerly at construction time, so the SDK is initialised before initialize or any other
     * method can be called.
     */
    val freshchat: Freshchat = Freshchat.getInstance(context).apply {
        val config = FreshchatConfig(context.getString(R.string.freshchat_app_id), context.getString(R.string.freshchat_app_key))
        init(config)
    }

    /**
     * Sets up the FreshChat user details for the current session.
     */
    suspend fun initialize() {
        coroutineScope {
            // Reads only the current value with no subscription, so a user who signs in later is
            // not identified by this call.
            val user = userSession.userResponse.value
            if (user != null) {
                freshchat.identifyUser(user.profile.id, null)
            }
            // Passing this scope makes anything it launches a child, so coroutineScope suspends
            // initialize until that work finishes.
            FreshChatInitCoroutine(this@FreshChatHelperImpl).run(this)
        }
    }

    override fun configureNotifications() {
        // Tapping through from a notification returns to TabBarActivity (named by string, so this
        // class needs no compile-time link to the tab screen).
        val freshChatNotificationConfig = FreshchatNotificationConfig()
            .setNotificationSoundEnabled(true)
            .setSmallIcon(R.drawable.ic_bux_logo_notification)
            .launchActivityOnFinish("com.tormetor.android.stocks.features.all.tabbar.TabBarActivity")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        freshchat.setNotificationConfig(freshChatNotificationConfig)
    }

    override fun showConversations(activityContext: Context) {
        Freshchat.showConversations(activityContext, buildConversationOptions())
    }

    override fun showTopicConversations(activityContext: StocksBaseActivity, topic: SupportTopic) {
        // The topic tag is added after the country tag, so a topic tag "x" on an "NL" locale gives
        // ["NL", "x"].
        Freshchat.showConversations(activityContext, buildConversationOptions(topic.getTag()))
    }

    private fun buildConversationOptions(vararg tags: String): ConversationOptions {
        val countryTag = listOf(Locale.getDefault().country)
        // Sized up front to hold the country tag plus every extra tag.
        val allTags: MutableList<String> = ArrayList<String>(countryTag.size + tags.size).apply {
            addAll(countryTag)
            this.addAll(tags)
        }
        return ConversationOptions().filterByTags(allTags, null)
    }

    override fun getUnreadEvents(): Flow<Int?> = callbackFlow {
        // Each result is offered with trySend, so a value the collector cannot take is dropped
        // rather than suspending the SDK callback.
        freshchat.getUnreadCountAsync { _, unreadCount -> trySend(unreadCount) }
        // Keeps the flow open until the collector cancels; callbackFlow would throw if the block
        // returned without it.
        awaitClose()
    }
}
