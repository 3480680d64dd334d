package com.tormetor.android.stocks.app.promo.freeshare

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.commit
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import animation.AnimationSequencer
import binder.ViewBinder
import carousel.CarouselFragment
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.login.LoginActivity
import com.tormetor.android.stocks.app.main.DeeplinkRouter
import com.tormetor.android.stocks.app.webview.WebViewActivity
import com.tormetor.android.stocks.common.BoxedString
import com.tormetor.android.stocks.user.contract.UserState
import com.google.android.material.button.MaterialButton
import databinding.ActivityGuestInterstitialBinding
import deeplink.DeeplinkDestination
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import extensions.unbox
import javax.inject.Inject
import kotlin.math.roundToInt
import com.tormetor.android.stocks.user.core.UserSession
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import tracking.LeanplumManager
import variables.ButtonAnimation
import variables.LeanplumKeys
import variables.WelcomeKeys

/**
 * An interstitial screen for guest users, promoting the free shares.
 * Guest user can choose to log in or sign up for a new account.
 *
 * It provides entry points to the onboarding, login and the legal documents.
 */
class GuestInterstitialActivity : StocksActivity() {

    private lateinit var viewBinding: ActivityGuestInterstitialBinding

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var leanplumManager: LeanplumManager

    private lateinit var viewBinder: ViewBinder

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Returns the text to be used for the [ActivityGuestInterstitialBinding.primaryButton] button.
     *
     * @param userState the state of the user
     */
    private fun getPrimaryButtonText(userState: UserState) = when (userState) {
        // For guests, the copy comes from the Leanplum variable, falling back to the state's own
        // string resource.
        UserState.GUEST -> unbox(
            leanplumManager.valueOrDefault(
                WelcomeKeys.app_Welcome_CTA_Copy,
                BoxedString.Simple(userState.verticalActionButtonTitle)
            )
        )
        else -> getString(userState.verticalActionButtonTitle)
    }

