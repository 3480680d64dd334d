package com.tormetor.android.stocks.features.all.login.compose.social

// No-op callback passed to SocialLoginContent
internal object SocialLoginContentLambda2Empty : Function0<Unit> {
    /**
     * Does nothing, so a back request from the content has no effect.
     */
    override operator fun invoke() {
    }
}
