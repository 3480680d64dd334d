/*
 * Shows the invite-friends page as a Voyager screen and handles its one-off events. `Content`
 * reads a fixed content bundle and the loading state from `InviteFriendsViewModel`. It resolves
 * the bundle's string ids through `activity.unbox` and passes only plain strings and callbacks to
 * the stateless `InviteFriendsComposable`, which stacks `Header`, `Content` and `Footer`.
 * `HandleEvents` collects the view model's messages and errors while the screen is in composition.
 * When `mgmHeaderText` is set, a message opens that text as an in-app deep link or a URI. When it
 * is not set, the message is resolved and shared through the system chooser.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import android.content.Intent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.ui.button.ButtonState
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.button.secondaryButton
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsViewModel
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import com.tormetor.android.stocks.navigation.deeplinks.DeepLinkRouter
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorProvider
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.navigation.voyager.popOrFinish
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession

/**
 * Binds `InviteFriendsViewModel` to the stateless page; all Android-specific work (string lookup,
 * intents, alerts, navigation) stays here.
 */
class InviteFriendsScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        val viewModel: InviteFriendsViewModel = getViewModel()

        // The six values are taken by position, so their order must match the components of the
        // content type; `remember` reads the bundle once, and later changes to `viewModel.content`
        // do not reach the page.
        val (headerTitleStringId, headerSubtitleStringId, descriptionStringId, items,
            actionTitleStringId, termsTitleStringId) = remember { viewModel.content }

        // Shows the share button idle until the loading `LiveData` emits its first value.
        val isLoading by viewModel.loading.observeAsState(initial = false)
        // The cast throws if the screen is hosted by any other activity type; the activity is
        // needed for `unbox`, the share chooser and the error alert.
        val activity = LocalContext.current as StocksBaseActivity
        val navigator = LocalNavigator.currentOrThrow
        val uriHandler = LocalUriHandler.current

        HandleEvents(activity = activity, viewModel = viewModel, uriHandler)

        val headerTitle: String = activity.unbox(headerTitleStringId)
        val headerSubtitle: String = activity.unbox(headerSubtitleStringId)
        val description: String =  activity.unbox(descriptionStringId)
        val actionTitle: String =  activity.unbox(actionTitleStringId)
        val termsTitle: String =  activity.unbox(termsTitleStringId)
        // Each item keeps its drawable id and gets its text resolved, so the row composables never
        // see string ids.
        val itemsList: List<Pair<Int, String>> = items.map { (icon, stringId) -> icon to activity.unbox(stringId) }

        InviteFriendsComposable(
            headerTitle = headerTitle,
            headerSubtitle = headerSubtitle,
            description = description,
            actionTitle = actionTitle,
            termsTitle = termsTitle,
            content = itemsList,
            isLoading = isLoading,
            closeScreen = { navigator.popOrFinish(activity) },
            shareMgm = viewModel::onMgmShareClick,
            openTerms = { uriHandler.openUri(viewModel.mgmTermsText) },
            openExplainer = viewModel::onHeaderClick
        )
    }

    @Composable
    private fun HandleEvents(
        activity: StocksBaseActivity,
        viewModel: InviteFriendsViewModel,
        uriHandler: UriHandler
    ) {
        // `remember` builds the app navigator once for this composition instead of on every
        // recomposition, so every deep link routes through the same instance.
        val appNavigator = remember {
            AppNavigatorProvider.provideNavigator(
                viewModel.navigator,
                activity
            )
        }
        // Keyed on the view model, so collection starts once, restarts only for a new view model,
        // and stops when the screen leaves composition; the two child launches let messages and
        // errors be collected side by side.
        LaunchedEffect(key1 = viewModel) {
            launch {
                // `collectLatest` cancels the handling of an earlier message if a new one arrives
                // before it finishes.
                viewModel.messages.collectLatest { message ->
                    val mgmHeaderText = viewModel.mgmHeaderText
                    // A non-empty header text takes priority: the emitted message is then ignored
                    // and the header text itself is opened.
                    if (!mgmHeaderText.isNullOrEmpty()) {
                        // The whole text must equal some `DeeplinkPath` path, ignoring case; for
                        // example, a matching path with extra query text finds no match and is
                        // opened as a URI instead.
                        val path =
                            DeeplinkController.DeeplinkPath.values()
                                .find { mgmHeaderText.equals(it.path, ignoreCase = true) }
                        val deepLink = if (path != null) {
                            DeepLink.parse(mgmHeaderText)
                        } else {
                            null
                        }
                        // Only a matched and successfully parsed link is routed inside the app;
                        // anything else goes to the system URI handler.
                        if (deepLink != null) {
                            openDeeplink(
                                link = mgmHeaderText,
                                appNavigator = appNavigator,
                                userSession = viewModel.userSession
                            )
                        } else {
                            uriHandler.openUri(mgmHeaderText)
                        }
                    } else {
                        // Without a header text, the message is resolved to a string and offered
                        // for sharing.
                        val resolvedMessage: String = activity.unbox(message)
                        activity.startShareIntent(resolvedMessage)
                    }
                }
            }
            launch {
                // Each error is shown as a simple alert on the hosting activity.
                viewModel.errors.collectLatest { error ->
                    activity.showErrorAlert(error, AlertStyle.Simple())
                }
            }
        }
    }

    /**
     * Repeats the path match and parse on the link it is given and routes only when both succeed;
     * otherwise it returns without doing anything.
     */
    private fun openDeeplink(
        link: String,
        appNavigator: AppNavigator,
        userSession: UserSession
    ) {
        val path = DeeplinkController.DeeplinkPath.values()
            .find { link.equals(other = it.path, ignoreCase = true) }
        val deepLink = if (path != null) {
            DeepLink.parse(link)
        } else {
            null
        }
        if (deepLink != null) {
            DeepLinkRouter.handleDeepLink(
                deepLink = deepLink,
                navigator = appNavigator,
                session = userSession
            )
        }
    }

    /**
     * Wraps a plain-text `ACTION_SEND` intent in a chooser titled with the share button's label,
     * so the user picks the target app.
     */
    private fun StocksBaseActivity.startShareIntent(shareMessage: String) {
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND)
                    .apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareMessage)
                    },
                getString(R.string.mgm_invite_friends_share_button)
            )
        )
    }
}

