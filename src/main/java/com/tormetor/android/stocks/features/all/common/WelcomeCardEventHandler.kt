package com.tormetor.android.stocks.features.all.common

/**
 * What the guest welcome card asks of the screen that hosts it: start the sign-up, and react when
 * the user logs in or out while the card is shown.
 */
interface WelcomeCardEventHandler {
    fun onCreateAccountClick()

    fun onUserLoggedIn()

    fun onUserLoggedOut()
}
