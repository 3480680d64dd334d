/*
 * Builds a calendar screen in Compose that shows one week at a time, listing the days with
 * earnings or ex-dividend events for securities under two tabs. SelraLixScreen creates one
 * LazyListState and shares it. A header transition is derived from it, from whether the list has
 * scrolled past its first item. The same state drives the list itself. The transition drives the
 * top bar's title fade and the week picker's divider and padding. SelraLixState reads the screen
 * state, keeps the chosen week id and tab in saveable state, and derives the day list. It then
 * fills the slots of SelraLixDaysLayout, which stacks week picker, tabs, loader or days, and
 * footer as items of one list. Tab and week choices go upward as CalendarAction events, and row
 * and info taps go to the asset and glossary callbacks.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.selralix.SelraLixState

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixEarnings
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixExDividends
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixWeek
import com.tormetor.android.stocks.ui.asset.ItemRow
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.common.utils.extension.unbox
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixDay
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixEarningsDay
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixExDividendsDay
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * Remembers the single list state here and passes it both to the header transition and to the
 * list. The scroll position that collapses the header is then the same list that the content
 * draws. A second state in either place would break that link.
 */
@Composable
internal fun SelraLixScreen(
    state: State<SelraLixState>,
    onBackClick: () -> Unit,
    onSecurityTap: (asset: AssetItem) -> Unit,
    onGlossaryTapped: () -> Unit,
    onAction: (action: CalendarAction) -> Unit
) {
    val lazyListState = rememberLazyListState()

    SelraLixTransitionState(lazyListState = lazyListState) { transitionState ->
        SelraLixScaffold(
            state = state,
            transitionState = transitionState,
            lazyListState = lazyListState,
            onBackClick = onBackClick,
            onSecurityClick = onSecurityTap,
            onGlossaryClick = onGlossaryTapped,
            onEvent = onAction
        )
    }
}

/**
 * Places the animated AppBar above the content and wraps tab and week choices into TabSelected and
 * WeeksAheadSelected actions before they reach onEvent. The Scaffold's inner padding is passed
 * down so the list starts below the top bar.
 */
@Composable
private fun SelraLixScaffold(
    state: State<SelraLixState>,
    transitionState: Transition<HeaderState>,
    lazyListState: LazyListState,
    onBackClick: () -> Unit,
    onSecurityClick: (asset: AssetItem) -> Unit,
    onGlossaryClick: () -> Unit,
    onEvent: (event: CalendarAction) -> Unit
) {
    Scaffold(
        modifier = Modifier,
        topBar = { AppBar(transitionState, onBackClick) },
        content = { padding ->
            SelraLixState(
                state = state,
                t = transitionState,
                lazyListState = lazyListState,
                onTabSelected = { onEvent(TabSelected(it)) },
                onWeekSelected = { onEvent(WeeksAheadSelected(it)) },
                onSecurityClick = onSecurityClick,
                onGlossaryClick = onGlossaryClick,
                modifier = Modifier.padding(padding)
            )
        }
    )
}

/**
 * Gives content one Transition<HeaderState>, so every animated value in AppBar and Calendar
 * follows the same target and switches at the same moment.
 */
@Composable
private fun SelraLixTransitionState(
    lazyListState: LazyListState,
    content: @Composable (Transition<HeaderState>) -> Unit
) {
    // The header collapses once the list is scrolled past its first item.
    val currentHeaderState by remember {
        // derivedStateOf makes readers recompose only when the outcome flips, not on every index
        // change. For example, scrolling from index 1 to 2 to 3 stays Invisible and triggers
        // nothing. Only going back to index 0 switches to Visible.
        derivedStateOf {
            if (lazyListState.firstVisibleItemIndex > 0) HeaderState.Invisible else HeaderState.Visible
        }
    }
    // Animates each child value from the previous header state toward the new target. The label
    // only names the transition for tooling.
    val transitionState = updateTransition(
        targetState = currentHeaderState,
        label = "Calendar Header Transition"
    )

    content(transitionState)
}

/**
 * Turns the screen state into the week picker, tabs and day rows. The week and tab choices are
 * held locally and also reported upward, the week by its position in the list and the tab by its
 * enum value.
 */
