/*
 * Builds the onboarding welcome story screen. WelcomeStoryScreen reads the page index, page list,
 * guest flags and button text from WelcomeStoryViewModel and passes them to WelcomeStoryBox. That
 * box stacks a full-size page viewer under a fixed-height button column. The viewer gives each
 * page a fading slot and draws one progress bar per page; the current page's bar animates over
 * autoAdvanceDelayMillis, then either asks for the next page or calls onNextClick on the last
 * page. A shared isPaused flag is set by a long press and cleared when all fingers lift; it
 * cancels that animation and later resumes it from where it stopped.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.onboarding.widget.compose.StoryContainer
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.button.textButton
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.ProgressIndicatorColorDark
import com.tormetor.android.stocks.ui.theme.ProgressIndicatorColorLight
import com.tormetor.android.stocks.ui.theme.ProgressTrackColorDark
import com.tormetor.android.stocks.ui.theme.ProgressTrackColorLight
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import androidx.compose.ui.res.painterResource
import localisation.getLocalisedText
import image.BitmapWrapper
import image.FallbackBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

/**
 * Fixed height of the bottom button column; the column centres its buttons vertically inside this
 * height.
 */
private val ContentHeight = 187.dp

/**
 * Bottom area with the primary action, an optional login button and a terms button, all inset by
 * the same horizontal screen padding. The primary text is a BoxedString resolved through
 * context.unbox each time this composes.
 */
@Composable
internal fun WelcomeStoryBottomColumn(
    onPrimaryClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    onTermsClick: () -> Unit = {},
    text: BoxedString,
    showLogin: Boolean = true,
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxWidth()
            .height(ContentHeight),
        verticalArrangement = Arrangement.Center
    ) {
        primaryButtonWide(
            modifier = Modifier
                .padding(horizontal = Dimens.screenHorizontalPadding)
                .padding(bottom = Dimens.itemSpacing),
            text = context.unbox(text),
            onClick = onPrimaryClick
        )

        // Login is offered only when showLogin is true; WelcomeStoryBox passes isGuest here, so
        // non-guest users see just the primary and terms buttons.
        if (showLogin) {
            textButton(
                text = getLocalisedText(R.string.onboarding_welcome_stories_login_button_title),
                modifier = Modifier.padding(horizontal = Dimens.screenHorizontalPadding),
                onClick = onLoginClick,
                style = boldTextStyle(16, 0, 0L, 6)
            )
        }

        textButton(
            text = getLocalisedText(R.string.onboarding_welcome_stories_read_terms_button_title),
            modifier = Modifier
                .padding(horizontal = Dimens.screenHorizontalPadding)
                .padding(top = Dimens.itemSpacing),
            onClick = onTermsClick,
            style = regularTextStyle(16, 0, 0L, 6)
        )
    }
}

/**
 * Both children share one full-size Box aligned BottomEnd. The viewer fills the screen, and the
 * fixed-height column, placed second, sits over its lower edge.
 */
@Composable
fun WelcomeStoryBox(
    currentPage: Int,
    pages: List<WelcomeStoryBase>,
    autoAdvanceDelayMillis: Int,
    onPrimaryClick: () -> Unit,
    onLoginClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPageChanged: (Int) -> Unit,
    onBackClick: () -> Unit,
    text: BoxedString,
    onSkipClick: () -> Unit = {},
    onNextClick: () -> Unit,
    guestModeFullyDisabled: Boolean,
    isGuest: Boolean,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        WelcomeStoryPageViewer(
            modifier = Modifier.fillMaxSize(),
            currentPage = currentPage,
            pages = pages,
            autoAdvanceDelayMillis = autoAdvanceDelayMillis,
            onPageChanged = onPageChanged,
            onBackClick = onBackClick,
            onNextClick = onNextClick,
            onSkipClick = onSkipClick,
            guestModeFullyDisabled = guestModeFullyDisabled,
        )

        WelcomeStoryBottomColumn(
            onPrimaryClick = onPrimaryClick,
            onLoginClick = onLoginClick,
            onTermsClick = onTermsClick,
            text = text,
            showLogin = isGuest
        )
    }
}

/**
 * Draws one page's segment in the app bar and drives the auto-advance for the current page. Each
 * call keeps its own Animatable, and the LaunchedEffect relaunches whenever currentPage or
 * isPaused changes. Relaunching cancels a running animateTo, so onProgressFinished fires only when
 * an uninterrupted animation reaches 1.
 */
