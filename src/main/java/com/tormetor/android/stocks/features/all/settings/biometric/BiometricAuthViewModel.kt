package com.tormetor.android.stocks.features.all.settings.biometric

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.tormetor.android.stocks.user.core.UserSession

class BiometricAuthViewModel(
    private val userSession: UserSession,
) : ViewModel() {

    /**
     * Read once at creation and false when the key is absent.
     */
    private val usesBiometrics: MutableStateFlow<Boolean> =
        MutableStateFlow(
            userSession.storage.sharedPreferences.getBoolean(
                "USES_BIOMETRICS_KEY",
                false
            )
        )

    val usesBiometricsFlow = usesBiometrics.asStateFlow()

    /** Turns unlocking with biometrics on or off; the PIN screen reads the same setting. */
    fun onToggleBiometricsUsage(enabled: Boolean) {
        userSession.storage.sharedPreferences.edit().putBoolean("USES_BIOMETRICS_KEY", enabled).apply()
        usesBiometrics.value = enabled
    }
}
