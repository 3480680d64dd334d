/*
 * Gives the loaded state's security state, or null when the delegate holds any other kind of
 * state.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.runtime.State

internal class ProductSecurityStateLambda(private val state: State<ProductDelegate>) : () -> SecurityState? {
    override fun invoke(): SecurityState? {
        return ((state.value as? LoadedState)?.securityState)
    }
}
