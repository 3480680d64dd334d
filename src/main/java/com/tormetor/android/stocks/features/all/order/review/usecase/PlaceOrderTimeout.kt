/*
 * Signals that no matching update arrived within the timeout and the status lookup returned 404.
 */
package com.tormetor.android.stocks.features.all.order.review.usecase

class PlaceOrderTimeout : Throwable(
    "Order request threw 404 and no web socket events for 10 seconds. Timed out."
)
