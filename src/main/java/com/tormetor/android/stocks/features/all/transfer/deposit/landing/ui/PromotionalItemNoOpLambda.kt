/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

private object PromotionalItemNoOpLambda : Function0<Unit> {
    override fun invoke() {
        // Do nothing
    }
}
