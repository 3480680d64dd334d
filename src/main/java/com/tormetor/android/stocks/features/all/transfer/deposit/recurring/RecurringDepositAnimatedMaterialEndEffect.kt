package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import kotlinx.coroutines.CoroutineScope

/**
 * Animation end effect used by [RecurringDepositAnimatedMaterial].
 *
 * Calls the animation end callback.
 *
 * @property onAnimationEnd callback.
 * */
internal class RecurringDepositAnimatedMaterialEndEffect(
    private val onAnimationEnd: () -> Unit,
) {

    /**
     * Needs a CoroutineScope receiver; each call runs the callback exactly once and then returns.
     */
    suspend operator fun CoroutineScope.invoke() {
        onAnimationEnd()
    }

}
