/*
 * Builds a Compose guide card that the user can swipe away or close. `DismissibleGuide` wraps any
 * content in `SwipeToDismiss`, which only allows end-to-start swipes. It copies the caller's
 * `isDismissed` flag into two states: a visibility transition that folds the card away, and a
 * dismiss state that controls how far the card is swiped. `GuideCardLayout` draws an optional
 * icon, the title, an optional close icon and a `GuideProgress` bar. `DismissBackground` is the
 * primary-coloured layer shown behind the card while it slides. The caller owns `isDismissed`, and
 * `onDismiss` decides whether a swipe is accepted.
 */
package com.tormetor.android.stocks.features.all.search.guideentry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * A completed swipe only hides the card if the caller reacts by passing `isDismissed = true`. The
 * swipe itself is reset each time that flag changes.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DismissibleGuide(
    isDismissed: Boolean,
    onDismiss: (DismissValue) -> Boolean,
    background: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // This state is remembered once, so later `isDismissed` values do not recreate it; the
    // `LaunchedEffect` below updates its target instead. A card that is already dismissed on first
    // composition starts hidden and plays no enter animation.
    val moveCardVisibilityState = remember { MutableTransitionState(!isDismissed) }
    // The initial value only counts on first composition. Every proposed value goes to
    // `onDismiss`, and a `false` return keeps the swipe from settling there.
    val dismissState = rememberDismissState(
        if (isDismissed) DismissValue.DismissedToStart
        else DismissValue.Default,
        confirmStateChange = { onDismiss(it) }
    )
    // Runs on first composition and again on each change of `isDismissed`. For example, when the
    // flag goes from false to true, the target becomes false, `exitTransition` plays, and
    // `reset()` animates the swipe offset back to `Default`, so a shown-again card is not left
    // off-screen.
    LaunchedEffect(isDismissed) {
        moveCardVisibilityState.targetState = !isDismissed
        dismissState.reset()
    }
    SwipeToDismiss(
        state = dismissState,
        modifier = modifier
            .fillMaxWidth(),
        directions = setOf(DismissDirection.EndToStart),
        background = { background() },
        dismissContent = {
            AnimatedVisibility(
                visibleState = moveCardVisibilityState,
                enter = enterTransition,
                exit = exitTransition
            ) {
                content()
            }
        }
    )
}

@Composable
fun GuideCardLayout(
    title: String,
    painter: Painter?,
    progress: Float,
    showDismissAction: Boolean,
    onDismissClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The modifier order matters: the background is painted before the side-margin padding, so the
    // margins show the theme background and the card surface sits inset within them.
    Card(
        backgroundColor = MaterialTheme.colors.surface,
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .padding(horizontal = dimensionResource(R.dimen.side_margin))
            .fillMaxWidth(),
        elevation = 0.dp
    ) {
        // `clickable` comes before `padding`, so the padded area is tappable too. The end padding
        // drops to 0 when the close icon is shown, which lets the icon reach the card edge.
        Box(
            modifier = Modifier
                .clickable { onClick() }
                .fillMaxWidth()
                .padding(
                    start = space2x,
                    end = if (showDismissAction) 0.dp else space2x,
                    top = space2x,
                    bottom = space2x
                )
        ) {
            Column {
                Row(
                    modifier = Modifier.wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With a null painter only the image is left out. The spacer that follows
                    // still indents the title by 16 dp.
                    if (painter != null) {
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp)
                        )
                    }
                    Spacer(modifier = spaceWidth2x)
                    // `weight(1f)` gives the title all the row width left over, which pushes the
                    // close icon to the end.
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(end = space1x)
                            .wrapContentHeight(Alignment.CenterVertically)
                            .weight(1f),
                        style = GuideTextStyleTitle
                    )
                    if (showDismissAction) {
                        // `aspectRatio(1f)` keeps the close icon's tappable box square.
                        Image(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(LocalContentColor.current),
                            modifier = Modifier
                                .aspectRatio(1f)
                                .fillMaxHeight()
                                .wrapContentWidth()
                                .clickable { onDismissClick() }
                        )
                    }
                }
                Spacer(modifier = spaceHeight2x)
                GuideProgress(progress = progress)
            }
        }
    }
}

@Composable
fun GuideProgress(progress: Float) {
    // A change in `progress`, for example from 0.25 to 0.5, animates from the old value instead of
    // jumping.
    val animatedProgress by animateFloatAsState(
        targetValue = progress
    )

    // Draws a full-width 1 dp line in `onSurface` at 20% alpha.
    LinearProgressIndicator(
        progress = animatedProgress,
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
        color = MaterialTheme.colors
            .onSurface
            .copy(alpha = .2f)
    )
}

@Composable
fun DismissBackground(
    modifier: Modifier = Modifier
) {
    // The text sits at the centre end with a 16 dp end inset, the side the card uncovers when it
    // is swiped end to start.
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.primary,
        content = {
            Box(
                modifier = Modifier
                    .padding(end = space2x)
                    .wrapContentWidth(Alignment.End)
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterEnd
            ) {
                Row { DismissButtonText() }
            }
        }
    )
}

/** The card folds away and fades out when dismissed, and unfolds and fades in when shown again. */
private val enterTransition = expandVertically() + fadeIn()
private val exitTransition = shrinkVertically() + fadeOut()

/**
 * These are shared 8 dp and 16 dp spacing units, and the two modifiers below are reused 16 dp
 * spacers.
 */
private val space1x = 8.dp
private val space2x = 16.dp
private val spaceWidth2x = Modifier.width(space2x)
private val spaceHeight2x = Modifier.height(space2x)

/** The guide card's title: medium weight at 16 sp. */
private val GuideTextStyleTitle = boldTextStyle(16)
