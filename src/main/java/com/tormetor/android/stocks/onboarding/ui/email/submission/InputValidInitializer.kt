/*
 * Factory for the validity state. It starts as true, so the field counts as valid until its first
 * reported change.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InputValidInitializer : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(true)
    }
}
