/*
 * Lays out the About list. It applies the Scaffold's inner padding and removes null entries before
 * passing the items to SettingsInfoItemList. The footer text goes into that list's content slot,
 * and onItemClick is forwarded unchanged.
 */
package com.tormetor.android.stocks.features.all.settings.about

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.settings.SettingsInfoItem
import com.tormetor.android.stocks.features.all.settings.SettingsInfoItemList

@Composable
internal fun AboutScreenListContent(
    items: List<SettingsInfoItem?>,
    onItemClick: (SettingsInfoItem?) -> Unit,
    footerText: String,
    innerPadding: PaddingValues,
) {
    val modifier: Modifier = Modifier.padding(innerPadding)
    SettingsInfoItemList(
        items = items.filterNotNull(),
        onItemClick = onItemClick,
        modifier = modifier,
        content = { AboutScreenFooterContent(footerText = footerText) }
    )
}
