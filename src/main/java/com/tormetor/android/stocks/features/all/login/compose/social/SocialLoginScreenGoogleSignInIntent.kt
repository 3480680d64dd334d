/*
 * Callback form of the view model's googleSignInIntent, so it can be passed where a () -> Unit is
 * expected.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

class SocialLoginScreenGoogleSignInIntent(private val viewModel: SocialLoginViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.googleSignInIntent()
    }
}
