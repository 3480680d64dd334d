/*
 * Coroutine effect body that waits 100 ms and then requests focus. If the effect is cancelled
 * during the wait, delay throws and focus is never requested.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class FocusRequestEffect(private val focusRequester: FocusRequester) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        focusRequester.requestFocus()
    }
}
