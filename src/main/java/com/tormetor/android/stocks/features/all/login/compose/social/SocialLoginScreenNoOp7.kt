/*
 * Singleton string callback that discards its argument; calling it has no effect.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

internal object SocialLoginScreenNoOp7 : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
