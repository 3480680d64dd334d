package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Initial-value factory that creates a validity state starting at true; each call returns a new
 * state holder.
 */
internal object SocialEmailSubmissionScreenInputValidLambda : Lambda<MutableState<Boolean>>(0),
    Function0<MutableState<Boolean>> {
    override fun invoke() = mutableStateOf(true)
}
