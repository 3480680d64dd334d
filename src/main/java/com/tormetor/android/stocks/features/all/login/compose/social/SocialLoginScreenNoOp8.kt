/*
 * Empty no-argument callback, kept as a singleton separate from the other no-op objects.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

internal object SocialLoginScreenNoOp8 : () -> Unit {
    override fun invoke() = Unit
}
