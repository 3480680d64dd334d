/*
 * Collects logged-user events while its coroutine runs, passing each to
 * FreshchatUserEmailCollector.
 */
package com.tormetor.android.stocks.freshchat


internal class LoggedUserWhatsNewCollector(
    private val helper: FreshChatHelperImpl,
) {
    suspend fun run() {
        helper.userSession.loggedUserEvent.collect(FreshchatUserEmailCollector(helper))
    }
}
