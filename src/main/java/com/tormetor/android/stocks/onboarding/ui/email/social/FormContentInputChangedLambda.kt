/*
 * Text-change callback that writes each new string straight into the shared input state, so
 * composables reading that state recompose.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FormContentInputChangedLambda(
    private val inputValue: MutableState<String>,
) : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        inputValue.value = p1
    }
}