@Composable
private fun SelraLixState(
    state: State<SelraLixState>,
    t: Transition<HeaderState>,
    lazyListState: LazyListState,
    onTabSelected: (tab: CalendarTabs) -> Unit,
    onWeekSelected: (index: Int) -> Unit,
    onSecurityClick: (asset: AssetItem) -> Unit,
    onGlossaryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val uiState = state.value
    // Context is read once so the week label values can be turned into text through unbox inside
    // the calendar slot.
    val context = LocalContext.current
    val isLoading = uiState.isLoading
    // The order of this list defines which week counts as previous and which as next.
    @Suppress("UNCHECKED_CAST") val weeks = uiState.data as List<SelraLixWeek>

    // Stores the week's id rather than its index or object, so rememberSaveable can keep the
    // choice across recreation. It starts as the first week's id, or an empty id when the list is
    // empty at first composition.
    var selectedWeekId by rememberSaveable { mutableStateOf(weeks.firstOrNull()?.id.orEmpty()) }
    // While no id is saved yet the first week is used. Null when no week carries a saved id. The
    // days list is then empty and both arrows are disabled, because indexOf(null) gives -1.
    val selectedWeek by remember(weeks, selectedWeekId) {
        derivedStateOf {
            weeks.firstOrNull { it.id == selectedWeekId }
                ?: if (selectedWeekId.isEmpty()) weeks.firstOrNull() else null
        }
    }
    // Defaults to the first CalendarTabs constant and is saved under its own explicit key.
    var selectedTab by rememberSaveable(key = "SelectedTab") { mutableStateOf(CalendarTabs.values().first()) }
    // Recomputed when the week or tab changes. It takes exDividendDays or earningsDays of the
    // selected week, and an empty list when no week is selected.
    val days by remember(selectedWeek, selectedTab) {
        derivedStateOf {
            when (selectedTab) {
                CalendarTabs.ExDividend -> selectedWeek?.exDividendDays
                CalendarTabs.Earnings -> selectedWeek?.earningsDays
            }.orEmpty()
        }
    }

    // Selects the week `offset` positions away from the current one, if there is one.
    fun moveWeek(offset: Int) {
        // Example: with five weeks and the third selected (index 2), an offset of -1 gives index 1
        // and selects the second week. With the first selected, -1 gives index -1, getOrNull
        // returns null, and nothing changes.
        val index = weeks.indexOf(selectedWeek) + offset
        val week: SelraLixWeek? = weeks.getOrNull(index)
        if (week != null) {
            selectedWeekId = week.id
            // The caller receives the new position in the weeks list, while the local state keeps
            // the id.
            onWeekSelected(index)
        }
    }

    // The loader shows only while loading and no days exist yet, so days already shown stay
    // visible during a reload. In the calendar slot, hasPrevious needs index > 0 and hasNext needs
    // index below lastIndex. With three weeks, index 2 disables next and index -1 disables both.
    SelraLixDaysLayout(
        lazyListState = lazyListState,
        showLoader = days.isEmpty() && isLoading,
        days = days,
        tabBar = {
            CalendarTabBar(
                selectedTab = selectedTab,
                onTabSelected = {
                    selectedTab = it
                    onTabSelected(it)
                }
            )
        },
        calendar = {
            val index = weeks.indexOf(selectedWeek)
            Calendar(
                t = t,
                hasPrevious = index > 0,
                hasNext = index in 0 until weeks.lastIndex,
                relativeDateRange = selectedWeek?.weekLabel?.let { context.unbox(it) }.orEmpty(),
                currentDateRange = selectedWeek?.dateRangeLabel?.let { context.unbox(it) }.orEmpty(),
                onPreviousClick = { moveWeek(-1) },
                onNextClick = { moveWeek(1) }
            )
        },
        earningsItem = { earnings ->
            EarningsItem(event = earnings, onEarningsClick = { onSecurityClick(it.asset) })
        },
        exDividendsItem = { dividends ->
            ExDividendsItem(event = dividends, onDividendsClick = { onSecurityClick(it.asset) })
        },
        footer = {
            IconButton(onClick = onGlossaryClick) {
                Icon(Icons.Outlined.Info, contentDescription = null)
            }
        },
        modifier = modifier
    )
}

/**
 * Puts everything into one LazyColumn, so the week picker and tab bar scroll away with the days
 * instead of staying pinned. Because the picker is item 0, scrolling past it is what moves the
 * header transition to Invisible.
 */
