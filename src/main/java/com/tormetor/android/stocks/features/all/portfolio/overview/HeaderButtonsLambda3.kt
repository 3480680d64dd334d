/*
 * A singleton `() -> Unit` that returns immediately without side effects.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

internal object HeaderButtonsLambda3 : (() -> Unit) {
    override fun invoke() {}
}
