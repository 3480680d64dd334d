/*
 * Wraps a Material Scaffold so callers pass only a scaffold state, an optional top bar and the
 * content.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun TabBarScaffold(
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The Scaffold's inner padding is applied to a Box around content, so the content is laid out
    // below the top bar rather than under it.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = topBar,
        content = { padding ->
            Box(modifier = Modifier.padding(padding)) {
                content()
            }
        }
    )
}
