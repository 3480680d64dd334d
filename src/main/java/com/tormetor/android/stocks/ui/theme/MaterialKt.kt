package com.tormetor.android.stocks.ui.theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A convenience composable that allows to build a scaffold page layout with
 *  [TopAppBar].
 *
 * @param modifier the [Modifier] to be applied to this scaffold
 * @param scaffoldState the state of this scaffold
 * @param backgroundColor the background color of this top app bar.
 * @param elevation the elevation of this top app bar.
 * @param title only a single line of this content will be placed in the
 * visible title area depending on available space. Typically, this should be
 * a [Text] composable.
 * @param navigationIcon The navigation icon displayed at the start of the top
 * app bar. This should typically be an [IconButton] or [IconToggleButton].
 * @param actions the actions displayed at the end of the top app bar. This
 * should typically be [IconButton]s. The default layout here is a [Row], so
 * icons inside will be placed horizontally.
 * @param bodyContent content of the scaffold.
 */
@Composable
fun NavigationIconTopAppBar(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    backgroundColor: Color = MaterialTheme.colors.primary,
    elevation: Dp = 0.dp,
    title: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    bodyContent: @Composable (PaddingValues) -> Unit,
) {
    // The bar's background and elevation come from this function's parameters, not TopAppBar's own
    // defaults, so elevation 0.dp gives a flat bar unless the caller passes one.
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = navigationIcon,
                actions = actions,
                backgroundColor = backgroundColor,
                elevation = elevation,
            )
        },
        content = bodyContent,
    )
}


/**
 * An icon-only button for the top app bar. Its contentDescription is null, so accessibility
 * services announce no label for it.
 */
@Composable
fun TopAppBarIcon(
    onIconClick: () -> Unit,
    @DrawableRes iconId: Int,
    enabled: Boolean = true,
) {
    // When enabled is false, IconButton ignores taps and onIconClick is never called.
    IconButton(
        onClick = { onIconClick() },
        enabled = enabled,
    ) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
        )
    }
}
