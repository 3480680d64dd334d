/*
 * Draws the guide settings screen from a state that holds a list of entries. SettingsGuide passes
 * a Data list to GuideOptions, and GuideOptions draws each entry through UI. UI hands toggle
 * entries to GuideToggle. Each switch shows the value carried by its entry and only reports
 * presses through the entry's callback.
 */
package com.tormetor.android.stocks.features.all.settings.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

/**
 * The state is read inside the body lambda, so each new value the view model sets redraws the
 * entry list.
 */
@Composable
fun SettingsGuide(
    state: State<SettingsGuideBase>,
    onNavigateBack: () -> Unit
) {
    NavigationIconTopAppBar(
        modifier = Modifier.systemBarsPadding(),
        title = {
            Text(text = stringResource(R.string.guide_settings_title))
        },
        navigationIcon = {
            TopAppBarIcon(
                onIconClick = onNavigateBack,
                iconId = R.drawable.ic_back_arrow
            )
        },
        bodyContent = {
            when (val currentState = state.value) {
                is Data -> {
                    // Only Data produces content; any other SettingsGuideBase value matches no
                    // branch and leaves the body empty.
                    GuideOptions(currentState.items)
                }
            }
        }
    )
}

@Composable
fun GuideOptions(items: List<SettingsGuideEntry>) {
    LazyColumn(
        contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.margin_tiny)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_tiny)),
    ) {
        items(items) { item ->
            UI(item)
        }
    }
}

@Composable
fun UI(screenEntry: SettingsGuideEntry) {
    // An entry that is not a SettingsGuideToggleEntry matches no branch and draws nothing.
    when(screenEntry) {
        is SettingsGuideToggleEntry -> {
            GuideToggle(screenEntry)
        }
    }
}

@Composable
fun GuideToggle(screenEntry: SettingsGuideToggleEntry) {
    // Only ShowGuideToggle can be drawn: the cast throws ClassCastException for any other
    // SettingsGuideToggleEntry, and the shadowing name gives access to title, description and
    // onToggle.
    val screenEntry = screenEntry as ShowGuideToggle
    Row(
        modifier = Modifier.padding(dimensionResource(R.dimen.side_margin)).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width left after the spacer and the switch,
        // which pushes the switch to the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(screenEntry.title),
                style = TextStyle(fontSize = 18.sp)
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_micro)))
            // Medium content alpha dims the description below the title.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(text = stringResource(screenEntry.description))
            }
        }
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.margin_regular)))
        // The checked value comes only from screenEntry.toggle, and the new value passed to
        // onCheckedChange is ignored; the switch moves once a rebuilt entry arrives.
        Switch(
            checked = screenEntry.toggle,
            onCheckedChange = {
                screenEntry.onToggle()
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colors.primary,
                uncheckedThumbColor = MaterialTheme.colors.secondary
            ),
        )
    }
}
