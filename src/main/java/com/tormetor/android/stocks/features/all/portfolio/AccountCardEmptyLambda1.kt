/*
 * Holds one shared no-op callback, used as the sample card's account-details handler.
 */
package com.tormetor.android.stocks.features.all.portfolio

internal object AccountCardEmptyLambda1 {
    val invoke: () -> Unit = {}
}
