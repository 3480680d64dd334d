package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import android.content.Intent
import androidx.activity.s_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.ActivityComponentImpl
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsViewModel
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import com.tormetor.android.stocks.navigation.deeplinks.DeepLinkRouter
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorProvider
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.google.android.gms.internal.mlkit_vision_barcode.b6_2
import com.google.android.gms.internal.mlkit_vision_barcode.d6_2
import deeplink.parse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession

class InviteFriendsScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // The key is a constant class, so this block runs once per composition; the provider then
        // returns the instance already held in the store for this class.
        val viewModel = remember(InviteFriendsViewModel::class.java) {
            // Both checks throw IllegalArgumentException with the given message when the
            // composition has no suitable lifecycle owner or store.
            val hasDefaultViewModelProviderFactory =
                requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                    "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
                }
            val viewModelStore = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            val activity = context.findComponentActivity()
            val delegateFactory = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            // Hilt factory built from the activity component's view model keys and component builder
            val activityComponent = d6_2.e(z3.a::class.java, activity) as ActivityComponentImpl
            val internalFactoryFactory = u3.l_2(
                activityComponent.viewModelKeys(),
                u3.n_2(activityComponent.singletonComponent, activityComponent.activityRetainedComponent)
            )
            val factory = hj.g_2(internalFactoryFactory.b, delegateFactory, internalFactoryFactory.c)
            // The screen itself is handed to the view model as its default argument
            val creationExtras =
                hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras as MutableCreationExtras
            creationExtras[DEFAULT_ARGS_KEY] = m8.g_2.e("voyager_screen_argument" to this)
            ViewModelProvider(viewModelStore, factory, creationExtras)[InviteFriendsViewModel::class.java]
        }

        // Read once without a key, so later changes to content are not shown; the names must
        // follow the component order of the content type.
        val (headerTitleStringId, headerSubtitleStringId, descriptionStringId, items,
            actionTitleStringId, termsTitleStringId) = remember { viewModel.content }

        // Shows as not loading until the LiveData emits its first value.
        val isLoading by viewModel.loading.observeAsState(initial = false)
        val activity = s_2.m(LocalContext)
        val navigator = LocalNavigator.currentOrThrow
        val uriHandler = LocalUriHandler.current

        HandleEvents(activity = activity, viewModel = viewModel, uriHandler)

        val headerTitle: String = stringResource(id = headerTitleStringId)
        val headerSubtitle: String = stringResource(id = headerSubtitleStringId)
        val description: String =  stringResource(id = descriptionStringId)
        val actionTitle: String =  stringResource(id = actionTitleStringId)
        val termsTitle: String =  stringResource(id = termsTitleStringId)
        val itemsList: List<Pair<Int?, String>> = items.map { (icon, stringId) -> icon to stringResource(id = stringId) }

        InviteFriendsComposable(
            headerTitle = headerTitle,
            headerSubtitle = headerSubtitle,
            description = description,
            actionTitle = actionTitle,
            termsTitle = termsTitle,
            content = itemsList,
            isLoading = isLoading,
            closeScreen = { b6_2.e(navigator, activity) },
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
        // Built once for the first activity and view model seen by this composition.
        val appNavigator = remember {
            AppNavigatorProvider.provideNavigator(
                viewModel.navigator,
                activity
            )
        }
        // Both collectors restart only when the view model instance changes, not on recomposition.
        LaunchedEffect(key1 = viewModel) {
            launch {
                // collectLatest cancels unfinished handling when a new message arrives; the
                // handling here does not suspend, so each message completes.
                viewModel.messages.collectLatest { message ->
                    val mgmHeaderText = viewModel.mgmHeaderText
                    // A non-empty header text takes priority: the emitted message is then ignored
                    // and nothing is shared.
                    if (!mgmHeaderText.isNullOrEmpty()) {
                        // Only an exact, case-insensitive match with a known path counts as a deep
                        // link; any other text is opened as a URI.
                        val path =
                            DeeplinkController.DeeplinkPath.values()
                                .find { mgmHeaderText.equals(it.path, ignoreCase = true) }
                        val deepLink = if (path != null) {
                            DeepLink.parse(mgmHeaderText)
                        } else {
                            null
                        }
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
                        // Reached when the header text is null or empty, so the resolved message
                        // goes to the system share sheet.
                        val resolvedMessage: String = activity.unbox(message)
                        activity.startShareIntent(resolvedMessage)
                    }
                }
            }
            // Errors are collected in their own coroutine so an alert is never held up by message
            // handling.
            launch {
                viewModel.errors.collectLatest { error ->
                    activity.showAlert(error, AlertStyle.Simple())
                }
            }
        }
    }

    /**
     * Does nothing when the link matches no known path or parsing returns null.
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
                userSession = userSession
            )
        }
    }

    private fun StocksBaseActivity.startShareIntent(shareMessage: String) {
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND)
                    .apply {
                        // Plain text with EXTRA_TEXT lets any text-sharing app receive the invite.
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, shareMessage)
                    },
                getString(R.string.mgm_invite_friends_share_button)
            )
        )
    }
}
