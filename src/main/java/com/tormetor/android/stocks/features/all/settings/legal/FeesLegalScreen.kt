/*
 * Shows a list of settings info items under a top bar with a back button. Content connects the
 * stateless FeesLegalScreen composable to the navigator and the view model. Tapping an item that
 * has a url hands that url to the view model, and each url the view model emits on its events flow
 * opens WebViewActivity.
 */
package com.tormetor.android.stocks.features.all.settings.legal

import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.features.all.settings.SettingsInfoItem
import com.tormetor.android.stocks.features.all.settings.SettingsInfoItemList
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import kotlinx.coroutines.flow.collectLatest

class FeesLegalScreen : UniqueScreen() {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = getViewModel<FeesLegalViewModel>()
        val context = LocalContext.current
        // Items without a url are dropped here, so the view model only receives non-null urls.
        // Back pops this screen off the navigator stack.
        FeesLegalScreen(
            onBackClick = { navigator.pop() },
            onItemClick = { item -> item.url?.let(viewModel::onItemClick) },
            items = viewModel.settingsItems
        )

        // Keyed on Unit, so the collector starts once when Content enters composition and is
        // cancelled when it leaves. Recomposition does not restart it.
        LaunchedEffect(key1 = Unit) {
            // collectLatest cancels an unfinished handler if a newer url arrives.
            viewModel.events.collectLatest { url ->
                context.startActivity(WebViewActivity.createIntent(context = context, url = url))
            }
        }
    }
}

/**
 * Stateless renderer driven only by callbacks and items. The scaffold state defaults to one
 * remembered across recompositions.
 */
@Composable
private fun FeesLegalScreen(
    onBackClick: () -> Unit,
    onItemClick: (SettingsInfoItem) -> Unit,
    items: List<SettingsInfoItem>,
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {
    // The scaffold's inner padding is applied to the list so items are not drawn under the top
    // bar.
    Scaffold(scaffoldState = scaffoldState, topBar = {
        TopAppBar(
            title = feesLegalLambda1,
            navigationIcon = { IconButton(onClick = onBackClick, content = feesLegalLambda2) },
            backgroundColor = MaterialTheme.colors.background,
            elevation = 0.dp
        )
    }) { padding ->
        SettingsInfoItemList(items, onItemClick, modifier = Modifier.padding(padding))
    }
}
