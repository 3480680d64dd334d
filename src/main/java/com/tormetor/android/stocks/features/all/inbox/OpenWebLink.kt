/*
 * Action asking the screen to open an inbox link as a web page.
 */
package com.tormetor.android.stocks.features.all.inbox

data class OpenWebLink(val link: String) : InboxBase()
