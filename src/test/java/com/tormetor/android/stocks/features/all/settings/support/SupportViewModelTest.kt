package com.tormetor.android.stocks.features.all.settings.support

import android.content.Context
import android.os.Looper
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Support and help (K5): the chat with its unread badge, and the call to the CRM's support number. */
@RunWith(RobolectricTestRunner::class)
class SupportViewModelTest {
    private val unread = MutableStateFlow<Int?>(null)
    private val chat = object : FreshChatHelper {
        override fun configureNotifications() {}
        override fun showConversations(activityContext: Context) {}
        override fun showTopicConversations(activityContext: com.tormetor.android.stocks.common.app.StocksBaseActivity, topic: com.tormetor.android.stocks.freshchat.SupportTopic) {}
        override fun getUnreadEvents() = unread
    }

    @Test
    fun chatAndCallLeadToTheirDestinations() {
        val viewModel = SupportViewModel(LeanplumManagerImpl(RuntimeEnvironment.getApplication()), chat)
        val events = mutableListOf<SupportDestination>()
        val scope = MainScope()
        viewModel.events.onEach { events += it }.launchIn(scope)
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onChatClick()
        viewModel.onCallClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(SupportDefaultDestination.instance, CallEvent("+31000000000")), events)
        scope.cancel()

        assertEquals(false, runBlocking { viewModel.unreadCount.first() })
        unread.value = 2
        assertEquals(true, runBlocking { viewModel.unreadCount.first() })
    }
}
