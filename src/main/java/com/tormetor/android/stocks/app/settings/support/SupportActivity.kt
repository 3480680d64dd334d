/*
 * Hosts the support screen: a Compose UI whose chat and call taps go to the view model. The view
 * model answers with navigation events, which the activity turns into a dialer, email or chat
 * launch. The view model comes from an injected factory, so injection must finish before viewModel
 * is first read in onCreate. Each resume reports a screen view to analytics, and opening chat
 * reports its own event.
 */
package com.tormetor.android.stocks.app.settings.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvents2
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.app.StocksActivity
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import javax.inject.Inject
import support.SupportNavigationEvent
import support.SupportScreen
import support.SupportViewModel
import theme.BuxTheme

class SupportActivity : StocksActivity() {

    /**
     * The factory lambda runs on first access of viewModel, so viewModelFactory must already be
     * injected by then or the lateinit read throws.
     */
    private val viewModel: SupportViewModel by viewModels { viewModelFactory }
    @Inject
    lateinit var freshChatHelper: FreshChatHelper
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BuxTheme {
                ProvideWindowInsets {
                    CompositionLocalProvider(
                        LocalWindowInsets provides LocalWindowInsets.current
                    ) {

                        val systemUiController = rememberSystemUiController()
                        // A light theme gives dark bar icons so they stay readable over the
                        // transparent system bars.
                        val useDarkIcons = MaterialTheme.colors.isLight
                        // SideEffect reapplies the bar colors after every successful
                        // recomposition, so a theme switch also updates the icon shade.
                        SideEffect {
                            systemUiController.setSystemBarsColor(
                                Color.Transparent, useDarkIcons, false
                            )
                        }

                        // Back closes the activity directly, while chat and call taps only notify
                        // the view model, which replies through navigationEvent.
                        SupportScreen(
                            handleBackClick = ::finish,
                            onChatClick = viewModel::onChatClick,
                            onCallClick = viewModel::onCallClick,
                            unreadEvents = viewModel.unreadEvents.collectAsState(initial = false)
                        )
                    }
                }
            }
        }

        viewModel.navigationEvent.observe(this) {
            // A null event, or a null from getContentIfNotHandled, skips the branch entirely, so
            // nothing is launched.
            it?.getContentIfNotHandled()?.run {
                when (this) {
                    is SupportNavigationEvent.CallEvent -> openCall(phoneNumber)
                    is SupportNavigationEvent.EmailEvent -> openEmail(email)
                    // ChatEvent carries no data and is matched by equality rather than by type.
                    SupportNavigationEvent.ChatEvent -> openChat()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the dialer, mail app or chat counts as another
        // screen view.
        analyticsManager.sendScreen(AnalyticsEvents2.SupportScreenViewedEvent())
    }

    /**
     * ACTION_DIAL only pre-fills the dialer and places no call. A SecurityException or a missing
     * dialer app is logged and swallowed; any other exception propagates.
     */
    private fun openCall(phoneNumber: String) = try {
        // For example, a phoneNumber of 123 becomes the URI tel:123.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    } catch (exception: SecurityException) {
        logger.error(exception.toString())
    } catch (exception: ActivityNotFoundException) {
        logger.error(exception.toString())
    }

    private fun openChat() {
        freshChatHelper.showConversations(this)
        // Sent right after showConversations is called, without checking whether the chat actually
        // opened.
        analyticsManager.sendScreen(AnalyticsEvents2.ChatOpenedEvent())
    }

    private fun openEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // A bare mailto: URI limits matches to email apps; the recipient travels in the extra
            // instead of the URI.
            data = Uri.parse("mailto:")
            // EXTRA_EMAIL expects an array of recipient addresses
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        // When no app handles mailto, resolveActivity returns null and the tap silently does
        // nothing.
        intent.resolveActivity(packageManager)?.also {
            startActivity(intent)
        }
    }

    companion object {

        /**
         * Builds a plain launch intent with no extras; the screen needs no arguments.
         */
        fun newIntent(context: Context): Intent = Intent(context, SupportActivity::class.java)
    }
}
