/*
 * Compose pieces for a tabbed screen: a bottom bar of tab titles with an optional create-account
 * banner above it, and a top bar whose header switches between an expanded and a collapsed title
 * as a list scrolls. State comes from TabBarViewModel flows (userState, selectedTabState,
 * badgeCount) collected as Compose state, and taps go back to the view model and to the voyager
 * navigators. NavBar copies its scroll-derived expanded flag into the view model's
 * isHeaderExpanded and then animates from that flag. By default NavBar takes its view model from
 * the activity, so every NavBar using that default reads and writes the same header flag.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.componentActivity
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.CurrentTab
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabDisposable
import cafe.adriel.voyager.navigator.tab.TabNavigator
import cafe.adriel.voyager.transitions.SlideTransition
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.ui.theme.mediumTextStyle

/**
 * Outlined pill with a fixed 28dp height and small vertical padding, showing mgmLabel as given.
 */
@Composable
fun TabBarFreeShare(
  mgmLabel: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  OutlinedButton(
    onClick = onClick,
    modifier = modifier
      .padding(vertical = Dimens.paddingSmall)
      .height(28.dp),
    border = BorderStroke(ButtonDefaults.OutlinedBorderSize, MaterialTheme.colors.secondaryVariant),
    contentPadding = PaddingValues(horizontal = Dimens.paddingMedium)
  ) {
    Text(text = mgmLabel)
  }
}

@Composable
fun ProfileIcon(
  modifier: Modifier = Modifier
) {
  Icon(
    painter = painterResource(id = R.drawable.ic_profile),
    contentDescription = null,
    modifier = modifier,
    tint = MaterialTheme.colors.primaryVariant
  )
}

/**
 * showBadge defaults to index > 0, so index 0 draws only the profile icon, while index 3 adds a
 * badge reading "3".
 */
@Composable
fun AccountActionItem(
  index: Int,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  showBadge: Boolean = index > 0
) {
  // Leaves room at the end for the badge when it is shown
  Box(
    modifier = modifier
      .clickable(onClick = onClick)
      .padding(end = if (showBadge) Dimens.paddingMedium else 0.dp)
  ) {
    ProfileIcon(Modifier.align(Alignment.Center))
    if (showBadge) {
      // The badge is pinned to the top end and pushed right by paddingMedium, the same amount the
      // end padding above reserves, so it sits in that space. The 14dp minimum keeps a one-digit
      // count round.
      Badge(
        modifier = Modifier
          .offset(x = Dimens.paddingMedium)
          .defaultMinSize(minWidth = 14.dp, minHeight = 14.dp)
          .align(Alignment.TopEnd),
        count = index
      )
    }
  }
}

/**
 * Counts above maxCount are capped. With the default 99, a count of 150 shows "99+" and 99 shows
 * "99". Counts at or below the cap, including zero or negatives, are shown as they are.
 */
@Composable
fun Badge(
  modifier: Modifier = Modifier,
  count: Int = 0,
  maxCount: Int = 99
) {
  Surface(
    modifier = modifier.clip(CircleShape),
    color = MaterialTheme.colors.secondaryVariant
  ) {
    BadgeText(text = if (count > maxCount) "$maxCount+" else count.toString())
  }
}

@Composable
fun BadgeText(
  text: String,
  modifier: Modifier = Modifier
) {
  Text(
    text = text,
    modifier = modifier,
    style = boldTextStyle(10, 0)
  )
}

@Composable
fun DotsIcon(
  modifier: Modifier = Modifier
) {
  Icon(
    painter = painterResource(id = R.drawable.ic_dots),
    contentDescription = null,
    modifier = modifier
  )
}

/**
 * Stateful entry point: it collects userState and routes tab selection and create-account taps to
 * the view model, then hands everything to the stateless overload.
 */
@Composable
fun BottomBar(
  tabs: List<TabBar>,
  model: TabBarViewModel = viewModel(),
  navigator: TabNavigator = LocalTabNavigator.current
) {
  val state: UserState by model.userState.collectAsState()

  BottomBar(
    tabs,
    { model.selectTab(it) },
    state,
    { model.onCreateAccountClick() },
    navigator
  )
}

/**
 * Stateless overload, driven only by its parameters, so it can be shown with any UserState and
 * callbacks.
 */
