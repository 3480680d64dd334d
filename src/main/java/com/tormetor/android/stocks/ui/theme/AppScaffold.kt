package com.tormetor.android.stocks.ui.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's screen scaffold: a flat top app bar with [title], whose navigation icon is [topBar],
 * over [content].
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    backgroundColor: Color = MaterialTheme.colors.primary,
    elevation: Dp = 0.dp,
    title: @Composable () -> Unit = {},
    topBar: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) = NavigationIconTopAppBar(modifier, scaffoldState, backgroundColor, elevation, title, topBar, actions, content)
