/*
 * Shows a price in a constraint layout and gives the whole field the price as its accessibility
 * description. A hidden, trimmed copy shares the visible text's start, so its end marks where the
 * digits stop. The cursor attaches to that end, or to the visible text's end when the currency
 * symbol comes first.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.tormetor.android.stocks.ui.text.Cursor

/** A price being typed, at [alignment], with a cursor after its digits while [isFocused]. */
@Composable
fun PriceInputField(
    price: String,
    currencyAtStart: Boolean,
    modifier: Modifier = Modifier,
    alignment: PriceFieldAlignment = PriceFieldAlignment.Start,
    maxLines: Int = 1,
    textStyle: TextStyle,
    isFocused: Boolean,
) = ConstraintLayout(modifier.semantics { contentDescription = price }) {
    val (hiddenTextRef, textRef, cursorRef) = createRefs()
    // Invisible copy cut after its last digit or separator: its end is where the digits end.
    Text(
        text = price.dropLastWhile { !it.isDigit() && it != ',' && it != '.' },
        modifier = Modifier.alpha(0f).constrainAs(hiddenTextRef) {
            // The hidden copy is anchored to the visible text, not the parent. It therefore starts
            // where the visible digits start under either alignment.
            start.linkTo(textRef.start)
            centerVerticallyTo(parent)
        },
        maxLines = maxLines,
        style = textStyle,
    )
    Text(
        text = price,
        modifier = Modifier.constrainAs(textRef) {
            // With end alignment, typing extends the text leftwards while its end stays at the
            // parent's end.
            if (alignment == PriceFieldAlignment.Start) start.linkTo(parent.start) else end.linkTo(parent.end)
            centerVerticallyTo(parent)
        },
        maxLines = maxLines,
        style = textStyle,
    )
    // The cursor and its blink animation exist only while the field is focused.
    if (isFocused) {
        Cursor(
            price,
            Modifier.constrainAs(cursorRef) {
                // For "12.50 €" the hidden copy reads "12.50", so the cursor sits before the
                // currency. For "€12.50" it follows the whole text. The cursor's height in dp
                // equals the font size's sp value.
                start.linkTo(if (currencyAtStart) textRef.end else hiddenTextRef.end)
                centerVerticallyTo(parent)
            }.height(textStyle.fontSize.value.dp),
        )
    }
}