@Composable
private fun SelraLixDaysLayout(
    lazyListState: LazyListState,
    showLoader: Boolean,
    days: List<SelraLixDay>,
    tabBar: @Composable () -> Unit,
    calendar: @Composable () -> Unit,
    earningsItem: @Composable (SelraLixEarnings) -> Unit,
    exDividendsItem: @Composable (SelraLixExDividends) -> Unit,
    footer: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = lazyListState
    ) {
        // Must stay the first item. The header check is firstVisibleItemIndex > 0, so inserting
        // anything before it changes when the header collapses.
        item { calendar() }
        item { tabBar() }
        // Exactly one of three cases fills the middle: the loader, a single no-events line for an
        // empty week, or the days. Day headers use day.id as the list key, so ids must be unique
        // within the week shown.
        if (showLoader) {
            item { CalendarLoader() }
        } else if (days.isEmpty()) {
            item { EmptyDayItem() }
        } else {
            // Each day gets its header, then its events, or a line saying it has none.
            days.forEach { day ->
                item(key = day.id) { DayHeader(label = day.dateLabel, hasBackground = day.isToday) }
                // Typed as List<Any> so earnings and ex-dividends lists can share the one items
                // call below. The element type then picks which slot draws each row.
                val events: List<Any> = when (day) {
                    is SelraLixEarningsDay -> day.earnings
                    is SelraLixExDividendsDay -> day.exDividends
                }
                // A day without events still shows its header followed by the no-events line, and
                // items(events) adds nothing for it.
                if (events.isEmpty()) item { EmptyDayItem() }
                items(events) { event ->
                    when (event) {
                        is SelraLixEarnings -> earningsItem(event)
                        is SelraLixExDividends -> exDividendsItem(event)
                    }
                }
            }
        }
        // Comes after the loader, the empty line or the days, so it is always the last item.
        item { footer() }
    }
}

/**
 * The title fades in only once the week picker has scrolled off. The bar uses the background color
 * and zero elevation so it blends with the content below.
 */
@Composable
private fun AppBar(
    t: Transition<HeaderState>,
    onBackClick: () -> Unit
) {
    // Moving from Visible to Invisible animates alpha from 0 to 1 with the transition's default
    // spec, and back again when the list returns to its top.
    val appBarTitleAlpha by t.animateFloat(label = "Top App Bar Title Alpha") { headerState ->
        when (headerState) {
            HeaderState.Visible -> 0f
            HeaderState.Invisible -> 1f
        }
    }
    TopAppBar(
        title = { Title(Modifier.alpha(appBarTitleAlpha)) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp
    )
}

/**
 * Week picker with previous and next arrows around two centered labels. A disabled IconButton
 * ignores taps, so moveWeek is not called at either end of the weeks list.
 */
@Composable
private fun Calendar(
    t: Transition<HeaderState>,
    hasPrevious: Boolean,
    hasNext: Boolean,
    relativeDateRange: String,
    currentDateRange: String,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // The divider shows only when the header state is Invisible and is transparent otherwise.
    val bottomDividerAlpha by t.animateFloat(label = "Calendar Bottom Divider Alpha") { headerState ->
        when (headerState) {
            HeaderState.Visible -> 0f
            HeaderState.Invisible -> 1f
        }
    }
    // The row's vertical padding shrinks from margin_medium to margin_small as the header
    // collapses. dimensionResource can be called here because the target lambda is composable.
    val calendarVerticalWeekPadding by t.animateDp(label = "Calendar Vertical Week Padding") { headerState ->
        when (headerState) {
            HeaderState.Visible -> dimensionResource(R.dimen.margin_medium)
            HeaderState.Invisible -> dimensionResource(R.dimen.margin_small)
        }
    }

    Surface(
        color = MaterialTheme.colors.background
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = calendarVerticalWeekPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onPreviousClick, enabled = hasPrevious) {
                    Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
                }
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = relativeDateRange, style = boldTextStyle(16, 0, 0L, 6))
                    Text(text = currentDateRange, style = regularTextStyle(14, 0, 0L, 6))
                }
                IconButton(onClick = onNextClick, enabled = hasNext) {
                    Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
                }
            }
            // alpha changes only how the divider is drawn, not its size, so the column's height
            // stays the same while it fades.
            Divider(modifier = Modifier.alpha(bottomDividerAlpha))
        }
    }
}

/**
 * Tabs are drawn in enum declaration order, and the selected index is the enum ordinal, so both
 * come from the same source. The indicator slides over the tab at that ordinal. The empty divider
 * lambda removes the row's default bottom line.
 */
@Composable
private fun CalendarTabBar(
    selectedTab: CalendarTabs,
    onTabSelected: (tab: CalendarTabs) -> Unit
) {
    val tabs = CalendarTabs.values()
    val selectedTabIndex = selectedTab.ordinal
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.side_margin))
            .padding(
                top = dimensionResource(R.dimen.margin_medium),
                bottom = dimensionResource(R.dimen.margin_regular)
            ),
        backgroundColor = MaterialTheme.colors.background,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
            )
        },
        divider = { }
    ) {
        // Each tab's label comes from the enum constant's res string. Tapping a tab reports that
        // constant, not its index.
        tabs.forEachIndexed { index, tab ->
            CalendarTab(
                label = stringResource(tab.res),
                isSelected = index == selectedTabIndex,
                onTabSelected = { onTabSelected(tab) }
            )
        }
    }
}

