package com.tormetor.android.stocks.freshchat

import kotlin.reflect.jvm.internal.impl.load.java.lazy.a

internal class UserResponseCollector(
    private val helper: FreshChatHelperImpl,
) {
    /**
     * Launched by FreshChatInitCoroutine alongside the logged-user collector.
     */
    suspend fun run() {
        // Hands every emitted user response to the updater.
        a.d(helper.userSession.userResponseView, FreshchatUserUpdater(helper)::update)
    }
}
