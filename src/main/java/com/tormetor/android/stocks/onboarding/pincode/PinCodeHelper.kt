package com.tormetor.android.stocks.onboarding.pincode

import prefs.CryptoPropTestMapper
import prefs.UserPrefsFlag
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage
import javax.inject.Inject

class PinCodeHelper @Inject constructor(
    val userSession: UserSession,
    private val userStorage: UserSessionStorage
) {
    /**
     * Ends the session, drops the saved pin, and resets both stored login flags to false.
     */
    fun logout() {
        userSession.logout()
        userStorage.savePin(null)
        userStorage[UserPrefsFlag.ShouldSkipLogin] = false
        userStorage[CryptoPropTestMapper.ShouldStartBiometricLogin] = false
    }
}
