/*
 * Holds the arguments of one PlaceholderTextFieldLayout call and replays that call on invoke. A
 * null contentAlignment is forwarded as null, not replaced by a default.
 */
package com.tormetor.android.stocks.ui.text.edittext

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda of [PlaceholderTextFieldLayout].
 */
internal class PlaceholderTextFieldLayoutLambda(
    private val value: String,
    private val textField: Function2<Composer?, Int?, Unit>,
    private val contentAlignment: Alignment?,
    private val placeholder: Function2<Composer?, Int?, Unit>
) : Lambda(2), Function2<Composer?, Int?, Unit> {
    override fun invoke(p1: Composer?, p2: Int?) {
        // Named arguments keep each captured field matched to its parameter. The Composer and Int
        // arguments are not used.
        PlaceholderTextFieldLayout(
            value = value,
            textField = textField,
            contentAlignment = contentAlignment,
            placeholder = placeholder
        )
    }
}
