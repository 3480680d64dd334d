/*
 * Shows a price on one line, shrinking its font to fit, with a cursor placed after the number.
 * AutoSizeText is given a ladder of font sizes and reports the one it picks through onStyleChange
 * into fontStyle. That state also sizes the invisible trimmed copy and the cursor height, so both
 * match the visible text.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.tormetor.android.stocks.ui.text.AutoSizeText
import com.tormetor.android.stocks.ui.text.Cursor

@Composable
fun AutoSizePriceField(
    price: String,
    currencyAtStart: Boolean,
    modifier: Modifier = Modifier,
    style: TextStyle,
) {
    // The whole price is exposed as the layout's semantic text.
    ConstraintLayout(
        modifier = modifier.semantics {
            set(key = SemanticsProperties.Text, value = listOf(AnnotatedString(text = price)))
        },
    ) {
        val (hiddenTextRef, textRef, cursorRef) = createRefs()
        // remember has no key, so a new style argument is not applied here until onStyleChange
        // fires again.
        var fontStyle by remember { mutableStateOf(value = style) }
        // Invisible copy of the price without its trailing currency, used to find where the number ends
        Text(
            text = price.dropLastWhile { char ->
                !char.isDigit() && !listOf(',', '.').contains(char)
            },
            modifier = Modifier
                .alpha(0f)
                .constrainAs(ref = hiddenTextRef) {
                    // The trimmed copy keeps digits, commas and dots, so "1.250,5 USD" becomes
                    // "1.250,5". It starts where the visible text starts, so its end marks where
                    // the number ends.
                    start.linkTo(textRef.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            maxLines = 1,
            style = fontStyle,
        )
        // A 34sp style gives sizes 34, 32 and so on down to 12. A 35sp style stops at 13. A style
        // below 12sp gives an empty list.
        AutoSizeText(
            text = price,
            modifier = Modifier.constrainAs(ref = textRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            styles = (style.fontSize.value.toInt() downTo 12 step 2).map { size ->
                style.copy(fontSize = size.sp)
            },
            maxLines = 1,
            onStyleChange = { fontStyle = it },
            style = style,
        )
        // The cursor height is the chosen font size's number read as dp, so 20sp gives 20dp.
        Cursor(
            price = price,
            modifier = Modifier
                .height(fontStyle.fontSize.value.dp)
                .constrainAs(ref = cursorRef) {
                    start.linkTo(if (currencyAtStart) textRef.end else hiddenTextRef.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
        )
    }
}
