/*
 * Initial-value factory that wraps the captured string in a new MutableState, so an editable input
 * can start from that text.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SocialEmailSubmissionScreenInputValueLambda(
    private val outInputValue: String,
) : Lambda<MutableState<String>>(0),
    Function0<MutableState<String>> {
    override fun invoke() = mutableStateOf(outInputValue)
}
