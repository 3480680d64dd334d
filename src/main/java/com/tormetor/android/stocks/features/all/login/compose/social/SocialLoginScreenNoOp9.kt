/*
 * Another empty no-argument callback singleton; invoking it changes no state.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

internal object SocialLoginScreenNoOp9 : () -> Unit {
    override fun invoke() = Unit
}