    private fun onCreateAccountClick() {
        analyticsManager.sendEvent(AnalyticsEvents.CreateAccountClicked())
        // The onboarding deeplink is returned to the calling activity rather than opened here, so
        // the caller does the navigation once this screen finishes with RESULT_OK.
        val result = Intent().apply {
            val url = "${getString(R.string.url_scheme)}://${DeeplinkRouter.DeeplinkTarget.ONBOARDING}"
            putExtra("EXTRA_URL_TO_NAVIGATE", DeeplinkDestination.fromUrl(url))
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun onLoginClick() {
        analyticsManager.sendEvent(AnalyticsEvents.LoginClicked())
        startActivity(LoginActivity.newIntent(this))
    }

    private fun onReadMoreClick() {
        analyticsManager.sendEvent(AnalyticsEvents.ReadMoreClicked())
        val readMoreUrl = leanplumManager.valueOrDefault(LeanplumKeys.app_LegalDocs_Link)
        startActivity(WebViewActivity.newIntent(this, readMoreUrl))
    }

    /** Sets up the experiments related to the [ActivityGuestInterstitialBinding.primaryButton]. */
    private fun setupPrimaryButtonTweaks() {
        viewBinding.primaryButton.apply {
            when (leanplumManager.enumValue(ButtonAnimation)) {
                ButtonAnimation.Large -> {
                    // getDimension returns pixels as a float, and minHeight takes whole pixels.
                    minHeight = resources.getDimension(R.dimen.button_tall_minimum_height).roundToInt()
                }
                ButtonAnimation.Wobble -> {
                    wobble()
                }
                ButtonAnimation.AnimatedArrow -> {
                    setupArrowAnimation()
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    /** Shows an animated arrow icon at the end of the button text. */
    private fun MaterialButton.setupArrowAnimation() {
        // create can return null, in which case the icon is cleared and nothing is started.
        val arrow = AnimatedVectorDrawableCompat.create(context, R.drawable.ad_ic_arrow_right)
        icon = arrow
        iconGravity = MaterialButton.ICON_GRAVITY_TEXT_END
        arrow?.start()
    }

    /** Rocks the button left and right once. */
    private fun MaterialButton.wobble() {
        // Tilts 0° to 2°, then 2° to -2°, then back to 0°, one animator after another, so the
        // button ends upright.
        AnimationSequencer().playSequentially(1000L, tilt(0f, 2f), tilt(2f, -2f), tilt(-2f, 0f)).start()
    }

    /** Creates an animator rotating the primary button between the given angles. */
    private fun MaterialButton.tilt(from: Float, to: Float) =
        ObjectAnimator.ofFloat(viewBinding.primaryButton, View.ROTATION, from, to).apply {
            interpolator = AccelerateDecelerateInterpolator()
            // Each of the three tilts lasts the medium animation duration.
            setDuration(context.resources.getInteger(R.integer.animation_duration_medium).toLong())
        }

    /** Sets up the toolbar. */
    private fun setupToolbar() {
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewBinding.toolbar.setNavigationOnClickListener {
            analyticsManager.sendEvent(AnalyticsEvents.BackClicked())
            // Finishing without setResult gives the caller RESULT_CANCELED, so no onboarding
            // deeplink is followed.
            finish()
        }
    }

    /** Sets up the data binding. */
    private fun setupViewBinding() {
        // A missing extra counts as true, so the login button shows by default.
        val showLogin = intent.getBooleanExtra(ARG_SHOW_LOGIN, true)

        // The binder is built before the layout is inflated because the inflation block hands it
        // to the binding.
        viewBinder = ViewBinder(
            ::onLoginClick,
            ::onCreateAccountClick,
            ::onReadMoreClick
        ).apply {
            // Sets the initial login visibility from the extra alone; onResume also takes the user
            // state into account.
            setShowLogin(showLogin)
        }

        viewBinding = setDataBindingContentView(R.layout.activity_guest_interstitial) {
            this.viewBinder = this@GuestInterstitialActivity.viewBinder
        }
    }

    /** Sets up the Guest mode carousel fragment */
    private fun setupCarouselFragment() {
        val guestCarouselFragment = fragmentFactory.instantiate(classLoader, CarouselFragment::class.java.name)

        with(supportFragmentManager) {
            commit {
                val label = "GuestInterstitialCarouselFragment"
                // replace drops any fragment already in the container, so a recreated activity
                // ends up with one carousel.
                replace(R.id.container, guestCarouselFragment, label)
            }
        }
    }

    /** Sets up the data bindings and fragments. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first: the later steps read the lateinit viewBinding.
        setupViewBinding()
        setupCarouselFragment()

        setSystemBarsStyle(viewBinding.root)

        setupPrimaryButtonTweaks()
        setupToolbar()
        analyticsManager.sendEvent(AnalyticsEvents.GuestInterstitialViewed())
    }

    /**
     * Updates the primary button to show the text corresponding to the current user state.
     * Updates the visibility of the login button depending on the current user state and the value
     * of [ARG_SHOW_LOGIN].
     */
    override fun onResume() {
        super.onResume()

        manageCoroutine {
            // Each emitted state refreshes the primary button text and whether the login button is
            // shown.
            userSession.userStateFlow.collect { userState ->
                viewBinder.setPrimaryButton(getPrimaryButtonText(userState))
                viewBinder.setShowLogin(
                    userSession.userState == UserState.GUEST &&
                        intent.getBooleanExtra(ARG_SHOW_LOGIN, true)
                )
            }
        }

        // The same values are applied right away, so the buttons match the current state before
        // the flow emits.
        viewBinder.setPrimaryButton(getPrimaryButtonText(userSession.userState))
        // The login button is shown only for guests, and only when the intent did not set
        // ARG_SHOW_LOGIN to false.
        viewBinder.setShowLogin(
            userSession.userState == UserState.GUEST &&
                intent.getBooleanExtra(ARG_SHOW_LOGIN, true)
        )
    }

    companion object {

        /** An intent to the guest interstitials screen. */
        fun newIntent(context: Context, showLogin: Boolean = true): Intent {
            return Intent(context, GuestInterstitialActivity::class.java).apply {
                putExtra(ARG_SHOW_LOGIN, showLogin)
            }
        }
    }
}

/**
 * Intent extra telling whether the login button is shown.
 *
 * By default the login button will be shown.
 */
private const val ARG_SHOW_LOGIN = "arg_show_login"
