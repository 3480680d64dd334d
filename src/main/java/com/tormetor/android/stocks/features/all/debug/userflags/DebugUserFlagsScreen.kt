/*
 * Shows a paged debug list of user flags, grouped under headers, in which each changeable flag row
 * can be toggled. DebugUserFlagsScreen collects the PagingData from itemsFlow and draws each
 * loaded item as either a UserFlagHeader or a UserFlagItem row. It adds an error row whenever the
 * error derived from the load state is non-null. Toggles are only reported upward through
 * onUserFlagChange, and the checkbox always shows item.value, so a change appears only once
 * itemsFlow emits data carrying the new value.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun DebugUserFlagsScreen(
    itemsFlow: StateFlow<PagingData<UserFlagItem>>,
    onBackClick: () -> Unit,
    onUserFlagChange: (UserFlagItem.UserFlag, Boolean) -> Unit,
) {
    // The modifier handed to body is applied to the LazyColumn and extended with fillMaxSize, so
    // the list takes the space the app bar leaves.
    NavigationIconTopAppBar(
        titleContent = { Text(text = "User flags") },
        navigationIconContent = { DebugNavigationIcon(backClicked = onBackClick) },
        body = { modifier ->
            val lazyPagingItems = itemsFlow.collectAsLazyPagingItems()
            var error: PagingExceptionWrapper? by remember { mutableStateOf(null) }

            LaunchedEffect(key1 = lazyPagingItems.loadState) {
                // This re-runs whenever any of the refresh, prepend or append load states changes,
                // so the error follows all of them.
                error = lazyPagingItems.loadState.toError()
            }

            LazyColumn(modifier = modifier.fillMaxSize()) {
                // Paging items can be null, for example placeholders that are not loaded yet, and
                // null shares the Unknown branch, so those rows show the disabled error text until
                // the real item arrives. For flag rows, toggleable makes the whole row the click
                // target and passes the inverted value, so a flag with value true reports false.
                // Rows whose changeable is false ignore taps.
                items(lazyPagingItems) { item ->
                    when (item) {
                        is UserFlagItem.Header -> UserFlagHeader(text = item.text)
                        is UserFlagItem.UserFlag ->
                            UserFlagItem(
                                modifier =
                                    Modifier
                                        .toggleable(
                                            item.value,
                                            enabled = item.changeable,
                                            onValueChange = {
                                                onUserFlagChange(
                                                    item,
                                                    it,
                                                )
                                            },
                                        ),
                                title = item.name,
                                subtitle = item.description,
                                selected = item.value,
                                enabled = item.changeable,
                            )
                        is UserFlagItem.UserFlagNotDefined -> UserFlagItem(
                            title = "${item.name.value}",
                            subtitle = "Not found as part of UserFlag",
                            selected = false,
                            enabled = false,
                        )
                        is UserFlagItem.Unknown, null -> UserFlagItem(
                            title = "Error loading item",
                            subtitle = "Click on action if you want to try again",
                            selected = false,
                            enabled = false,
                        )
                    }
                }

                // The error row is added after all paged items, so it appears at the end of the
                // list, and it disappears once the load state maps back to null.
                error?.let {
                    item { DebugError(it) }
                }
            }
        },
    )
}

/**
 * The Divider separates groups, and the bold title gets its own top padding so it does not touch
 * the line.
 */
@Composable
private fun UserFlagHeader(text: String) {
    Column(modifier = Modifier.padding(Dimens.padding)) {
        Divider()
        Text(
            modifier = Modifier.padding(top = Dimens.padding),
            text = text,
            color = MaterialTheme.colors.getContentColor(),
            style = boldTextStyle(18),
        )
    }
}

/**
 * Shared by flag, undefined and failed rows, this takes no click callback of its own, so only a
 * modifier from the caller, such as the toggleable one, makes a row interactive.
 */
@Composable
private fun UserFlagItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    selected: Boolean = false,
    enabled: Boolean = true,
) {
    // Disabled rows draw both texts in gray, so unchangeable, undefined and failed items read as
    // inactive.
    val textColor =
        when {
            enabled -> MaterialTheme.colors.getContentColor()
            else -> Color.Gray
        }

    Row(
        modifier = modifier.fillMaxWidth().padding(Dimens.padding),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the text column all the width the checkbox leaves, so long titles or
        // subtitles wrap instead of pushing the checkbox out of the row.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.subtitle1,
                color = textColor,
            )
            Text(
                text = subtitle,
                style = MaterialTheme.typography.body2,
                color = textColor,
            )
        }
        // The checkbox only mirrors selected, with gray thumbs for both disabled states, and
        // labelText is null because the title and subtitle already label the row.
        SbCheckbox(
            checked = selected,
            colors =
                SbCheckboxDefaults.colors(
                    checkedThumbColor = SbPositive,
                    uncheckedThumbColor = SbNegative,
                    disabledCheckedThumbColor = Color.Gray,
                    disabledUncheckedThumbColor = Color.Gray,
                ),
            labelText = null,
        )
    }
}
