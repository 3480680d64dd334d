/*
 * Collects the view model's Google sign-in events, passing each one to an IntentResultCollector
 * built on the given launcher. The caller stays suspended until the event stream ends or the
 * coroutine is cancelled.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

internal suspend fun collectGoogleSignInResults(
    viewModel: SocialLoginViewModel,
    activityForResult: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    viewModel.googleSignInEvents.collect(IntentResultCollector(activityForResult, 0))
}
