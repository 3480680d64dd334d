/*
 * Shows the last step of account closure: a scrollable, centered column with an illustration, a
 * title, an explanatory text and a button that opens support conversations. Content first gets an
 * AccountClosureViewModel by hand from the surrounding lifecycle owner and view model store, using
 * Hilt's activity factory. It then renders a Scaffold whose top bar comes from
 * ClosureCompletedScreenSingletons. The screen-view analytics event is reported from inside the
 * Scaffold content. The button's click is passed up from Completed to the view model's
 * freshchatClient.
 */
package com.tormetor.android.stocks.features.all.settings.closure.completed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.TrackEvent
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.features.all.settings.closure.AccountClosureViewModel
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import androidx.compose.ui.res.painterResource
import app.analytics.events.AccountClosureFinalProcessingScreen
import com.tormetor.android.stocks.analytics.tracking.TrackScreen
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class ClosureCompletedScreen : UniqueScreen() {

    /**
     * Stateless layout that holds no behavior of its own: the button only forwards its click to
     * onChatWithSupportClick, so the caller supplies the action.
     */
    @Composable
    private fun Completed(onChatWithSupportClick: () -> Unit, modifier: Modifier = Modifier) {
        // verticalScroll comes before padding, so the padding sits inside the scrolled content and
        // scrolls with it instead of staying fixed at the edges.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = Dimens.screenPadding,
                    vertical = Dimens.screenPadding,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The illustration is decorative, so it has no content description and accessibility
            // services skip it.
            Image(painterResource(R.drawable.ic_illustrations_time), contentDescription = null)
            Spacer(modifier = Modifier.height(Dimens.contentSpacing))
            Text(
                text = stringResource(id = R.string.close_account_final_processing_title),
                style = boldTextStyle(24),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(Dimens.contentSpacing))
            Text(
                text = stringResource(id = R.string.close_account_final_processing_text),
                style = regularTextStyle(16),
                textAlign = TextAlign.Center,
            )
            // A larger gap (screenPadding rather than contentSpacing) separates the two texts from
            // the button.
            Spacer(modifier = Modifier.height(Dimens.screenPadding))
            primaryButton(
                text = stringResource(id = R.string.close_account_final_processing_chat_with_support_button),
                onClick = onChatWithSupportClick,
            )
        }
    }

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // The key is a constant class, so the block runs only once while this composable stays in
        // the composition. ViewModelProvider also returns the instance already held in the store
        // for this class, so re-entry with the same store shares one view model.
        val viewModel = remember(AccountClosureViewModel::class.java) {
            // Throws IllegalArgumentException when the lifecycle owner cannot supply the default
            // factory and creation extras that the later steps need.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val store = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            // Resolves the hosting activity from the composition's context, because Hilt's
            // activity factory is built from that activity.
            val activity = findComponentActivity(context)
            val delegateFactory = factoryOwner.defaultViewModelProviderFactory
            // The injecting factory is built from the activity's component
            val factory = DefaultViewModelFactories.getActivityFactory(activity, delegateFactory)
            // The cast requires the owner's creation extras to be a MutableCreationExtras, and it
            // throws ClassCastException otherwise.
            val extras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            // The screen itself is handed to the view model as its default arguments
            extras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this)
            // The extras are passed explicitly so that the factory sees the screen argument when
            // it creates the view model.
            ViewModelProvider(store, factory, extras)[AccountClosureViewModel::class.java]
        }

        // The top bar is a single object-level lambda, so every instance of this screen reuses the
        // same bar definition.
        Scaffold(topBar = ClosureCompletedScreenSingletons.topBar, content = { paddingValues ->
            TrackScreen(AccountClosureFinalProcessingScreen())

            Completed(
                onChatWithSupportClick = { viewModel.freshchatClient.showConversations(context) },
                modifier = Modifier.padding(paddingValues),
            )
        })
    }
}