@Composable
fun RowScope.WelcomeStoryLinearProgressIndicator(
    index: Int,
    currentPage: Int,
    onProgressStart: () -> Unit,
    onProgressFinished: () -> Unit,
    animationDurationMillis: Int,
    isPaused: Boolean
) {
    val progress = remember { Animatable(0f) }
    LaunchedEffect(currentPage, isPaused) {
        // When this page is current but paused, neither branch runs, so the value stays where the
        // cancelled animation stopped.
        if (index != currentPage) {
            // A page that stops being current drops back to 0, so coming back to it starts its bar
            // over.
            progress.snapTo(0f)
        } else if (!isPaused) {
            // The tween below is scaled to the distance left. With 5000 ms and a value of 0.4 left
            // by a pause, the resumed tween runs 3000 ms at the same linear speed; a value already
            // at 1 gives zero duration and finishes at once. onProgressStart runs on every start
            // and every resume.
            onProgressStart()
            // Continue from the current value so a resumed page keeps its progress
            progress.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = ((1f - progress.value) * animationDurationMillis).toInt(),
                    easing = LinearEasing
                )
            )
            // Reached only if no key change cancelled the animation; the callback was captured in
            // the same composition as the keys, so it sees the same currentPage as this effect.
            onProgressFinished()
        }
    }

    // Pages before the current one are full, pages after it are empty
    val progressValue = when {
        // Reading progress.value here recomposes the bar on every animation frame.
        index == currentPage -> progress.value
        // With currentPage 2 and four pages, bars 0 and 1 are full, bar 2 follows the animation
        // and bar 3 is empty; a negative currentPage leaves every bar empty.
        index in 0..currentPage -> 1f
        else -> 0f
    }

    // weight(1f) splits the row's width equally among all page bars.
    WelcomeStoryLinearProgressIndicator(
        progress = progressValue,
        modifier = Modifier.weight(1f)
    )
}

/**
 * Track with a filled portion whose default colours follow the light or dark theme. The clip
 * before both backgrounds rounds the track and the fill alike, and the inner Box takes progress as
 * a fraction of the track width, so 0.25 fills a quarter.
 */
@Composable
internal fun WelcomeStoryLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    height: Dp = 4.dp,
    color: Color = if (MaterialTheme.colors.isLight) ProgressIndicatorColorLight else ProgressIndicatorColorDark,
    backgroundColor: Color = if (MaterialTheme.colors.isLight) ProgressTrackColorLight else ProgressTrackColorDark
) {
    Box(
        modifier = modifier
            .height(height)
            .clip(RoundedCornerShape(percent = 50))
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        Box(
            modifier = Modifier
                .background(color)
                .fillMaxHeight()
                .fillMaxWidth(progress)
        )
    }
}


/**
 * Hosts all pages inside StoryContainer and owns the pause flag shared by the progress bars.
 * onLeftClick goes to onBackClick, onRightClick asks for one page forward through
 * onPageChanged(1), and either long click sets isPaused.
 */
@Composable
private fun WelcomeStoryPageViewer(
    modifier: Modifier = Modifier,
    currentPage: Int,
    pages: List<WelcomeStoryBase>,
    autoAdvanceDelayMillis: Int,
    onPageChanged: (Int) -> Unit,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    onSkipClick: () -> Unit = {},
    guestModeFullyDisabled: Boolean,
) {
    // Holds the auto-advance while the story is pressed
    var isPaused by remember { mutableStateOf(false) }

    StoryContainer(
        // A long press holds the story until the finger is lifted.
        modifier = modifier.pointerInput(Unit) {
            // Watches every gesture in the Initial pass, ahead of the container's own handlers,
            // with requireUnconsumed false so a down is seen even if another handler consumes it.
            // Keyed on Unit, this detector is set up once and keeps running across recompositions.
            awaitEachGesture {
                awaitFirstDown(requireUnconsumed = false)
                // Loops until no pointer in the event is pressed, that is until the last finger
                // lifts. isPaused is then cleared after every gesture, whether or not a long press
                // set it.
                while (awaitPointerEvent(PointerEventPass.Initial).changes.any { it.pressed }) {}
                isPaused = false
            }
        },
        onLeftClick = onBackClick,
        onRightClick = { onPageChanged(1) },
        onLeftLongClick = { isPaused = true },
        onRightLongClick = { isPaused = true },
    ) {
        // Each page gets its own AnimatedVisibility slot, visible only when its index equals
        // currentPage, so a page change fades one page out and the next in. Page types other than
        // the two handled draw nothing.
        pages.forEachIndexed { index, page ->
            when (page) {
                is WelcomeStoryPageAnimation -> StoryPageAnimation(isVisible = index == currentPage, page = page)
                is WelcomeStoryPageIllustration -> StoryPageIllustration(isVisible = index == currentPage, page = page)
                else -> Unit
            }
        }

        // When the current bar completes, any page before the last asks for the next one and the
        // last page calls onNextClick. With three pages, finishing page 1 calls onPageChanged(1)
        // and finishing page 2 calls onNextClick. Skip is hidden when guest mode is fully
        // disabled.
        WelcomeStoryAppBar(
            currentPage = currentPage,
            pageCount = pages.size,
            onProgressFinished = {
                if (currentPage < pages.lastIndex) onPageChanged(1) else onNextClick()
            },
            onSkipClick = onSkipClick,
            animationDurationMillis = autoAdvanceDelayMillis,
            isPaused = isPaused,
            showSkip = !guestModeFullyDisabled,
        )
    }
}

