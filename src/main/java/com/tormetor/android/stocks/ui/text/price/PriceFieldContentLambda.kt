/*
 * Lays out a price in a constraint layout scope as an invisible trimmed copy, the visible text
 * and, while focused, a cursor. The invisible copy is pinned to the start of the visible text, so
 * its end marks where the digits stop. Each constraint lambda is remembered with the values it
 * captures as keys, so it is rebuilt only when one of them changes.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.r_2
import com.tormetor.android.stocks.ui.text.Cursor
import dimens.toDp

class PriceFieldContentLambda(
    private val scope: r_2,
    private val onHelpersChanged: () -> Unit,
    private val price: String,
    private val maxLines: Int,
    private val style: TextStyle,
    private val alignment: PriceFieldAlignment,
    private val hasFocus: Boolean,
    private val currencyAtStart: Boolean
) {
    @Composable
    operator fun invoke() {
        // declare references for widgets to align to
        scope.d()
        val (hiddenTextRef, textRef, cursorRef) = scope.c()

        // price cut after its last digit or decimal separator
        val priceText = price.dropLastWhile {
            // Only trailing characters are dropped, so "1234.50$" becomes "1234.50" and "€123.45"
            // stays whole; a price with no digit or separator gives an empty string.
            !it.isDigit() && !listOf(',', '.').contains(it)
        }
        // invisible prefix text, marks where the digits end
        Text(
            text = priceText,
            modifier = r_2.a(
                Modifier.alpha(0f),
                hiddenTextRef,
                remember(textRef) { PriceFieldTextConstraintLambda(textRef) }
            ),
            maxLines = maxLines,
            style = style
        )
        // visible price text
        Text(
            text = price,
            modifier = r_2.a(
                Modifier,
                textRef,
                remember(alignment) { PriceFieldAlignmentConstraintLambda(alignment) }
            ),
            maxLines = maxLines,
            style = style
        )

        // The cursor exists only while focused, and its height is the style's font size, so it
        // spans one line of text.
        if (hasFocus) {
            // display cursor
            Cursor(
                price,
                r_2.a(
                    Modifier,
                    cursorRef,
                    remember(currencyAtStart, textRef, hiddenTextRef) {
                        // For "123.45€" with currencyAtStart false, the cursor follows the
                        // invisible copy and lands after "5", before the currency; when true, it
                        // follows the whole visible text.
                        PriceFieldCursorConstraintLambda(
                            currencyAtStart,
                            textRef,
                            hiddenTextRef
                        )
                    }
                ).height(style.fontSize.toDp())
            )
        }
    }
}
