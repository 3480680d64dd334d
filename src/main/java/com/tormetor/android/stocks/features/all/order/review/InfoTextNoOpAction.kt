/*
 * Singleton no-argument action whose invoke has no effect, for places that require a callback.
 */
package com.tormetor.android.stocks.features.all.order.review

internal object InfoTextNoOpAction : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
