/*
 * Supplies the non-null security state held by a captured loaded state.
 */
package com.tormetor.android.stocks.features.all.product

internal class SecurityStateLambda(private val state: LoadedState) : () -> SecurityState {
    override fun invoke() = state.securityState
}
