/*
 * Suspends while collecting the view model's sign-in flow, handing each emission to an
 * IntentResultCollector that wraps the activity-result launcher.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.tormetor.android.stocks.features.all.login.compose.social.IntentResultCollector

/**
 * Collects the Google sign-in flow of [viewModel] into a collector backed by [activityForResult].
 */
internal class SocialEmailSubmissionScreenSignInLambda(
    private val viewModel: SocialEmailSubmissionViewModel,
    private val activityForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    /**
     * Call this from a coroutine tied to the screen, since collect returns only when the flow
     * completes.
     */
    suspend operator fun invoke() {
        viewModel.googleSignInFlowReadOnly.collect(
            IntentResultCollector(activityForResult, 1),
        )
    }
}
