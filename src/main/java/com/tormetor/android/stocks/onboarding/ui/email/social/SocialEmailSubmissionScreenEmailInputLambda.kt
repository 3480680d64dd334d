/*
 * Composable content that forwards seven values fixed at construction to
 * SocialEmailSubmissionScreen in the same order: three callbacks, the top bar icon, the prior
 * input text and two loading flags.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * These are plain values rather than State holders, so an update needs a new instance.
 */
internal class SocialEmailSubmissionScreenEmailInputLambda(
    private val onBackClick: () -> Unit,
    private val topBarIcon: Int?,
    private val outInputValue: String?,
    private val onEmailSignupClick: (String) -> Unit,
    private val onGoogleSignUp: () -> Unit,
    private val loading: Boolean,
    private val socialLoading: Boolean,
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        SocialEmailSubmissionScreen(
            onBackClick,
            topBarIcon,
            outInputValue,
            onEmailSignupClick,
            onGoogleSignUp,
            loading,
            socialLoading,
        )
    }
}
