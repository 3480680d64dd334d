/*
 * Composable content that calls FormContent with the modifier, the input and validity states,
 * onGoogleSignUp and the loading flag, all captured at construction.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * The two MutableStates are passed by reference, so FormContent's writes reach whoever created
 * them.
 */
internal class FormContentLambda3(
    private val modifier: Modifier,
    private val inputValue: MutableState<String>,
    private val inputValid: MutableState<Boolean>,
    private val onGoogleSignUp: () -> Unit,
    private val socialLoading: Boolean,
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        FormContent(modifier, inputValue, inputValid, onGoogleSignUp, socialLoading)
    }
}