/**
 * The invite-friends page: a back arrow, the campaign header (a tap opens its explainer), the
 * description and the benefit items of the ticket, then the share button (busy while the link is
 * fetched) and the terms button.
 */
@Composable
fun InviteFriendsComposable(
    headerTitle: String,
    headerSubtitle: String,
    description: String,
    actionTitle: String,
    termsTitle: String,
    content: List<Pair<Int, String>>,
    isLoading: Boolean,
    closeScreen: () -> Unit = {},
    shareMgm: () -> Unit = {},
    openTerms: () -> Unit = {},
    openExplainer: () -> Unit = {},
) {
    // The app bar's padding is applied before scrolling so content starts below the bar; the inner
    // padding sits inside the scrolled area and scrolls with it.
    NavigationIconTopAppBar(
        navigationIcon = { TopAppBarIcon(iconId = R.drawable.ic_back_arrow, onIconClick = closeScreen) },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.screenPadding, vertical = Dimens.spacingMedium),
        ) {
            Header(headerTitle, headerSubtitle, openExplainer)
            Content(description, content)
            Footer(actionTitle, termsTitle, isLoading, shareMgm, openTerms)
        }
    }
}

@Composable
fun Header(title: String, subtitle: String, onClick: () -> Unit) {
    // The whole header card is one click target that runs `onClick`.
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius_medium)),
        color = MaterialTheme.colors.primary,
    ) {
        Row(modifier = Modifier.padding(Dimens.spacingMedium), verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the text column all width left after the image, keeping the image
            // at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, style = boldTextStyle(24))
                Text(text = subtitle, style = regularTextStyle(14))
            }
            Image(painter = painterResource(R.drawable.ic_invite_friends), contentDescription = null)
        }
    }
}

@Composable
fun Content(description: String, infoItems: List<Pair<Int, String>>) {
    Column {
        TicketDescription(description)
        TicketColumn(infoItems)
    }
}

@Composable
fun TicketDescription(description: String) {
    Text(
        text = description,
        modifier = Modifier.fillMaxWidth().padding(vertical = 30.dp),
        style = boldTextStyle(16),
        textAlign = TextAlign.Center,
    )
}

/** The benefit items with a dashed line between each two. */
@Composable
fun TicketColumn(infoItems: List<Pair<Int, String>>) {
    Column {
        // A divider follows every item except the last: three items give dividers after indices 0
        // and 1 only, one item gives none, and an empty list draws nothing.
        infoItems.forEachIndexed { index, (icon, text) ->
            TicketItem(icon, text)
            if (index != infoItems.lastIndex) {
                TicketLine(Modifier.padding(vertical = 10.dp))
            }
        }
    }
}

@Composable
fun TicketItem(icon: Int, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(44.dp))
        Spacer(modifier = Modifier.width(Dimens.spacingMedium))
        Text(text = text, style = regularTextStyle(16))
    }
}

@Composable
fun TicketLine(modifier: Modifier = Modifier) {
    // A faint divider colour: the theme's `onSurface` at 20% opacity.
    val color = MaterialTheme.colors.onSurface.copy(alpha = 0.2f)
    // The canvas is 1 dp tall and spans the full width; the line is drawn along its top edge.
    Canvas(modifier = modifier.fillMaxWidth().height(1.dp)) {
        // The dash pattern alternates 10 px drawn and 10 px skipped along the whole width.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f)),
        )
    }
}

@Composable
fun Footer(
    primaryTitle: String,
    secondaryTitle: String,
    isLoading: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // Fixed gaps separate the buttons from the ticket and from each other; both buttons span the
    // full width.
    Spacer(modifier = Modifier.height(20.dp))
    // Loading switches the share button to its progress state; it keeps its click callback.
    primaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = primaryTitle,
        onClick = onPrimaryClick,
        state = if (isLoading) ButtonState.PROGRESS else ButtonState.IDLE,
    )
    Spacer(modifier = Modifier.height(16.dp))
    secondaryButton(modifier = Modifier.fillMaxWidth(), text = secondaryTitle, onClick = onSecondaryClick)
}
