/*
 * Builds a scrolling calendar screen that lists days with their earnings or ex-dividend entries,
 * plus the Material3 scaffold that hosts it. SelraLixDaysLayout places everything in one
 * LazyColumn: a title with a red key dot, a pinned calendar header, a tab bar, and then either a
 * loader or, for each day, a header item followed by the rows that dayItems adds for that day. The
 * tab bar, calendar, entry rows and glossary come in as composable lambdas, and the scroll
 * position lives in the caller's LazyListState. SelraLixScaffold gives the same header transition
 * to the app bar and to the content, and turns tab and weeks-ahead choices into events sent
 * through one onEvent callback.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixDay
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixEarnings
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixExDividends
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixEarningsDay
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixExDividendsDay

/**
 * Every item key in this LazyColumn must be unique. The fixed keys ("Title", "Calendar", "Loader"
 * and so on), each day.id, and the composite keys built in dayItems all share one key space.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SelraLixDaysLayout(
    lazyListState: LazyListState,
    isLoading: Boolean,
    days: List<SelraLixDay>,
    tabBar: @Composable () -> Unit,
    calendar: @Composable () -> Unit,
    earningsItem:
        @Composable
        (SelraLixEarnings) -> Unit,
    exDividendItem:
        @Composable
        (SelraLixExDividends) -> Unit,
    glossary: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier, state = lazyListState) {
        item(
            key = "Title",
            content = {
                Column {
                    Row {
                        Image(
                            painterResource(id = R.drawable.ic_calendar),
                            contentDescription = null
                        )
                        Text(
                            text = stringResource(
                                id = R.string.selralix_title
                            ),
                            style = BuxTheme.typography.headlineMedium,
                            modifier = Modifier.padding(start = 8.dp)
                        )
                    }
                    Row {
                        // The colour is read here, during composition, because onDraw runs in a
                        // DrawScope that cannot read theme values itself.
                        val indicatorColor = BuxTheme.colors.calendarRedIndicator
                        // The canvas is sized from circleRadius, and the circle is drawn centred
                        // at circleRadius / 2 with radius circleRadius / 2. Its diameter therefore
                        // equals circleRadius and it fills the canvas. For example, a value of 24
                        // gives centre (12, 12) and radius 12. toInt drops any fraction when
                        // sizing the canvas.
                        val circleRadius = DensityExtension.px(LocalDensity.current, 8.dp)
                        Canvas(
                            modifier = Modifier
                                .padding(horizontal = 8.dp, vertical = 6.dp)
                                .size(
                                    DensityExtension
                                        .dp(
                                            LocalDensity.current,
                                            circleRadius.toInt()
                                        )
                                ),
                            onDraw = {
                                drawCircle(
                                    color = indicatorColor,
                                    center = Offset(
                                        x = circleRadius / 2,
                                        y = circleRadius / 2
                                    ),
                                    radius = circleRadius / 2
                                )
                            }
                        )
                        Text(
                            text = stringResource(
                                id = R.string.selralix_key
                            ),
                            style = BuxTheme.typography.bodySmall
                        )
                    }
                }
            }
        )

        item(
            key = "TitleSpace",
            content = {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                )
            }
        )

        // stickyHeader keeps the calendar pinned at the top while the title scrolls away and the
        // days scroll beneath it. This call is why the function opts into
        // ExperimentalFoundationApi.
        stickyHeader(key = "Calendar") {
            calendar()
        }

        item(key = "TabBar") { tabBar() }

        // While loading, the loader replaces all day content. When loading is done but days is
        // empty, nothing follows the tab bar, not even the disclaimer or the glossary.
        if (isLoading) {
            item(
                key = "Loader",
                content = {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) { BuxProgressIndicator() }
                }
            )
        } else if (days.isNotEmpty()) {
            // The order is kept as given: each day's header item comes directly before that day's
            // entries. This means day.id must not match any fixed key or any composite key that
            // dayItems produces.
            days.forEachIndexed { index, day ->
                item(key = day.id) {
                    createCalendarDaysItem(index, day)
                }
                dayItems(
                    day = day,
                    earningsItem = earningsItem,
                    exDividendItem = exDividendItem
                )
            }

            item(
                key = "Disclaimer",
                content = {
                    BuxDivider(modifier = Modifier.padding(vertical = 16.dp))
                    Text(
                        text = stringResource(id = R.string.selralix_disclaimer),
                        style = BuxTheme.typography.bodySmall
                    )
                }
            )
            item(key = "Glossary") { glossary() }
        }
    }
}

/**
 * Chooses the rows by the day's runtime type. An empty list gives a single placeholder text, and
 * any other subtype of SelraLixDay adds no rows after its header.
 */
private fun LazyListScope.dayItems(
    day: SelraLixDay,
    earningsItem:
        @Composable
        (SelraLixEarnings) -> Unit,
    exDividendItem:
        @Composable
        (SelraLixExDividends) -> Unit
) {
    if (day is SelraLixEarningsDay) {
        if (day.earnings.isEmpty()) {
            item(key = "Earnings" + day.dateLabel + "Empty") {
                Text(
                    text = stringResource(id = R.string.selralix_no_earnings),
                    style = BuxTheme.typography.bodySmall
                )
            }
        } else {
            for (earnings in day.earnings) {
                // The key joins the prefix, the date label and the security id value. A security
                // can therefore appear at most once per date label, or the keys would collide.
                item(key = "Earnings" + day.dateLabel + earnings.securityId.value) {
                    earningsItem(earnings)
                }
            }
        }
    } else if (day is SelraLixExDividendsDay) {
        if (day.exDividends.isEmpty()) {
            item(key = "Earnings" + day.dateLabel + "Empty") {
                Text(
                    text = stringResource(id = R.string.selralix_no_exdividends),
                    style = BuxTheme.typography.bodySmall
                )
            }
        } else {
            for (dividends in day.exDividends) {
                // Uses the "ExDividend" prefix so these rows do not share keys with earnings rows
                // that have the same date label and security.
                item(key = "ExDividend" + day.dateLabel + dividends.securityId.value) {
                    exDividendItem(dividends)
                }
            }
        }
    }
}

/**
 * Hosts the screen content in a Scaffold. The same headerTransition drives both the app bar and
 * the content, so the two animate from one shared Boolean transition.
 */
@Composable
private fun SelraLixScaffold(
    state: State<SelraLixViewModelState>,
    headerTransition: Transition<Boolean>,
    lazyListState: LazyListState,
    onBackClick: () -> Unit,
    onSecurityClick: (id: SecurityId) -> Unit,
    onGlossaryClick: () -> Unit,
    onEvent: (SelraLixScreenEvent) -> Unit
) {
    Scaffold(
        topBar = { AppBar(headerTransition = headerTransition, onBackClick = onBackClick) },
        content = { padding ->
            SelraLixState(
                viewState = state,
                headerTransition = headerTransition,
                lazyListState = lazyListState,
                onTabSelected = { selectedTab -> onEvent(TabSelected(selectedTab)) },
                onWeeksAheadReceived = { weeksAhead -> onEvent(WeeksAheadSelected(weeksAhead)) },
                onEarningClick = onSecurityClick,
                onGlossaryClick = onGlossaryClick,
                modifier = Modifier.padding(padding)
            )
        }
    )
}
