/*
 * Holds one shared no-op callback, used as the sample card's top-up handler.
 */
package com.tormetor.android.stocks.features.all.portfolio

internal object AccountCardEmptyLambda2 {
    val invoke: () -> Unit = {}
}
