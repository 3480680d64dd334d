package com.tormetor.android.stocks.common.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A [DefaultLifecycleObserver] that releases the receiver's counting idling resource when the owner is destroyed.
 *
 * @param observer The [OnboardingBroadcastReceiver] whose idling resource is released.
 */
class OnboardingReceiverLifecycleObserver(
    private val observer: OnboardingBroadcastReceiver
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) = owner.run {

        with(observer) {

            // Releases only when the counter is not zero, so a destroy with no pending work does
            // nothing.
            if (countingIdlingResource.counter.get() != 0) {

                // Releases once per destroy, even when the counter is above one.
                countingIdlingResource.release()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) = Unit
    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onResume(owner: LifecycleOwner) = Unit
    override fun onPause(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit
}
