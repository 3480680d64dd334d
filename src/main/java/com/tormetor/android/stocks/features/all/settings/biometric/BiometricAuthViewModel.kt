package com.tormetor.android.stocks.features.all.settings.biometric

import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.user.core.UserSessionImpl
import com.tormetor.android.stocks.user.core.UserStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.tormetor.android.stocks.user.core.UserSession

class BiometricAuthViewModel(
    private val userSession: UserSession,
) : ViewModel() {

    /**
     * Read once at creation and false when the key is absent. The casts throw unless the session
     * is a UserSessionImpl backed by UserStorage.
     */
    private val usesBiometrics: MutableStateFlow<Boolean> =
        MutableStateFlow(
            ((userSession as UserSessionImpl).storage as UserStorage).preferences.getBoolean(
                "USES_BIOMETRICS_KEY",
                false
            )
        )

    val usesBiometricsFlow = usesBiometrics.asStateFlow()
}
