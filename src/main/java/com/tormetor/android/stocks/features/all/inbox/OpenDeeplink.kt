/*
 * Action asking the screen to follow an inbox link as a deeplink.
 */
package com.tormetor.android.stocks.features.all.inbox

data class OpenDeeplink(val link: String) : InboxBase()
