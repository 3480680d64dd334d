package com.tormetor.android.stocks.features.all.settings.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun SupportScreenContent(
    paddingValues: PaddingValues,
    onSupportClick: () -> Unit,
    hasChatBadge: State<Boolean>,
    hasCallItem: Boolean,
    onCallClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Header()
        // Passing the State unread means badge changes recompose ChatItem rather than this whole
        // column.
        ChatItem(
            onSupportClick = onSupportClick,
            hasBadgeState = hasChatBadge
        )
        // When hasCallItem is false, no call entry is composed; the chat entry always shows.
        if (hasCallItem) {
            CallItem(
                onCallClick = onCallClick
            )
        }
    }
}
