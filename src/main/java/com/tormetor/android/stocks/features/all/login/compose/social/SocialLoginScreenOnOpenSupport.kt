package com.tormetor.android.stocks.features.all.login.compose.social

/**
 * Adapts the view model's onChatSupportClick into a plain click callback.
 */
class SocialLoginScreenOnOpenSupport(private val receiver: SocialLoginViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onChatSupportClick()
    }
}
