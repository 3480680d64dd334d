/*
 * Submit callback that trims surrounding whitespace from the current input text before passing it
 * on, so "  text " is submitted as "text".
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SocialEmailSubmissionScreenEmailSignupLambda(
    private val onEmailSignupClick: (String) -> Unit,
    private val inputValue: MutableState<String>,
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() = onEmailSignupClick(inputValue.value.trim())
}