@Composable
fun BottomBar(
  tabs: List<TabBar>,
  onTabSelected: (TabBar) -> Unit,
  state: UserState,
  onCreateAccount: () -> Unit,
  navigator: TabNavigator
) {
  Column {
    CreateAccountButton(state, onCreateAccount)

    Surface(
      modifier = Modifier.defaultMinSize(minHeight = 56.dp),
      color = MaterialTheme.colors.primary,
      elevation = 8.dp
    ) {
      Row(horizontalArrangement = Arrangement.SpaceBetween) {
        tabs.forEach { tab ->
          Text(
            text = tab.options.title,
            modifier = Modifier.clickable {
              // The navigator switches to the tapped tab before onTabSelected runs, so the
              // displayed tab and the reported selection come from the same tap.
              navigator.current = tab
              onTabSelected(tab)
            }
          )
        }
      }
    }
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CreateAccountButton(
  userState: UserState,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // When showVerticalActionButton is false nothing is drawn, and the column begins directly with
  // the tab row. The title is a string resource id taken from the state.
  if (userState.showVerticalActionButton) {
    Surface(
      onClick = onClick,
      modifier = modifier.fillMaxWidth(),
      shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
      color = MaterialTheme.colors.secondaryVariant
    ) {
      Text(text = stringResource(userState.verticalActionButtonTitle))
    }
  }
}

/**
 * Top bar whose titles slide between an expanded and a collapsed header
 * depending on the scroll position of [listState].
 */
@Composable
fun Screen.NavBar(
  listState: LazyListState,
  modifier: Modifier = Modifier,
  model: TabBarViewModel = viewModel(LocalContext.current.componentActivity()),
  height: Dp = 56.dp,
  expandedTitle: @Composable (TabBar, Modifier) -> Unit = { bar, titleModifier ->
    NavBarExpandedTabTitle(bar, titleModifier)
  },
  leading: @Composable (Modifier) -> Unit = {},
  collapsedTitle: @Composable (TabBar, Modifier) -> Unit = { bar, titleModifier ->
    NavBarTabTitle(bar, titleModifier)
  },
  actions: @Composable (UserState, Dp, Dp, Modifier) -> Unit = { _, _, _, _ -> },
) {
  // True only while item 0 is the first visible item. derivedStateOf limits recomposition to the
  // moments this boolean flips rather than every scroll frame, and the remember key rebuilds it
  // for a new listState.
  val expanded by remember(listState) {
    derivedStateOf { listState.firstVisibleItemIndex == 0 }
  }
  // The key is whether the local and shared values differ. Scrolling past item 0 makes expanded
  // false while the model is still true, so the key turns true and the effect copies false into
  // the model. The key then returns to false, and the relaunch writes the same value again.
  LaunchedEffect(expanded != model.isHeaderExpanded.value) {
    model.isHeaderExpanded.value = expanded
  }
  val currentTab by model.selectedTabState.collectAsState()
  val userState by model.userState.collectAsState()
  val badgeCount by model.badgeCount.collectAsState()

  Box(modifier = modifier.height(height)) {
    // The animation follows the shared model flag, not the local expanded value, so it moves only
    // once the effect above has copied the change.
    val transition = updateTransition(model.isHeaderExpanded.value, label = "header")
    // Expanded gives expandedOffset -height and collapsedOffset 0, and collapsed swaps them. With
    // height 56dp, collapsing animates expandedOffset from -56dp to 0 and collapsedOffset from 0
    // to -56dp.
    val expandedOffset by transition.animateDp(label = "exp_offset") { if (it) -height else 0.dp }
    val collapsedOffset by transition.animateDp(label = "col_offset") { if (it) 0.dp else -height }

    // The collapsed title exists only while the list is scrolled. It rides expandedOffset,
    // dropping in from above to its centered resting place.
    if (!expanded) {
      collapsedTitle(currentTab, Modifier.offset(y = expandedOffset).align(Alignment.Center))
    }

    Row(
      modifier = Modifier
        .padding(horizontal = Dimens.screenPadding)
        .padding(top = Dimens.paddingMedium)
        .align(Alignment.Center),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Box {
        // The large title uses collapsedOffset, which is 0 while expanded. When collapsed, the
        // leading slot takes its place and slides in with expandedOffset.
        if (expanded) {
          expandedTitle(currentTab, Modifier.offset(y = collapsedOffset))
        } else {
          leading(Modifier.offset(y = expandedOffset))
        }
      }
      Spacer(Modifier.weight(1f))
      // Both offsets are passed on so custom actions can move in step with the header animation.
      actions(userState, collapsedOffset, expandedOffset, Modifier.padding(end = Dimens.paddingMedium))
      // currentOrThrow throws when no voyager Navigator is in the composition, so NavBar must be
      // placed inside one.
      val navigator = LocalNavigator.currentOrThrow
      AccountActionItem(
        index = badgeCount,
        onClick = NavBarSettingsAction(navigator),
        modifier = Modifier.testTag("Settings")
      )
    }

    // The bottom divider fades in only while the shared flag says collapsed.
    AnimatedVisibility(
      visible = !model.isHeaderExpanded.value,
      modifier = Modifier.align(Alignment.BottomCenter)
    ) {
      Divider()
    }
  }
}

/**
 * Expanded-header title: single line, 24 size, start-aligned within the row.
 */
@Composable
fun NavBarExpandedTabTitle(
  bar: TabBar,
  modifier: Modifier = Modifier
) {
  Text(
    text = bar.options.title,
    modifier = modifier,
    maxLines = 1,
    style = mediumTextStyle(24)
  )
}

/**
 * Collapsed-header title: single line, 16 size, centered so it lines up with the bar's center
 * alignment.
 */
@Composable
fun NavBarTabTitle(
  bar: TabBar,
  modifier: Modifier = Modifier
) {
  Text(
    text = bar.options.title,
    modifier = modifier,
    textAlign = TextAlign.Center,
    maxLines = 1,
    style = mediumTextStyle(16)
  )
}
