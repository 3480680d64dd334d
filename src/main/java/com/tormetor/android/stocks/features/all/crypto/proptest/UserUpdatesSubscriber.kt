/*
 * Starts handleUserUpdates each time the lifecycle re-enters minActiveState. That handler returns
 * after one status change, so at most one update applies per active period.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun subscribeToUserUpdates(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    observer: CryptoPropAgreementAcceptedObserver,
) = owner.repeatOnLifecycle(minActiveState) {
    handleUserUpdates(observer)
}
