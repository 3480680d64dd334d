/*
 * Shows the guest welcome card, with a create-account button, a legal-documents link and body text
 * that ends in a tappable sign-in phrase. onAttach requires the host to implement
 * WelcomeCardEventHandler. onViewCreated builds the button callbacks, binds them, builds the
 * sign-in span and then forwards every login-state change to the host. Because the span's type 0
 * casts that host to TabBarActivity, this fragment must be placed in that activity. Analytics
 * events are sent when the card opens and when create account is pressed.
 */
package com.tormetor.android.stocks.features.all.common

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.user.contract.UserState
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.crm.CrmEventListener
import app.binding.CommonButtonBinding
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.ui.viewbinding.viewBindingOf
import app.onboarding3.ConfigKeys
import app.analytics.events.WelcomeCardCreateAccountButtonPressed
import app.analytics.events.WelcomeCardOpened
import javax.inject.Inject
import com.tormetor.android.stocks.user.core.UserSession

class WelcomeCardFragment : BaseInjectedFragment(0) {

    @Inject
    lateinit var crmManager: CrmEventListener

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var userSession: UserSession

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the callbacks live only as long as the
     * view does.
     */
    private var clickHandler: LoginObservable? = null
    private val viewBinding by viewBindingOf(this, CommonButtonBinding::bind)
    /**
     * Assigned in onAttach. Reading it before attach throws UninitializedPropertyAccessException,
     * and ActionClickableSpan also reads it.
     */
    lateinit var welcomeCardEventHandler: WelcomeCardEventHandler

    override fun onDestroyView() {
        super.onDestroyView()
        clickHandler = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface fails here, at attach time, with a
            // message that names the offending context.
            welcomeCardEventHandler = context as WelcomeCardEventHandler
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement WelcomeCardEventHandler")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickHandler =
            LoginObservable(
                {
                    analyticsManager.setScreenListener(WelcomeCardCreateAccountButtonPressed())
                    welcomeCardEventHandler.onCreateAccountClick()
                },
                {
                    // The legal-docs URL is read from config on each tap and cast to String before
                    // it is handed to WebViewActivity.
                    requireActivity().let { context ->
                        startActivity(
                            WebViewActivity.newIntent(
                                context,
                                crmManager.resolveValue(ConfigKeys.legalDocsLink) as String,
                            ),
                        )
                    }
                },
            ).apply { titleCreateAccountButton = getString(R.string.guest_create_account_button_title) }

        viewBinding.apply {
            viewModel = clickHandler
            viewBinding.title.paintFlags = viewBinding.title.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Without a movement method, the ClickableSpan in the body never receives taps.
            body.movementMethod = LinkMovementMethod()
            val loginSpanLink = ActionClickableSpan(this@WelcomeCardFragment, 0)
            val signinText = SpannableStringBuilder()
                .append(getString(R.string.guest_welcome_card_login_label))
                .append(" ")
            // The span starts after the label and its trailing space. For example, with a
            // 5-character label, signinStart is 6, and the span runs from 6 to the end of the
            // button text.
            val signinStart = signinText.length
            signinText.append(getString(R.string.guest_welcome_card_login_button))
            // INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins the link, while
            // text appended after it does not.
            signinText.setSpan(loginSpanLink, signinStart, signinText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            body.text = signinText
        }

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed. Any
        // state other than GUEST counts as logged in, and each emitted state makes one call to the
        // host.
        viewLifecycleOwner.lifecycleScope.launch {
            userSession.userState.collect { userState ->
                when {
                    userState != UserState.GUEST -> welcomeCardEventHandler.onUserLoggedIn()
                    else -> welcomeCardEventHandler.onUserLoggedOut()
                }
            }
        }
        // The opened event is sent once per view creation, after the bindings and the collector
        // are set up.
        analyticsManager.setScreenListener(WelcomeCardOpened())
    }
}
