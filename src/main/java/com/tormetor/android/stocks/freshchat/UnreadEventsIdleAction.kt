/*
 * A no-op callback, passed to awaitClose by UnreadEventsCollector.
 */
package com.tormetor.android.stocks.freshchat

internal object UnreadEventsIdleAction : () -> Unit {
    override fun invoke() {
    }
}
