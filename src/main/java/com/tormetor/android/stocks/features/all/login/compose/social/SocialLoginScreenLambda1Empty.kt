package com.tormetor.android.stocks.features.all.login.compose.social

// No-op callback passed to SocialLoginScreen
internal object SocialLoginScreenLambda1Empty : Function0<Unit> {
    /**
     * Does nothing, so a back request from the screen has no effect here.
     */
    override operator fun invoke() {
    }
}
