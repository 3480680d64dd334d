/*
 * Adapts the view model's onOpenEmail into a plain no-argument callback.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

class SocialLoginScreenOnOpenEmail(private val receiver: SocialLoginViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onOpenEmail()
    }
}
