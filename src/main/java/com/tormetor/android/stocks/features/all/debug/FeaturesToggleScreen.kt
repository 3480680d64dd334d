/*
 * Draws a debug screen of feature flags as switch rows under a top bar with a back arrow. A header
 * row, drawn by the same row composable, toggles all flags at once. Each flag row reports its
 * FlagUiModel when clicked. The screen keeps no toggle state, so the caller must pass a new
 * features list and isAllToggled before any switch changes.
 */
package com.tormetor.android.stocks.features.all.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.material.TopAppBar
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import androidx.compose.foundation.layout.systemBarsPadding

@Composable
fun FeaturesToggleScreen(
    features: List<FlagUiModel> = emptyList(),
    isAllToggled: Boolean,
    onToggleFeatureClick: (FlagUiModel) -> Unit,
    onAllTogglesClick: () -> Unit,
    onBackClick: () -> Unit,
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {
    // systemBarsPadding keeps the screen clear of the status and navigation bars. The list takes
    // the scaffold's padding so its first row is not hidden under the top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            Toolbar(
                title = stringResource(R.string.toggle_features_title),
                onBackClick = onBackClick
            )
        },
        content = { paddingValues ->
            LazyColumn(
                contentPadding = paddingValues
            ) {
                // The header is always the first row, so an empty features list still shows the
                // override switch.
                item {
                    ToggleListHeader(isAllToggled, onAllTogglesClick)
                }
                items(features) { item ->
                    ToggleItem(
                        item = item,
                        onToggleClicked = onToggleFeatureClick
                    )
                }
            }
        }
    )
}

@Composable
fun ToggleItem(
    isEnabled: Boolean = true,
    item: FlagUiModel,
    onToggleClicked: (FlagUiModel) -> Unit,
) {
    Row(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .padding(horizontal = dimensionResource(id = R.dimen.side_margin))
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the text all the width the spacer and switch leave, so the switch stays
        // at the right edge and long titles wrap.
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            style = regularTextStyle(18, 0, 0L, 6)
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.margin_regular)))
        // The new checked value is dropped and the unchanged item is sent, so the caller must flip
        // the state itself. For example, an item sent with isChecked false should come back true.
        // FlagUiModel is a data class, so an equal title and state with the same callback reuse
        // the remembered lambda.
        Switch(
            enabled = isEnabled,
            checked = item.isChecked,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colors.primary,
                uncheckedThumbColor = MaterialTheme.colors.secondary
            ),
            onCheckedChange = remember(onToggleClicked, item) { { _: Boolean -> onToggleClicked(item) } }
        )
    }
}

/**
 * Feeds ToggleItem a made-up model whose checked state is isAllToggled. Its click ignores that
 * model and just calls onAllToggleCheck.
 */
@Composable
fun ToggleListHeader(isAllToggled: Boolean, onAllToggleCheck: () -> Unit) {
    ToggleItem(
        item = FlagUiModel("Override Flags Locally", isAllToggled),
        onToggleClicked = remember(onAllToggleCheck) { { _: FlagUiModel -> onAllToggleCheck() } }
    )
}

/** The bar of the toggles screen: its title and a back arrow. */
@Composable
private fun Toolbar(title: String, onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(text = title, style = regularTextStyle(14, 0, 0L, 6)) },
        navigationIcon = { TopAppBarIcon(onIconClick = onBackClick, iconId = R.drawable.ic_back_arrow) },
        backgroundColor = MaterialTheme.colors.background,
        elevation = 0.dp,
    )
}
