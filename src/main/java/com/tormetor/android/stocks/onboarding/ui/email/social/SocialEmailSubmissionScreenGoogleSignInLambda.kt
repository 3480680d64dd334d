/*
 * Google sign-up tap handler that records the tap event, then starts the view model's sign-in
 * intent request in its scope.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import app.analytics.events.OnboardingSocialSignupGoogleTapped
import androidx.lifecycle.viewModelScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

internal class SocialEmailSubmissionScreenGoogleSignInLambda(
    private val viewModel: SocialEmailSubmissionViewModel,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        viewModel.analyticsManager.track(OnboardingSocialSignupGoogleTapped)
        // The job is registered with the idling resource, so tests can wait for the launched
        // request to finish.
        val job = viewModel.viewModelScope.launch { viewModel.googleSignInIntent() }
        viewModel.jobIdlingResource.register(job)
    }
}
