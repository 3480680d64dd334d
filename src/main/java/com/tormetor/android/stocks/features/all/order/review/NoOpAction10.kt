/*
 * Stateless singleton callback whose invoke does nothing when called.
 */
package com.tormetor.android.stocks.features.all.order.review

internal object NoOpAction10 : Function0<Unit> {
    override fun invoke() {
        // no-op
    }
}