/**
 * The text is bold when selected and regular otherwise. Crossfade animates between the two
 * renderings whenever isSelected flips.
 */
@Composable
private fun CalendarTab(
    label: String,
    isSelected: Boolean,
    onTabSelected: () -> Unit
) {
    val textStyle = if (isSelected) boldTextStyle(16, 0, 0L, 6) else regularTextStyle(16, 0, 0L, 6)
    Crossfade(targetState = isSelected) { selected ->
        Tab(
            selected = selected,
            onClick = onTabSelected,
            text = {
                Text(
                    text = label,
                    style = textStyle
                )
            }
        )
    }
}

/**
 * Shown as a single list item in place of the days, centered, with a top gap.
 */
@Composable
private fun CalendarLoader(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.margin_separation)),
        contentAlignment = Alignment.Center
    ) {
        LoadingBar()
    }
}

/**
 * hasBackground only switches the text between bold and regular. The surface color is the same for
 * every header. The caller passes day.isToday.
 */
@Composable
private fun DayHeader(
    label: String,
    hasBackground: Boolean,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.margin_tiny)),
        color = MaterialTheme.colors.surface,
        content = {
            Text(
                text = label,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.side_margin)),
                style = if (hasBackground) boldTextStyle(14, 0, 0L, 6) else regularTextStyle(14, 0, 0L, 6)
            )
        }
    )
}

/**
 * Shows one asset row for an earnings event. Because clickable comes before the padding modifiers,
 * the padded area also reports the tap. The security type label is resolved through unbox only
 * when present.
 */
@Composable
private fun EarningsItem(
    event: SelraLixEarnings,
    onEarningsClick: (event: SelraLixEarnings) -> Unit,
    modifier: Modifier = Modifier
) {
    with(event.asset) {
        ItemRow(
            name = name,
            info = value,
            nameLabel = securityTypeLabel?.let { LocalContext.current.unbox(it) },
            infoLabel = performance,
            modifier = modifier
                .clickable { onEarningsClick(event) }
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen.margin_regular))
                .padding(horizontal = dimensionResource(R.dimen.side_margin))
        )
    }
}

/**
 * Shows the asset row followed by three label and value rows. The click sits on the Column, so a
 * tap on any of the four rows reports the event.
 */
@Composable
private fun ExDividendsItem(
    event: SelraLixExDividends,
    onDividendsClick: (event: SelraLixExDividends) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .clickable { onDividendsClick(event) }
            .padding(bottom = dimensionResource(R.dimen.margin_large))
    ) {
        with(event.asset) {
            ItemRow(
                name = name,
                info = value,
                nameLabel = securityTypeLabel?.let { LocalContext.current.unbox(it) },
                infoLabel = performance,
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.side_margin))
            )
        }

        // Label and value pairs; the dividend values are model strings shown as they are, with no
        // formatting here.
        SecuritySubItem(
            symbol = stringResource(R.string.calendar_dividend_label),
            description = event.dividend,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_medium))
        )
        SecuritySubItem(
            symbol = stringResource(R.string.calendar_dividend_yield_label),
            description = event.dividendYield,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_tiny))
        )
        SecuritySubItem(
            symbol = stringResource(R.string.calendar_dividend_payout_date_label),
            description = event.dividendPayoutDate,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.margin_tiny))
        )
    }
}

/**
 * Used both for a week with no days and for a single day without events, in the secondary text
 * color.
 */
@Composable
private fun EmptyDayItem(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.calendar_day_no_events),
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.side_margin))
            .padding(bottom = dimensionResource(R.dimen.margin_large)),
        color = MaterialTheme.colors.getSecondaryTextColor(),
        style = regularTextStyle(14, 0, 0L, 6)
    )
}

/**
 * SpaceBetween pushes the label to the start and the value to the end of a full-width row.
 */
@Composable
private fun SecuritySubItem(
    symbol: String,
    description: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.side_margin)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = symbol,
            style = regularTextStyle(14, 0, 0L, 6)
        )
        Text(
            text = description,
            style = regularTextStyle(14, 0, 0L, 6)
        )
    }
}

/**
 * Drawn on the background color inside the app bar, so the alpha set by AppBar fades the whole
 * title.
 */
@Composable
private fun Title(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.background
    ) {
        Text(text = stringResource(R.string.calendar_title))
    }
}

@Composable
private fun TitleSpace(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.background
    ) {
        Text(text = "·")
    }
}
