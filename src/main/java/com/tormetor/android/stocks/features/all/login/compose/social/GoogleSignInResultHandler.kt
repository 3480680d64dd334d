/*
 * Receives the activity result of the Google sign-in flow and passes the signed-in account task
 * from its Intent to the view model.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.signin.GoogleSignIn

class GoogleSignInResultHandler(private val viewModel: SocialLoginViewModel) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val data = result.data
        // A result that carries no Intent is ignored, and the view model is not called.
        if (data != null) {
            viewModel.requestAccessTokenAndProceedWithSignIn(GoogleSignIn.getSignedInAccountFromIntent(data))
        }
    }
}
