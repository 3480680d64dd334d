/*
 * Holds every argument of one PriceField call and replays it unchanged when invoked, so the same
 * field can be composed again with identical inputs.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

internal class PriceFieldRestartLambda(
    private val price: String,
    private val currencyAtStart: Boolean,
    private val modifier: Modifier,
    private val alignment: PriceFieldAlignment,
    private val maxLines: Int,
    private val style: TextStyle,
    private val hasFocus: Boolean
) {
    @Composable
    operator fun invoke() {
        // Each stored value goes to the parameter of the same name; a parameter added to
        // PriceField must also be stored here, or the replay will not carry it.
        PriceField(
            price = price,
            currencyAtStart = currencyAtStart,
            modifier = modifier,
            alignment = alignment,
            maxLines = maxLines,
            style = style,
            hasFocus = hasFocus
        )
    }
}
