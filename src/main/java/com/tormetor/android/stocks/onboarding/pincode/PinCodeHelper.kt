package com.tormetor.android.stocks.onboarding.pincode

import prefs.UserFlag
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage
import javax.inject.Inject

class PinCodeHelper @Inject constructor(
    val userSession: UserSession,
    private val userStorage: UserSessionStorage
) {
    /**
     * Ends the PIN session, drops the saved pin, and resets both stored login flags to false.
     */
    fun logout() {
        userSession.setPinAuthorization(null)
        userStorage.savePin(null)
        userStorage[UserFlag.ShouldSkipLogin] = false
        userStorage[UserFlag.ShouldStartBiometricLogin] = false
    }
}
