/*
 * A singleton `() -> Unit` whose invoke does nothing when called.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

internal object HeaderButtonsLambda2 : (() -> Unit) {
    override fun invoke() {}
}
