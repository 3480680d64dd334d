package com.tormetor.android.stocks.onboarding.ui.email.submission

import com.tormetor.android.stocks.onboarding.usecase.email.EmailVerificationUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.common.account.AccountFeatureMarker
import com.tormetor.android.stocks.common.account.FeatureFlag.BuildConfigFlag
import com.tormetor.android.stocks.onboarding.usecase.email.EmailUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EmailSubmissionFlagCheckerViewModel(
    private val emailUseCase: EmailUseCase,
    private val featureFlags: AccountFeatureMarker,
) : ViewModel() {
    /**
     * Starts null, so observers show neither screen until the check in init finishes.
     */
    private val flagState = MutableStateFlow<Boolean?>(value = null)
    val flag = flagState.asStateFlow()

    init {
        // Social login is on only when both the use case and the build flag allow it
        viewModelScope.launch {
            // With &&, the build flag is only read when the use case returns true.
            flagState.value = (emailUseCase as EmailVerificationUseCase).isSocialNetworkEnabled() && featureFlags.isEnabled(
                BuildConfigFlag.FEATURE_SOCIAL_LOGIN
            )
        }
    }
}
