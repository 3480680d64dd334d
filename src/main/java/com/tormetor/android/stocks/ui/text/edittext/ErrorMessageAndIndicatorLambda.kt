package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda of [ErrorMessageAndIndicator].
 *
 * @property modifier The [Modifier] to be applied to the layout.
 * @property valid Whether the edit text is valid.
 * @property focused Whether the edit text is focused.
 * @property errorMessage The error message.
 */
internal class ErrorMessageAndIndicatorLambda(
    private val modifier: Modifier,
    private val valid: Boolean,
    private val focused: Boolean,
    private val errorMessage: String
) : Lambda(2), Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // Arguments are positional, in the order modifier, valid, focused, errorMessage.
        // errorMessage is non-null here, unlike ErrorEditText's nullable one.
        ErrorMessageAndIndicator(modifier, valid, focused, errorMessage)
    }
}
