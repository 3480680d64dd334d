/*
 * Draws the glossary entry points and term screen in Compose: an icon that can anchor an
 * introductory tooltip balloon, a header row and a bordered card with a rotated caret, and a
 * scrollable term detail. GlossaryCard wraps GlossaryHeader without a click handler, so the card
 * alone handles taps. GlossaryHeader used on its own can make only its caret clickable.
 * GlossaryTermDetail puts a title over GlossaryTermDescription, which embeds a platform text view
 * so spanned descriptions keep working links, coloured from the current Compose content colour and
 * alpha.
 */
package com.tormetor.android.stocks.features.all.glossary.shared

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.newbadge.NewBadge
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.Spacing
import com.tormetor.android.stocks.ui.theme.cardBackground
import com.tormetor.android.stocks.ui.theme.cardBorder
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.google.android.material.textview.MaterialTextView
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder

@Composable
fun GlossaryBalloon(
    onGlossaryClick: () -> Unit,
    showBalloon: Boolean,
    dismissOnClick: Boolean,
    onBalloonShown: (View) -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The builder is remembered across recompositions. Touches outside do not dismiss the balloon,
    // so it stays up until the icon click dismisses it, and that happens only when dismissOnClick
    // is true. onBalloonShown is registered as the balloon's initialized listener and receives its
    // View.
    val builder = rememberBalloonBuilder {
        setWidth(BalloonSizeSpec.WRAP)
        setHeight(BalloonSizeSpec.WRAP)
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPopUps))
        setDismissWhenTouchOutside(false)
        setOnBalloonInitializedListener(onBalloonShown)
    }
    Balloon(
        modifier = contentModifier,
        builder = builder,
        // The tooltip, as the balloon's compiled content (ComposableSingletonsGlossaryBalloonLambda1)
        // draws it: a new badge and the title over the message.
        balloonContent = {
            Column(Modifier.padding(horizontal = Dimens.paddingLarge, vertical = Dimens.paddingMedium)) {
                Row(Modifier.padding(bottom = Dimens.paddingSmall), verticalAlignment = Alignment.CenterVertically) {
                    NewBadge(R.string.glossary_tooltip_badge_text)
                    Text(stringResource(R.string.glossary_tooltip_title), Modifier.padding(start = Dimens.paddingMedium), style = boldTextStyle(16, 0, 0L, 6))
                }
                // maxLines = 3 caps the message height inside the wrap-sized balloon.
                Text(stringResource(R.string.glossary_tooltip_message), style = regularTextStyle(14, 0, 0L, 6), maxLines = 3)
            }
        },
    ) { balloonWindow ->
        LaunchedEffect(showBalloon) {
            // The effect restarts whenever showBalloon changes. It shows the balloon below the
            // image only when the flag is true, and a change back to false does not hide a balloon
            // that is already showing.
            if (showBalloon) {
                balloonWindow.showAlignBottom()
            }
        }

        // modifier is applied to this image, whereas contentModifier goes to the balloon wrapper
        // around it.
        Image(
            painter = painterResource(R.drawable.ic_glossary),
            contentDescription = null,
            modifier = modifier.clickable {
                // The dismiss request comes before the callback, so onGlossaryClick runs after the
                // tooltip has been told to close. With dismissOnClick false the balloon stays up
                // through the click.
                if (dismissOnClick) {
                    balloonWindow.dismiss()
                }
                onGlossaryClick()
            },
        )
    }
}

@Composable
fun GlossaryHeader(
    title: String,
    subtitle: String,
    caretDirection: GlossaryCardCaretDirection,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .padding(dimensionResource(R.dimen.side_margin))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_glossary),
            contentDescription = null,
        )

        // weight(1f) gives the two texts all the width left after the image and caret. This keeps
        // the caret at the row end however long the title or subtitle is.
        Column(
            Modifier
                .padding(horizontal = dimensionResource(R.dimen.margin_tiny))
                .weight(1f),
        ) {
            Text(
                text = title,
                style = boldTextStyle(16, 0, 0L, 6),
            )

            Text(
                text = subtitle,
                style = regularTextStyle(14, 0, 0L, 6),
                color = MaterialTheme.colors.getSecondaryTextColor(),
            )
        }

        // A clickable caret only when the header itself handles clicks
        if (onClick != null) {
            IconButton(
                onClick = onClick,
                content = { GlossaryHeaderIcon(direction = caretDirection) },
            )
        } else {
            GlossaryHeaderIcon(
                direction = caretDirection,
            )
        }
    }
}

@Composable
fun GlossaryHeaderIcon(
    direction: GlossaryCardCaretDirection,
) {
    // Both the rotation and the spoken description come from the direction, so one arrow drawable
    // serves every caret direction.
    Icon(
        painter = painterResource(R.drawable.ic_dropdown_arrow),
        contentDescription = stringResource(direction.contentDescription),
        modifier = Modifier
            .rotate(direction.degrees),
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GlossaryCard(
    title: String,
    subtitle: String,
    caretDirection: GlossaryCardCaretDirection,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Card with onClick needs ExperimentalMaterialApi. GlossaryHeader gets no onClick here, so its
    // caret is a plain icon and the card is the single tap target, rather than a button nested
    // inside a clickable card.
    Card(
        onClick = onClick,
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.cardBackground,
        border = BorderStroke(1.dp, MaterialTheme.colors.cardBorder),
        shape = RoundedCornerShape(Spacing.smallSpacing.dp),
        elevation = 0.dp,
        content = {
            GlossaryHeader(
                title = title,
                subtitle = subtitle,
                caretDirection = caretDirection,
            )
        },
    )
}

@Composable
fun GlossaryTermDetail(
    title: String,
    description: CharSequence,
    modifier: Modifier = Modifier,
) {
    // verticalScroll is applied before padding, so the padding sits inside the scrolled content
    // and scrolls away with it instead of staying fixed at the edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                vertical = dimensionResource(R.dimen.margin_large),
                horizontal = dimensionResource(R.dimen.margin_regular),
            ),
    ) {
        Text(
            text = title,
            style = boldTextStyle(20, 0, 0L, 6),
        )

        GlossaryTermDescription(
            description = description,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.margin_regular)),
        )
    }
}

@Composable
fun GlossaryTermDescription(
    description: CharSequence,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // This is the colour of the surrounding Compose content with its alpha folded in, converted to
    // an ARGB int for the platform view. Links get the same colour as the body text.
    val textColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current).toArgb()

    // The text view is created once so that links in the description stay clickable
    val view = remember {
        MaterialTextView(context, null).apply {
            movementMethod = LinkMovementMethod.getInstance()
            typeface = ResourcesCompat.getFont(context, R.font.maisonneue_book)
            // getDimension already returns pixels, so the size is set in px to avoid scaling it a
            // second time. The line spacing dimension is added as extra spacing with a multiplier
            // of 1.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_size_tiny))
            setLineSpacing(resources.getDimension(R.dimen.font_size_tiny_line_space_extra), 1.0f)
            setTextColor(textColor)
            setLinkTextColor(textColor)
        }
    }

    // remember has no key, so the view keeps the context it was first built with. update runs on
    // recomposition and reapplies the description and colours, so a new description or theme
    // colour reaches the existing view.
    AndroidView(
        factory = { view },
        modifier = modifier,
        update = {
            it.text = description
            it.setTextColor(textColor)
            it.setLinkTextColor(textColor)
        },
    )
}
