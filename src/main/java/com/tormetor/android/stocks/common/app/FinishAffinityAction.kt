/*
 * Invoking it finishes the given activity along with its task affinity.
 */
package com.tormetor.android.stocks.common.app

internal class FinishAffinityAction(private val currentActivity: StocksActivity) : () -> Unit {
    override fun invoke() = currentActivity.finishAffinity()
}
