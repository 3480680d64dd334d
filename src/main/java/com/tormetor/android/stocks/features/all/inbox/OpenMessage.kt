/*
 * Action asking the screen to show a message's title and subtitle.
 */
package com.tormetor.android.stocks.features.all.inbox

data class OpenMessage(val title: String, val subtitle: String) : InboxBase()
