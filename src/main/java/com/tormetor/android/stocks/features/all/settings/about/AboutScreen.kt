package com.tormetor.android.stocks.features.all.settings.about

import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.settings.SettingsInfoItem

/**
 * Stateless screen: data and callbacks come from the caller. The default scaffoldState is
 * remembered, so it survives recomposition unless the caller passes its own.
 */
@Composable
fun AboutScreen(
    onBackClick: () -> Unit,
    onItemClick: (SettingsInfoItem?) -> Unit,
    items: List<SettingsInfoItem?>,
    footerText: String,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
) {
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = { AboutScreenTopAppBarContent(onBackClick = onBackClick) },
    ) { innerPadding ->
        AboutScreenListContent(
            items = items,
            onItemClick = onItemClick,
            footerText = footerText,
            innerPadding = innerPadding
        )
    }
}
