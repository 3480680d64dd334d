package com.tormetor.android.stocks.freshchat

import com.tormetor.android.stocks.features.all.whatsnew.WhatsNewEventCollector

internal class LoggedUserWhatsNewCollector(
    private val helper: FreshChatHelperImpl,
) {
    suspend fun run() {
        // Suspends while loggedUserView is collected, which is why it gets its own launch.
        helper.userSession.loggedUserView.collect(WhatsNewEventCollector(helper, 1))
    }
}
