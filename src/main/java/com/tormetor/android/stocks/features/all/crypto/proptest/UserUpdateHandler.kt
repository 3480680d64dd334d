package com.tormetor.android.stocks.features.all.crypto.proptest

import com.tormetor.android.stocks.common.domain.model.user.UpdateUserResponse
import com.tormetor.android.stocks.user.core.UserSession
import kotlinx.coroutines.flow.first

// Waits for the first subscription update, then marks the crypto agreement as accepted on the current user.
@Suppress("FunctionName")
internal suspend fun handleUserUpdates(
    propTestAgreementObserver: CryptoPropAgreementAcceptedObserver,
) {
    // Suspends until one update arrives; first() then stops collecting, so the flag is set at most
    // once per run.
    propTestAgreementObserver.subscriptionClient.subscribeToCryptoAgreementStatusChange().first()

    val state: UserSession = propTestAgreementObserver.state
    // With no user loaded, nothing is written.
    state.user?.let { user: UpdateUserResponse ->
        state.setUser(user.copy(cryptoAgreementAccepted = true))
    }
}
