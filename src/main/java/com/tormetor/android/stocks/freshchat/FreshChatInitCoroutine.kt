/*
 * Launches two independent, concurrently running collectors in the given scope: logged-user events
 * and user responses fed into Freshchat.
 */
package com.tormetor.android.stocks.freshchat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FreshChatInitCoroutine(private val helper: FreshChatHelperImpl) {

    fun run(scope: CoroutineScope) {
        scope.launch {
            LoggedUserWhatsNewCollector(helper).run()
        }
        scope.launch {
            UserResponseCollector(helper).run()
        }
    }
}
