/*
 * Draws a price string inside a ConstraintLayout in one of two modes that share one private layout
 * helper. The fixed mode constrains the price on both sides and uses a bias to push it to the
 * start or end. The auto-size mode sets the layout height from the style's line height and adds a
 * second text, a literal "x", placed beside the price. Both modes set the price as the layout's
 * content description and colour it yellow when highlighted.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.tormetor.android.stocks.ui.theme.colorTextYellow
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.textPrimary
import com.tormetor.android.stocks.ui.theme.textSecondary
import com.tormetor.android.stocks.ui.theme.regularTextStyle

/**
 * Renders a price whose layout is sized from the line height of [textStyle].
 *
 * @param price Value that is rendered on the screen.
 */
@Composable
fun AutoSizePriceField(
    price: String,
    highlighted: Boolean = false,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = regularTextStyle(64, 0, 0L, 6)
) {
    // The style's line height is converted to dp with the current density, and Dimens.spacing is
    // added, before being passed to height. The price is exposed as the content description.
    ConstraintLayout(
        modifier = modifier.height(with(LocalDensity.current) { textStyle.lineHeight.toDp() } + Dimens.spacing)
            .semantics { this.contentDescription = price },
        content = {
            createViews(
                price = price,
                highlighted = highlighted,
                maxLines = 1,
                autoSizePrice = true,
                textStyle = textStyle,
                alignment = PriceFieldAlignment.Start,
                showSign = false
            )
        }
    )
}

/**
 * A composable that renders price text within fixed constraints.
 *
 * @param price Value that is rendered on the screen.
 * @param alignment the alignment of the text inside the view.
 */
@Composable
fun PriceField(
    price: String,
    highlighted: Boolean = false,
    modifier: Modifier = Modifier,
    alignment: PriceFieldAlignment = PriceFieldAlignment.Start,
    maxLines: Int = 1,
    textStyle: TextStyle = regularTextStyle(20, 0, 0L, 6),
    showSign: Boolean = false
) = ConstraintLayout(
    modifier = modifier.semantics { this.contentDescription = price }
) {
    // No autoSizePrice is passed, so the fixed branch is taken and no second text is drawn; the
    // height comes only from the caller's modifier and the text's wrapped size.
    createViews(
        price = price,
        maxLines = maxLines,
        alignment = alignment,
        textStyle = textStyle,
        showSign = showSign,
        highlighted = highlighted
    )
}

/**
 * Must be called inside a ConstraintLayout scope, since both texts are placed with constrainAs
 * against the parent and each other.
 */
@Composable
private fun ConstraintLayoutScope.createViews(
    price: String,
    maxLines: Int,
    alignment: PriceFieldAlignment,
    textStyle: TextStyle,
    showSign: Boolean,
    highlighted: Boolean,
    autoSizePrice: Boolean = false
) {
    // Both references are created on each call, but y is attached to a text only in auto-size
    // mode.
    val (x, y) = createRefs()

    Text(
        modifier = Modifier
            .constrainAs(x) {
                // Auto-size mode pins the price to one edge only, leaving the span on its other
                // side for the second text; preferredWrapContent lets the width fall below the
                // wrapped text size when the constraints require it.
                if (autoSizePrice) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    if (alignment.isStartAlignment()) {
                        start.linkTo(parent.start)
                    } else {
                        end.linkTo(parent.end)
                    }

                    width = Dimension.preferredWrapContent
                    height = Dimension.wrapContent

                    horizontalChainWeight = 0.3f
                } else {
                    // Fixed mode constrains the price on all four sides; bias 0 pushes it to the
                    // start and 1 to the end, so any alignment other than Start ends up flush with
                    // the end edge.
                    linkTo(
                        top = parent.top,
                        bottom = parent.bottom
                    )
                    linkTo(
                        start = parent.start,
                        end = parent.end,
                        bias = if (alignment.isStartAlignment()) 0f else 1f
                    )

                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
            },
        color = if (highlighted) MaterialTheme.colors.colorTextYellow else MaterialTheme.colors.textPrimary,
        text = price,
        style = textStyle,
        maxLines = maxLines
    )

    // Only auto-size mode draws the second text, in textSecondary or the highlight yellow at 70%
    // alpha, with the same style and line limit as the price.
    if (autoSizePrice) {
        Text(
            modifier = Modifier
                .constrainAs(y) {
                    linkTo(
                        top = parent.top,
                        bottom = parent.bottom
                    )
                    // With start alignment the second text spans from the price's end to the
                    // parent's end; otherwise it spans from the parent's start to the price's
                    // start, mirroring the price's anchor.
                    if (alignment.isStartAlignment()) {
                        linkTo(
                            start = x.end,
                            end = parent.end
                        )
                        horizontalChainWeight = 0.7f
                    } else {
                        linkTo(
                            start = parent.start,
                            end = x.start
                        )
                    }

                    width = Dimension.value(0.dp)
                    height = Dimension.wrapContent
                },
            color = if (highlighted) MaterialTheme.colors.colorTextYellow.copy(alpha = 0.7f) else MaterialTheme.colors.textSecondary,
            text = "x",
            style = textStyle,
            maxLines = maxLines
        )
    }
}

/**
 * Only Start counts as start alignment; every other value takes the end-anchored branches above.
 */
private fun PriceFieldAlignment.isStartAlignment(): Boolean =
    this == PriceFieldAlignment.Start
