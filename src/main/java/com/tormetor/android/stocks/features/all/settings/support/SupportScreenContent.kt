/*
 * Builds the support screen: a scaffold with a back-arrow bar over a column with a header, a chat
 * option and, when allowed, a call option. Both options share one row composable taking title,
 * icon, click handler and badge flag. The chat badge arrives as State and is read only inside
 * ChatItem, while the call option is a plain flag fixed by the caller.
 */
package com.tormetor.android.stocks.features.all.settings.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.settings.Badge
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Composable
internal fun SupportScreenContent(
    paddingValues: PaddingValues,
    onSupportClick: () -> Unit,
    hasChatBadge: State<Boolean>,
    hasCallItem: Boolean,
    onCallClick: () -> Unit
) {
    // The scaffold's padding keeps the column clear of the top bar.
    Column(
        modifier = Modifier.padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Header()
        ChatItem(
            onSupportClick = onSupportClick,
            hasBadgeState = hasChatBadge
        )
        // When false, the call row is left out, leaving header and chat option.
        if (hasCallItem) {
            CallItem(
                onCallClick = onCallClick
            )
        }
    }
}

/** The support screen: its bar with a back arrow over the support options. */
@Composable
internal fun SupportContent(
    onBackClick: () -> Unit,
    onChatClick: () -> Unit,
    onCallClick: () -> Unit,
    showCall: Boolean,
    hasChatBadge: State<Boolean>,
) {
    // Arguments are positional and must follow SupportScreenContent's order; showCall lands in
    // hasCallItem.
    Scaffold(topBar = { SupportScreenTopBar(onBackClick) }) { padding ->
        SupportScreenContent(padding, onChatClick, hasChatBadge, showCall, onCallClick)
    }
}

@Composable
internal fun Header() {
    Text(
        text = stringResource(R.string.onboarding_chat_support_label_need_help),
        modifier = Modifier.padding(Dimens.screenPadding),
        style = regularTextStyle(20),
    )
}

@Composable
internal fun ChatItem(onSupportClick: () -> Unit, hasBadgeState: State<Boolean>) {
    // Reading .value here ties the chat row to the badge state.
    Item(R.string.settings_item_chat_support, R.drawable.ic_settings_support, onSupportClick, hasBadgeState.value)
}

@Composable
internal fun CallItem(onCallClick: () -> Unit) {
    // The call option never shows a badge.
    Item(R.string.support_option_call, R.drawable.ic_support_call, onCallClick, false)
}

/** One support option: its icon and name, with a badge when [hasBadge]. */
@Composable
internal fun Item(@StringRes title: Int, @DrawableRes icon: Int, onClick: () -> Unit, hasBadge: Boolean) {
    // Clickable comes before padding, so the whole padded row takes taps.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(Dimens.screenPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title text names the option, so the icon gets no description.
        Icon(painter = painterResource(icon), contentDescription = null)
        Spacer(modifier = Modifier.width(Dimens.spacingMedium))
        // Weight 1 fills the spare width, pushing any badge to the row's end.
        Text(text = stringResource(title), modifier = Modifier.weight(1f), style = regularTextStyle(16))
        // The badge is fixed at count one and disabled; only whether it shows varies.
        if (hasBadge) Badge(enabled = false, count = 1)
    }
}
