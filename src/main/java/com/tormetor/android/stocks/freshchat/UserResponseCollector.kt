package com.tormetor.android.stocks.freshchat

internal class UserResponseCollector(
    private val helper: FreshChatHelperImpl,
) {
    /**
     * Launched by FreshChatInitCoroutine alongside the logged-user collector.
     */
    suspend fun run() {
        // Hands every emitted user response to the updater.
        helper.userSession.userResponse.collect { FreshchatUserUpdater(helper).update(it) }
    }
}
