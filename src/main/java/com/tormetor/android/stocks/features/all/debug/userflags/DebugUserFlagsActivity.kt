/*
 * Shows a debug screen that lists user flags by group, inside a top app bar whose back arrow
 * closes the activity. The activity takes the group list from its view model as a StateFlow and
 * hands it to the composable. The composable collects the flow and redraws the list each time a
 * new list is emitted.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import kotlinx.coroutines.flow.StateFlow

class DebugUserFlagsActivity : UserFlagsActivity() {
    /**
     * Created lazily by viewModels() on first access and kept across configuration changes, so the
     * group flow survives rotation.
     */
    private val viewModel: DebugUserFlagsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BuxTheme {
                DebugUserFlagsScreen(
                    groups = viewModel.groups,
                    onClick = this::finish,
                    onClickSwitch = viewModel::onUserFlagChange,
                )
            }
        }
    }

    companion object {
        /**
         * Explicit intent that names this activity and carries no extras.
         */
        fun createIntent(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, DebugUserFlagsActivity::class.java)
    }
}

/** The user flags by group: each group's name over its flags. */
@Composable
internal fun DebugUserFlagsScreen(
    groups: StateFlow<List<FlagGroup>>,
    onClick: () -> Unit,
    onClickSwitch: (UserFlagsBase, Boolean) -> Unit,
) {
    NavigationIconTopAppBar(
        title = { Text(text = "User flags") },
        navigationIcon = { TopAppBarIcon(onIconClick = onClick, iconId = R.drawable.ic_back_arrow) },
    ) { padding ->
        val groupList = groups.collectAsState().value
        LazyColumn(modifier = Modifier.padding(padding)) {
            items(groupList) { group ->
                Text(text = group.title, modifier = Modifier.padding(Dimens.screenPadding))
                // Each flag is drawn from its toString(), one Text per flag, all inside the
                // group's single lazy item, so a group's flags are laid out eagerly.
                group.flags.forEach { flag -> Text(text = flag.toString(), modifier = Modifier.padding(horizontal = Dimens.screenPadding)) }
            }
        }
    }
}
