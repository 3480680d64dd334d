/*
 * Coroutine effect body that navigates to email confirmation with the value held in the ready
 * state, and does nothing while that state is null.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class EmailConfirmationReadyEffect(
    private val goToEmailConfirmation: (String) -> Unit,
    private val emailConfirmationReady: State<String?>
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        emailConfirmationReady.value?.let { goToEmailConfirmation(it) }
    }
}
