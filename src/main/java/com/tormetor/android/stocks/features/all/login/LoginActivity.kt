/*
 * Shows the login screen in one of two forms, chosen in onCreate by the social-login feature flag:
 * a Compose screen driven by SocialLoginViewModel, or a data-bound layout that hosts a magic-link
 * email fragment. On the Compose path, one-shot events from the view model's loginEvents become
 * alerts, an email chooser, a support chat, onboarding navigation or closing the screen. On the
 * layout path, showMagicLinkConfirmation swaps the email fragment for a confirmation fragment, and
 * it depends on onCreate having added the email fragment under its tag. Guest-mode back handling
 * is set up after either path.
 */
package com.tormetor.android.stocks.features.all.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.binding.ToolbarBinding2
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.account.AccountFeatureMarker
import com.tormetor.android.stocks.common.account.FeatureFlag.BuildConfigFlag
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.login.compose.social.RetryableError
import com.tormetor.android.stocks.features.all.login.compose.social.SocialLoginScreen
import com.tormetor.android.stocks.features.all.login.compose.social.SocialLoginStateVariant
import com.tormetor.android.stocks.features.all.login.compose.social.SocialLoginViewModel
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import app.intents.IntentUtils
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import com.tormetor.android.stocks.common.app.hideSoftKeyboard
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession

/**
 * As LoginNavigator, only showMagicLinkConfirmation is overridden, and it only works on the layout
 * path, because that is the only path that adds the email fragment.
 */
class LoginActivity : HiltInjectingActivity(20), LoginNavigator {

    @Inject
    lateinit var guestModeHandler: GuestModeHandler

    @Inject
    lateinit var featureFlagProvider: AccountFeatureMarker

    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Created lazily and scoped to this activity, so it outlives configuration changes; only the
     * social-login path reads it.
     */
    private val socialLoginViewModel: SocialLoginViewModel by viewModels()

    /**
     * Assigned only in the layout branch, so reading it after the Compose branch ran would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ToolbarBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read on every onCreate, including recreation, so the branch chosen can
        // change if the flag changes.
        if (featureFlagProvider.isEnabled(BuildConfigFlag.FEATURE_SOCIAL_LOGIN)) {
            setContent {
                BuxTheme {
                    SocialLoginScreen(
                        onBackClick = onBackPressedDispatcher::onBackPressed,
                        model = socialLoginViewModel,
                    )
                }
            }

            // A null wrapper and a null from take() both skip the event, so each delivered event
            // is handled at most once here.
            socialLoginViewModel.loginEvents.observe(this) { wrapper ->
                wrapper?.take()?.let { event ->
                    when (event) {
                        is RetryableError -> lifecycleScope.launch {
                            // showErrorAlert suspends until the user answers, so it runs in
                            // lifecycleScope; only ACTION retries, and any other result drops the
                            // event.
                            try {
                                val alertResult = showErrorAlert(event.error, AlertStyle.Retry)

                                if (alertResult == AlertResult.ACTION) {
                                    event.retryAction()
                                }
                            } catch (error: Exception) {
                                error.printStackTrace()
                            }
                        }
                        SocialLoginStateVariant.OpenEmailApp -> {
                            IntentUtils.openEmailChooser(this)
                        }
                        SocialLoginStateVariant.AccountDeleted -> {
                            // show close account dialog
                            lifecycleScope.launchWhenStarted {
                                val error =
                                    UserPresentableException(getString(R.string.account_closed_dialog_message))
                                val alertStyle =
                                    AlertStyle.Simple(R.string.account_closed_dialog_got_it)
                                val alertResult = showErrorAlert(error, alertStyle)

                                // Only a CANCEL result logs the user out; any other result leaves
                                // the session as it is.
                                if (alertResult == AlertResult.CANCEL) {
                                    userSession.logout()
                                }
                            }
                        }
                        SocialLoginStateVariant.OpenSupportChat -> {
                            // show Fresh Chat support
                            (freshChatHelper as FreshChatHelperImpl).showConversations(this)
                        }
                        SocialLoginStateVariant.LaunchNextScreen -> {
                            // the login brought an account whose onboarding goes on
                            appNavigator.showOnboardingAsync()
                        }
                        SocialLoginStateVariant.LoginSucceeded -> {
                            Toast.makeText(
                                this,
                                this.getString(R.string.onboarding_login_social_success_message),
                                Toast.LENGTH_LONG
                            ).show()

                            // Goes through the back dispatcher instead of finish(), so a
                            // registered back callback can handle the exit.
                            onBackPressedDispatcher.onBackPressed()
                        }
                    }
                }
            }
        } else {
            // inflate the layout as the content view and bind it
            viewBinding = setDataBindingContentView<ToolbarBinding2>(this, R.layout.activity_login, null)
            setSupportActionBar(viewBinding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            setSystemBarsStyle(this, viewBinding.root, true)

            // On recreation the fragment manager restores the fragment itself, so adding it again
            // would leave two copies.
            if (savedInstanceState == null) {
                supportFragmentManager.commit {
                    add(
                        R.id.fragment_container,
                        LoginMagicLinkEmailFragment(),
                        LOGIN_MAGIC_LINK_EMAIL_FRAGMENT_TAG
                    )
                }
            }
        }

        // Runs after both branches, so the guest-mode back setup applies whichever screen was
        // built.
        guestModeHandler.setupBackPressed(this, null)
    }

    override fun showMagicLinkConfirmation(email: String) {
        hideSoftKeyboard(this)

        supportFragmentManager.commit {
            // Enter and exit animations for this transaction, then the pair used when the back
            // stack pops it.
            setCustomAnimations(
                R.anim.from_right_in,
                R.anim.from_left_out,
                R.anim.from_left_in,
                R.anim.from_right_out
            )

            // Lets the remove and the add below be applied together as one change.
            setReorderingAllowed(true)

            // Precondition: the email fragment must be present under its tag; otherwise, as on the
            // Compose path, this throws.
            val loginMagicLinkEmailFragment =
                supportFragmentManager.findFragmentByTag(LOGIN_MAGIC_LINK_EMAIL_FRAGMENT_TAG)
                    ?: throw IllegalStateException("No fragment")

            remove(loginMagicLinkEmailFragment)

            val confirmationFragment = LoginMagicLinkEmailConfirmationFragment().apply {
                // The email travels under the "arg_email" key, so the confirmation fragment must
                // read that same key.
                arguments = Bundle().also { bundle ->
                    bundle.putString("arg_email", email)
                }
            }

            add(
                R.id.fragment_container, confirmationFragment,
                LOGIN_MAGIC_LINK_EMAIL_CONFIRMATION_FRAGMENT_TAG
            )
            // Pressing back pops this transaction: the confirmation fragment is removed and the
            // email fragment is added back, using the pop animations.
            addToBackStack(LOGIN_MAGIC_LINK_EMAIL_CONFIRMATION_FRAGMENT_TAG)
        }
    }

    companion object {
        /** The login screen. */
        fun getIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)

        /**
         * The tag links the add in onCreate to the lookup in showMagicLinkConfirmation, so both
         * must use this same value.
         */
        private const val LOGIN_MAGIC_LINK_EMAIL_FRAGMENT_TAG = "LoginMagicLinkEmailFragmentTag"
        private const val LOGIN_MAGIC_LINK_EMAIL_CONFIRMATION_FRAGMENT_TAG =
            "LoginMagicLinkEmailConfirmationFragmentTag"
    }
}
