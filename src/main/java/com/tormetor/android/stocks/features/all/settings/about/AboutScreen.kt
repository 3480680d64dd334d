/*
 * Shows the About settings page. The top-level AboutScreen function only lays out a Scaffold with
 * a top bar and a list, built from the items, footer text and callbacks it is given. The
 * AboutScreen class is the navigable screen. It obtains an AboutViewModel, passes that view
 * model's items and title to the layout, and pops the navigator on back. It also collects the view
 * model's two event streams, opening the in-app web view for URLs or the open-source licences
 * activity.
 */
package com.tormetor.android.stocks.features.all.settings.about

import android.content.Intent
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.features.all.settings.SettingsInfoItem
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Stateless layout. It only shows what it is passed, and the caller may supply its own
 * ScaffoldState instead of the remembered default.
 */
@Composable
fun AboutScreen(
    onBackClick: () -> Unit,
    onItemClick: (SettingsInfoItem?) -> Unit,
    items: List<SettingsInfoItem?>,
    footerText: String,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
) {
    // The Scaffold's innerPadding is passed down so the list starts below the top bar instead of
    // under it.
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

class AboutScreen : UniqueScreen() {
    @Composable
    override fun Content() {
        val hostContext = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // Hilt view model scoped to this screen, which is handed over as its default argument
        val viewModel = remember(AboutViewModel::class) {
            // If the lifecycle owner cannot supply a default factory, requireNotNull throws
            // IllegalArgumentException with this message.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            val activity = findComponentActivity(hostContext)
            val delegateFactory = factoryOwner.defaultViewModelProviderFactory
            // Wraps the owner's default factory in Hilt's activity-level factory, and that wrapped
            // factory is the one the provider uses below.
            val factory = DefaultViewModelFactories.getActivityFactory(activity, delegateFactory)
            // The cast assumes the owner's extras are mutable. Otherwise it throws
            // ClassCastException. Writing to the extras changes the owner's extras object itself.
            val creationExtras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            // The default arguments must be set before the provider call below, or creation would
            // not see them.
            creationExtras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this)
            ViewModelProvider(viewModelStore, factory, creationExtras)[AboutViewModel::class.java]
        }
        val navigator = LocalNavigator.currentOrThrow
        // Back pops the navigator. Clicks on null items or on items whose url is null do nothing.
        // For example, the ICE item is built with a null url, so tapping it has no effect.
        AboutScreen({ navigator.pop() }, { item -> item?.url?.let(viewModel::onItemClick) }, viewModel.settingsItems, viewModel.appTitle)

        val context = LocalContext.current
        // Runs once when the screen enters composition and is cancelled when it leaves. Each
        // stream gets its own launch because collecting a SharedFlow never completes, so a single
        // coroutine would block on the first stream.
        LaunchedEffect(Unit) {
            launch {
                viewModel.urlEvents.collectLatest {
                    // The emitted string becomes the web view's target.
                    val intent = WebViewActivity.createIntent(context, it)
                    context.startActivity(intent)
                }
            }
            launch {
                viewModel.fossEvents.collectLatest {
                    // Each emission opens the Play services open-source licences list. The Unit
                    // value itself carries nothing.
                    context.startActivity(Intent(context, OssLicensesMenuActivity::class.java))
                }
            }
        }
    }
}
