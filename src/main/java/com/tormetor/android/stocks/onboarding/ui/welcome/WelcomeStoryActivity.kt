/*
 * Hosts the welcome stories screen in Compose and turns one-shot page events from the view model
 * into navigation. The activity sets the themed content, then observes pageStatus. Each event is
 * consumed once through take(). Every handled state logs an analytics event, then closes the
 * screen, opens onboarding or login, or launches the terms web page. After the observer is
 * attached, back handling is given to the disclaimer handler, and the landing-opened event is
 * logged last.
 */
package com.tormetor.android.stocks.onboarding.ui.welcome

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import app.onboarding3.ConfigKeys
import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import android.content.Intent
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase
import disclaimer.CloseDisclaimerHandler
import app.analytics.events.OnboardingLandingOpened
import app.analytics.events.OnboardingWelcomeStoriesCloseTapped
import app.analytics.events.OnboardingWelcomeStoriesCreateAccountTapped
import app.analytics.events.OnboardingWelcomeStoriesLoginTapped
import app.analytics.events.OnboardingWelcomeStoriesTermsTapped
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WelcomeStoryActivity : ProofOfIdReminderSummaryHiltBase(10) {

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var crmManager: CrmEventListener

    @Inject
    lateinit var webViewIntentBuilder: WebViewIntentBuilder

    @Inject
    lateinit var closeDisclaimerHandler: CloseDisclaimerHandler

    @Inject
    lateinit var guestModeHandler: GuestModeHandler

    private val viewModel: WelcomeStoryViewModel by viewModels()

    companion object {
        /** The welcome stories, with create account, log in and the terms. */
        fun getIntent(context: Context): Intent = Intent(context, WelcomeStoryActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BuxTheme {
                WelcomeStoryScreen(model = viewModel)
            }
        }

        viewModel.pageStatus.observe(this) { event ->
            val pageState = event?.take() ?: return@observe
            when (pageState) {
                WelcomePageState.first -> {
                    analyticsManager.setScreenListener(OnboardingWelcomeStoriesCloseTapped())
                    // Going through the dispatcher runs any registered back callbacks, including
                    // the one set up below, instead of finishing directly.
                    onBackPressedDispatcher.onBackPressed()
                }
                WelcomePageState.second -> {
                    analyticsManager.setScreenListener(OnboardingWelcomeStoriesCreateAccountTapped())
                    lifecycleScope.launch {
                        // The block waits until the activity is at least RESUMED, so onboarding is
                        // only opened while this screen is in the foreground. Because finish()
                        // follows, the block does not run again.
                        repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            appNavigator.showOnboardingAsync()
                            finish()
                        }
                    }
                }
                WelcomePageState.third -> {
                    analyticsManager.setScreenListener(OnboardingWelcomeStoriesLoginTapped())
                    appNavigator.openLoginScreen()
                    // This activity is finished once the login screen has been requested.
                    finish()
                }
                WelcomePageState.fourth -> {
                    analyticsManager.setScreenListener(OnboardingWelcomeStoriesTermsTapped())
                    // Fails fast when the intent builder was not injected
                    webViewIntentBuilder
                    val termsAndConditionsUrl =
                        (crmManager as LeanplumManagerImpl).resolveValue(ConfigKeys.legalDocsLink) as String
                    // Unlike the other branches, this one leaves the welcome screen open under the
                    // web view.
                    startActivity(WebViewIntentBuilder.getIntent(this, termsAndConditionsUrl))
                }
                else -> Unit // no-op
            }
        }

        // This is registered after the observer, so the close branch's back press reaches this
        // callback.
        closeDisclaimerHandler.setupBackCallback(this, guestModeHandler, null)
        analyticsManager.setScreenListener(OnboardingLandingOpened())
    }
}
