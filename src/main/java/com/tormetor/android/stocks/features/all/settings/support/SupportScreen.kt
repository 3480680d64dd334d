/*
 * Shows the support page as a Voyager screen and turns the support view model's events into
 * actions outside the app. The view model is created once and kept in the view model store, and
 * its click handlers are passed to SupportContent. Taps go to the view model, which emits events.
 * A coroutine tied to the composition collects those events and opens the dialer, an email app or
 * the chat conversations.
 */
package com.tormetor.android.stocks.features.all.settings.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import app.onboarding3.ConfigKeys
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlinx.coroutines.flow.collectLatest
import logging.Logger
import app.logging.LoggerFactory

class SupportScreen : UniqueScreen() {

    companion object {
        private const val URI_MAILTO = "mailto:"
        private const val URI_TEL = "tel:"
    }

    /**
     * The number is appended to the prefix as given, so "123" becomes "tel:123".
     */
    private fun openCall(
        context: Context,
        logger: Logger,
        phoneNumber: String,
    ) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. A SecurityException or a missing dialer app is logged rather than allowed to crash the screen.
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("$URI_TEL$phoneNumber")))
        } catch (exception: SecurityException) {
            logger.error(exception.toString())
        } catch (exception: ActivityNotFoundException) {
            logger.error(exception.toString())
        }
    }

    /**
     * The bare "mailto:" URI with ACTION_SENDTO offers only apps that handle mailto links, and the
     * address is passed through EXTRA_EMAIL rather than in the URI.
     */
    private fun openEmail(
        activity: StocksBaseActivity,
        email: String,
    ) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(URI_MAILTO)
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        // If no app resolves, nothing happens and nothing is logged, unlike openCall.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    @Composable
    override fun Content() {
        val navigator: Navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val activity = LocalViewModelStoreOwner.current
        val logger = remember { LoggerFactory.getLogger("SupportScreen") }
        // Builds the view model through the activity's Hilt factory, passing this screen as its default arguments
        val vm: SupportViewModel = remember(SupportViewModel::class) {
            // A lifecycle owner without a default factory fails here with
            // IllegalArgumentException.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(activity?.viewModelStore) {
                "$activity is null or have a null viewModelStore"
            }
            val componentActivity = context.findComponentActivity()
            val delegateFactory = factoryOwner.defaultViewModelProviderFactory
            val factory = DefaultViewModelFactories.getActivityFactory(componentActivity, delegateFactory)
            // This cast throws ClassCastException if the owner's default extras are not a
            // MutableCreationExtras.
            val extras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            // The screen instance itself goes into the default arguments bundle under this key.
            extras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this)
            // ViewModelProvider returns any SupportViewModel already in this store, so the view
            // model is built only once while the store lives.
            ViewModelProvider(viewModelStore, factory, extras)[SupportViewModel::class.java]
        }
        // Hosting this screen in any other activity type throws ClassCastException here.
        val stocksActivity = LocalContext.current as StocksBaseActivity
        val crm = vm.crm as LeanplumManagerImpl
        // The config value is read again on every recomposition and must resolve to a non-null
        // Boolean, or the cast throws.
        val showCall = crm.resolveValue(ConfigKeys.showCallOption) as Boolean
        // Back pops the navigator, and showCall decides whether the call option is offered. Unread
        // state starts as false until the flow emits.
        SupportContent(
            { navigator.pop() },
            vm::onChatClick,
            vm::onCallClick,
            showCall,
            vm.unreadCount.collectAsState(false),
        )
        // Keyed on Unit, collection starts once when the screen enters composition and is
        // cancelled when it leaves, so this screen does not handle events emitted while it is not
        // composed.
        LaunchedEffect(Unit) {
            vm.events.collectLatest { event ->
                when (event) {
                    is CallEvent -> { openCall(stocksActivity, logger, event.phoneNumber) }
                    is EmailEvent -> { openEmail(stocksActivity, event.email) }
                    // This is an equality check against the shared instance, and any other event
                    // falls to the empty else branch.
                    SupportDefaultDestination.instance -> {
                        (vm.freshchat as FreshChatHelperImpl).showConversations(stocksActivity)
                    }
                    else -> {}
                }
            }
        }
    }
}
