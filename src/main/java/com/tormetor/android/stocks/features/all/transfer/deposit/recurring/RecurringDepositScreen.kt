/*
 * Renders a swipeable recurring deposit tutorial in Compose. The ViewModel overload observes the
 * slide list and maps its callbacks onto the stateless overload. The stateless overload places a
 * back icon and a title row with a skip link in a top app bar. The content shows one Lottie
 * animation per page in a pager. Only the current page plays, and when its animation finishes the
 * pager moves to the next page or the tutorial ends. Each page change is reported upward, and a
 * footer shows the current slide's text and an optional button.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the slide's title and description from string resources. The button label is one fixed
 * string for every item; only its visibility and enabled state come from item.buttonState.
 */
@Composable
internal fun RecurringDepositFooter(
    modifier: Modifier = Modifier,
    item: RecurringDepositEducationalItem,
    onClick: () -> Unit = { },
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = item.title),
            style = boldTextStyle(0, 0, 0L, 7))
        Text(
            text = stringResource(id = item.description),
            style = regularTextStyle(0, 0, 0L, 7))
        // There are no braces, so this condition covers only the Button call.
        if (item.buttonState.visible)
            Button(
                onClick = onClick,
                enabled = item.buttonState.enabled,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = Dimens.spacingMedium)
            ) {
                Text(text = stringResource(R.string.recurring_deposit_step_two_button_text))
            }
    }
}

@Composable
internal fun RecurringDepositScreen(viewModel: RecurringDepositViewModel) {
    // observeAsState with no initial value gives null until the LiveData emits, so the ?: below
    // renders an empty pager until then.
    val slidesData = viewModel.slidesData.observeAsState()
    // Back and skip both go to onScreenDismiss, so either one closes the screen.
    RecurringDepositScreen(
        onBackClick = viewModel::onScreenDismiss,
        onSkipClick = viewModel::onScreenDismiss,
        recurringDepositEducationalItems = slidesData.value ?: emptyList(),
        onFooterClick = viewModel::onButtonClick,
        onPageChange = viewModel::onPageChange,
        onTutorialEnd = viewModel::onTutorialEnd,
    )
}

/**
 * Every callback defaults to a no-op, so only the item list is required.
 */
@Composable
internal fun RecurringDepositScreen(
    onBackClick: () -> Unit = { },
    onSkipClick: () -> Unit = { },
    recurringDepositEducationalItems: List<RecurringDepositEducationalItem>,
    onFooterClick: () -> Unit = { },
    onPageChange: (Int) -> Unit = { },
    onTutorialEnd: () -> Unit = { },
) {
    val scaffoldState = rememberScaffoldState()
    // This scope belongs to this composition and is passed down, so page scrolls started from an
    // animation-end callback are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    NavigationIconTopAppBar(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        navigationIcon = { TopAppBarIcon(onIconClick = onBackClick, iconId = R.drawable.ic_back_arrow) },
        title = { RecurringDepositAppBar(onSkipClick) },
        bodyContent = {
            RecurringDepositContent(
                recurringDepositEducationalItems,
                scope = scope,
                onFooterClick = onFooterClick,
                onPageChange = onPageChange,
                onTutorialEnd = onTutorialEnd,
            )
        }
    )
}

/**
 * Loads the composition from the raw resource item.animation and advances its progress only while
 * isPlaying is true. The composition can be null while it loads, and progress cannot reach 1f
 * until it is present. onAnimationEnd is called once each time progress reaches exactly 1f.
 */
@Composable
internal fun RecurringDepositAnimatedMaterial(
    modifier: Modifier = Modifier,
    item: RecurringDepositEducationalItem,
    isPlaying: Boolean = false,
    // Action
    onAnimationEnd: () -> Unit
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(item.animation))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlaying
    )
    LottieAnimation(
        composition,
        progress = { progress },
        modifier = modifier
    )
    if (progress == 1f)
        // Keying on progress runs the callback once when it reaches 1f, not on every
        // recomposition. The effect is cancelled if progress later leaves 1f.
        LaunchedEffect(progress) {
            onAnimationEnd()
        }
}

/**
 * Whatever is passed as onBackClick runs when the skip text is tapped, not a back action.
 */
@Composable
internal fun RecurringDepositAppBar(onBackClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = Dimens.spacingLarge),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(id = R.string.recurring_deposit_title),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = regularTextStyle(14, 0, 0L, 6))
        Text(
            text = stringResource(R.string.common_skip),
            modifier = Modifier.clickable { onBackClick() },
            textAlign = TextAlign.Center,
            style = boldTextStyle(16, 0, 0L, 6),
            color = MaterialTheme.colors.primary
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun RecurringDepositContent(
    list: List<RecurringDepositEducationalItem>,
    scope: CoroutineScope,
    onFooterClick: () -> Unit = { },
    onPageChange: (Int) -> Unit = { },
    onTutorialEnd: () -> Unit = { },
) {
    // The footer below is left out while the list has no item for the current page. The pageCount
    // lambda reads list.size on demand, so a list that later grows is picked up.
    val pagerState = rememberPagerState(pageCount = { list.size })
    // Keyed on pagerState, so one collector runs for the life of the state. snapshotFlow first
    // emits the starting page (0), then each distinct later page. The onPageChange lambda captured
    // at launch is the one used from then on.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page -> onPageChange(page) }
    }
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .background(MaterialTheme.colors.background)
        ) {
            // weight(1f) lets the pager fill the 60% height column, leaving room for the indicator
            // below it.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f)
            ) { page ->
                RecurringDepositAnimatedMaterial(
                    modifier = Modifier,
                    item = list[page],
                    isPlaying = pagerState.currentPage == page
                ) {
                    // On the last page the end of the animation ends the tutorial. With 3 items,
                    // pages 0 and 1 advance, and page 2 calls onTutorialEnd.
                    if (pagerState.currentPage < list.size - 1) {
                        // animateScrollToPage is a suspend function, so it runs in the screen
                        // scope. The target is computed from currentPage when the coroutine
                        // starts.
                        scope.launch {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    } else onTutorialEnd()
                }
            }
            // No indicator is drawn for an empty or single-item list.
            if (list.size > 1) {
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    pageCount = list.size,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(Dimens.spacingSmall),
                    activeColor = MaterialTheme.colors.primary,
                )
            }
        }
        // The footer follows currentPage. Its button always calls the same onFooterClick without a
        // page argument, so the receiver learns the active page only through onPageChange.
        list.getOrNull(pagerState.currentPage)?.let { item ->
            RecurringDepositFooter(
                modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
                item = item,
                onClick = onFooterClick
            )
        }
    }
}