/**
 * Entry composable. pageIndex and pages are collected as StateFlows, and the LiveData values use
 * the given initial values until they first emit. Every callback is routed to a model method: back
 * taps go to navigateBack, and onPageChanged receives the forward step both from taps and from
 * finished bars.
 */
@Composable
fun WelcomeStoryScreen(
    model: WelcomeStoryViewModel = viewModel()
) {
    val pageIndex by model.pageIndex.collectAsState()
    val guestModeFullyDisabled by model.guestModeFullyDisabled.observeAsState(false)
    val isFullGuestEnabled by model.isFullGuestEnabled.observeAsState(false)
    val primaryButtonText by model.primaryButtonText.observeAsState(BoxedString.Plain(""))
    val pages by model.pages.collectAsState()

    WelcomeStoryBox(
        currentPage = pageIndex,
        pages = pages,
        autoAdvanceDelayMillis = model.autoAdvanceDelayMillis,
        onPrimaryClick = model::onPrimaryClick,
        onLoginClick = model::onLoginClick,
        onTermsClick = model::onTermsClick,
        onPageChanged = model::onPageChanged,
        onBackClick = model::navigateBack,
        text = primaryButtonText,
        onSkipClick = model::onSkipClick,
        onNextClick = model::onNextClick,
        guestModeFullyDisabled = guestModeFullyDisabled,
        isGuest = isFullGuestEnabled
    )
}

/**
 * Text-only page: shows the resolved title in a full-size Box, fading in and out with isVisible.
 */
@Composable
internal fun StoryPageAnimation(
    isVisible: Boolean,
    page: WelcomeStoryPageAnimation,
) {
    val context = LocalContext.current

    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                Text(text = context.unbox(page.title))
            }
        }
    }
}


/**
 * Image page with the same fade behaviour as StoryPageAnimation.
 */
@Composable
internal fun StoryPageIllustration(
    isVisible: Boolean,
    page: WelcomeStoryPageIllustration,
) {
    val context = LocalContext.current

    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Column {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The painter follows the illustration's type. A BitmapWrapper's bitmap is
                // converted to an ImageBitmap, a FallbackBitmap supplies a drawable resource id,
                // and any other value falls back to the first welcome page drawable. The resolved
                // title doubles as the content description.
                Image(
                    painter = when (val image = page.illustration) {
                        is BitmapWrapper -> BitmapPainter(image.bitmap.asImageBitmap())
                        is FallbackBitmap -> painterResource(image.resourceId)
                        else -> painterResource(R.drawable.onboarding_welcome_page_1_illustration)
                    },
                    contentDescription = context.unbox(page.title),
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

/**
 * Column of progress bars, one per page and spaced by itemSpacing, with an optional skip row
 * below. Every bar receives the same callbacks and isPaused, but only the bar whose index equals
 * currentPage animates and so calls them. A pageCount of 0 draws an empty row.
 */
@Composable
internal fun WelcomeStoryAppBar(
    currentPage: Int,
    pageCount: Int,
    onProgressFinished: () -> Unit,
    onSkipClick: () -> Unit,
    animationDurationMillis: Int,
    isPaused: Boolean = false,
    onProgressStart: () -> Unit = {},
    showSkip: Boolean = true,
) {
    Column(modifier = Modifier.padding(Dimens.appBarPadding)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            (0 until pageCount).forEach { index ->
                WelcomeStoryLinearProgressIndicator(
                    index = index,
                    currentPage = currentPage,
                    onProgressStart = onProgressStart,
                    onProgressFinished = onProgressFinished,
                    animationDurationMillis = animationDurationMillis,
                    isPaused = isPaused
                )
            }
        }

        // clickable comes before padding, so the top padding is part of the skip tap area.
        if (showSkip) {
            Row(
                modifier = Modifier
                    .clickable { onSkipClick() }
                    .padding(top = Dimens.itemSpacing),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = getLocalisedText(R.string.onboarding_proof_of_id_reminder_summary_action),
                    modifier = Modifier.padding(end = Dimens.textIconSpacing),
                    color = MaterialTheme.colors.onBackground,
                    style = regularTextStyle(16, 0, 0L, 6)
                )
                // The arrow has no content description; the text beside it carries the meaning.
                Image(
                    painter = painterResource(R.drawable.onboarding_story_right_arrow),
                    contentDescription = null
                )
            }
        }
    }
}
