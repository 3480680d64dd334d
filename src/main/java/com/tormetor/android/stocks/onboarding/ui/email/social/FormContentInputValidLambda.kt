/*
 * Validity callback that stores the Boolean it receives in the shared validity state, so any
 * composable reading that state recomposes.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FormContentInputValidLambda(
    private val inputValid: MutableState<Boolean>,
) : Lambda<Unit>(1),
    Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        inputValid.value = p1
    }
}
