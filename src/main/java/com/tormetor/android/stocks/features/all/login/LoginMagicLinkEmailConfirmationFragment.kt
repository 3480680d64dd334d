/*
 * Shows a Compose screen confirming that a login email was sent, with one button that opens an
 * email client. The email to display is read from the fragment arguments under arg_email while the
 * content composes. Opening the screen and tapping the button each report their own analytics
 * event through AnalyticsManager. The tap event is sent before the email chooser is launched from
 * the host activity.
 */
package com.tormetor.android.stocks.features.all.login

import app.analytics.events.OnboardingLoginConfirmationOpenClientTapped
import app.analytics.events.OnboardingLoginConfirmationOpened
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.HiltInjectedFragment
import com.tormetor.android.stocks.features.all.login.compose.LoginMagicLinkEmailConfirmationScreen
import com.tormetor.android.stocks.ui.theme.BuxTheme
import app.intents.IntentUtils
import javax.inject.Inject

class LoginMagicLinkEmailConfirmationFragment : HiltInjectedFragment(6) {

    companion object {
        const val layoutVersion = 0
    }

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is released when the
            // view is destroyed even if the fragment itself lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BuxTheme {
                    // A missing arguments bundle or a missing key both give an empty string, so
                    // the screen always receives a non-null email.
                    val email = arguments?.getString("arg_email", "") ?: ""
                    LoginMagicLinkEmailConfirmationScreen(
                        email,
                        onPrimaryClick = { openEmailClient() }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsManager.setScreenListener(OnboardingLoginConfirmationOpened())
    }

    private fun openEmailClient() {
        analyticsManager.setScreenListener(OnboardingLoginConfirmationOpenClientTapped())
        IntentUtils.openEmailChooser(requireActivity())
    }
}
