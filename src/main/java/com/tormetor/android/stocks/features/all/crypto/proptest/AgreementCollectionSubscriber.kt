/*
 * Runs agreement collection each time the owner's lifecycle reaches minActiveState and cancels it
 * when the lifecycle drops below that state; the call suspends until the lifecycle is destroyed.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun subscribeToAgreements(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    observer: CryptoPropAgreementAcceptedObserver,
) = owner.repeatOnLifecycle(minActiveState) {
    collectAgreements(observer)
}
