/*
 * Adapts the view model's onLoginWithEmail into a string callback and passes the email through
 * unchanged.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

class SocialLoginScreenOnLoginWithEmail(private val receiver: SocialLoginViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.onLoginWithEmail(p1)
    }
}
