/*
 * Renders the inbox as a list of icon, title, subtitle and time rows under a top bar, and turns
 * what the view model emits into navigation. Content starts one effect, keyed on the view model,
 * that runs three collectors side by side. Actions become a pushed message screen, a web view
 * activity or a routed deeplink. Errors become a retry alert that reloads on its action button.
 * Repository updates, collected only while resumed, are fed back to the view model. The body
 * observes the loading and item flows plus the navigator's result LiveData as Compose state.
 */
package com.tormetor.android.stocks.features.all.inbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.features.all.inbox.message.MessageScreen
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController
import com.tormetor.android.stocks.navigation.deeplinks.DeepLinkRouter
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorFactory
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import coil.compose.rememberAsyncImagePainter as rememberImagePainter
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Voyager screen whose Content binds InboxViewModel to the composables declared on it; those
 * helpers take only plain data and callbacks and touch no view-model state.
 */
class InboxScreen : UniqueScreen() {

    /**
     * Stacks a 24 dp icon and, for unread items, a 6 dp primary-colored circle. Box places both at
     * its top start, and the negative offsets shift the circle left by Dimens.badgeOffset and up
     * by 3 dp, so it can overhang the icon's corner.
     */
    @Composable
    private fun Image(image: Any?, unread: Boolean, modifier: Modifier = Modifier) {
        Box(
            modifier = modifier
        ) {
            // The named painter and contentDescription arguments resolve this call to the
            // foundation Image rather than the private overload it sits in; InboxItem's call with
            // image and unread picks the private one.
            Image(
                painter = rememberImagePainter(image),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            if (unread) {
                // Unread badge
                Surface(
                    modifier = Modifier
                        .size(6.dp)
                        .offset(x = -Dimens.badgeOffset, y = (-3).dp),
                    shape = CircleShape,
                    color = MaterialTheme.colors.primary,
                    content = {}
                )
            }
        }
    }

    /**
     * One tappable row with the badged icon, a text column and the time at the end. Unread items
     * use bold styles for the title (16) and subtitle (14), read items regular ones, and the time
     * is always regular 12.
     */
    @Composable
    fun InboxItem(item: InboxItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.clickable {
                onClick()
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(image = item.image, unread = item.unread)
            // weight(1f, true) gives the column all width left after the icon and time, so long
            // text wraps to two lines and then ellipsizes instead of pushing the time out.
            // alignByBaseline here and on the time lines the time up with the title's first line,
            // while the icon stays vertically centered.
            Column(
                modifier = Modifier
                    .weight(1f, true)
                    .padding(horizontal = Dimens.textPadding)
                    .alignByBaseline()
            ) {
                Text(
                    text = item.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = if (item.unread) boldTextStyle(16) else regularTextStyle(16)
                )
                Spacer(modifier = Modifier.height(Dimens.titleSpacing))
                Text(
                    text = item.subtitle,
                    color = MaterialTheme.colors.getSecondaryTextColor(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = if (item.unread) boldTextStyle(14) else regularTextStyle(14))
            }
            Text(
                text = LocalContext.current.unbox(item.time),
                modifier = Modifier.alignByBaseline(),
                style = regularTextStyle(12))
        }
    }

    /**
     * Lays out rows lazily, with screen padding at the sides and list padding at top and bottom;
     * each row also gets Dimens.itemSpacing below it.
     */
    @Composable
    fun InboxItems(
        items: List<InboxItem>,
        onItemClick: (InboxItem) -> Unit,
        modifier: Modifier = Modifier
    ) {
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(
                horizontal = Dimens.screenPadding,
                vertical = Dimens.listPadding
            )
        ) {
            // Keying by id lets Compose keep each row's state and position when the list changes;
            // LazyColumn throws if two items share an id.
            items(items = items, key = { it.id }) { item ->
                InboxItem(
                    item = item,
                    onClick = { onItemClick(item) },
                    modifier = Modifier.padding(bottom = Dimens.itemSpacing)
                )
            }
        }
    }

    /**
     * Needs a StocksBaseActivity host, since the cast throws otherwise, and a view model whose
     * navigator is an AppNavigatorFactory.
     */
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val activity = LocalContext.current as StocksBaseActivity
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModel = getViewModel<InboxViewModel>()

        // Built once per activity instance, so recompositions reuse one navigator, whose result
        // LiveData the body observes.
        val appNavigator = remember(activity) {
            (viewModel.navigator as AppNavigatorFactory).create(activity) { InboxNavigationTarget(it) }
        }
        // Runs while Content is in composition and restarts only if the view model instance
        // changes. Both collectors are launched as children first because repeatOnLifecycle
        // suspends until the effect is cancelled, so anything placed after it would never start.
        LaunchedEffect(viewModel) {
            launch {
                // collectLatest cancels the handling of an action still in progress when a newer
                // one arrives.
                viewModel.actions.collectLatest {
                    when (val item = it) {
                        is OpenMessage -> {
                            navigator.push(MessageScreen(item.title, item.subtitle))
                        }
                        is OpenWebLink -> {
                            activity.startActivity(WebViewActivity.createIntent(activity, item.link))
                        }
                        is OpenDeeplink -> {
                            // Only a link that names a known deeplink path, ignoring case, is
                            // handled, as the main activity matches links. Unmatched links, and
                            // links that DeepLink.parse turns into null, are dropped without any
                            // feedback.
                            val isSupported = DeeplinkController.DeeplinkPath.values().firstOrNull { item.link.contains(it.path, ignoreCase = true) } != null
                            if (isSupported) {
                                DeepLink.parse(item.link)?.let {
                                    DeepLinkRouter.handleDeepLink(it, appNavigator, viewModel.userSession)
                                }
                            }
                        }
                    }
                }
            }
            launch {
                viewModel.errors.collectLatest {
                    val result = activity.showErrorAlert(it, AlertStyle.Retry)
                    // Only the alert's action button triggers a reload; any other result leaves
                    // the screen as it is.
                    if (result == AlertResult.ACTION) {
                        viewModel.loadData()
                    }
                }
            }
            // Collects repository updates each time the lifecycle reaches RESUMED and stops when
            // it drops below; the next resume calls updates() again and starts a fresh collection.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.repository.updates().collect {
                    viewModel.onInboxUpdated(it)
                }
            }
        }

        NavigationIconTopAppBar(
            title = { Text(text = stringResource(R.string.inbox_title)) },
            navigationIcon = { TopAppBarIcon(iconId = R.drawable.ic_back_arrow, onIconClick = {
                // Back leaves the inbox: an earlier screen of this navigator, else the activity.
                if (!navigator.pop()) activity.finish()
            }) },
            bodyContent = {
                Box(modifier = Modifier.padding(it).fillMaxSize()) {
                    // The loading bar shows while the view model reports loading or the
                    // navigator's LiveData holds true; the initial false hides it until that
                    // LiveData emits. The cast assumes the LiveData carries Booleans.
                    val loading by viewModel.loading.collectAsState()
                    @Suppress("UNCHECKED_CAST")
                    val loadingBar by (appNavigator.observeResult() as LiveData<Boolean>)
                        .observeAsState(initial = false)
                    if (loading || loadingBar) {
                        LoadingBar(modifier = Modifier.align(Alignment.Center))
                    }
                    val inboxItems by viewModel.inboxItems.collectAsState()
                    InboxItems(
                        items = inboxItems,
                        onItemClick = { viewModel.onInboxItemClick(it.link, it) }
                    )
                }
            }
        )
    }
}
