package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.activity.result.ActivityResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * This will handle the result of our google sign in intent when the activity result launcher would call it
 */
internal class GoogleSignInResultLambda(
    private val viewModel: SocialEmailSubmissionViewModel,
) : Lambda<Unit>(1),
    Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        // A result with null data is dropped. The result code is never inspected, so only the data
        // decides whether sign-up proceeds.
        result.data?.let { data ->
            viewModel.requestAccessTokenAndProceedWithSignUp(
                GoogleSignIn.getSignedInAccountFromIntent(data),
            )
        }
    }
}
