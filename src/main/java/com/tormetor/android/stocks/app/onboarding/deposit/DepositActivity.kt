/*
 * Runs the deposit step of onboarding. It renders whatever step description depositStepHandler
 * delivers. A successful description leads to one of three states. If the deposit is still in
 * progress, a loading dialog appears and the screen subscribes to account name matching updates.
 * If name matching explicitly failed, a payment status screen opens. Otherwise a deposit form URL
 * is prepared and opened in an external viewer when the user taps next. Both the skip path and the
 * payment status result finalize the step through onboardingCoordinator, and HttpError failures on
 * any path show a retry alert.
 */
package com.tormetor.android.stocks.app.onboarding.deposit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import c.StartActivityForResultContract
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.DepositAmounts
import com.tormetor.android.onboarding.domain.step.deposit.AccountNameMatchingStatusListener
import com.tormetor.android.onboarding.domain.step.deposit.DepositConfig
import com.tormetor.android.onboarding.domain.step.deposit.DepositDetails
import com.tormetor.android.onboarding.domain.step.deposit.events.MatchingStatus
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep2
import com.tormetor.android.stocks.app.onboarding.deposit.di.DepositStepHandler
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import da.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import ea.OnboardingDepositBinding
import ec.LoadingDialogFragment
import fa.DepositStepModel
import fa.DepositViewBinder
import app.money.format.MoneyFormatter as NumberFormats
import javax.inject.Inject
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.user.core.UserSession
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

/**
 * Also acts as the listener that stepModel calls back when account name matching finishes.
 */
@OnboardingScreen
class DepositActivity : StocksActivity(), AccountNameMatchingStatusListener {

    /**
     * Created in onCreate with the next and skip callbacks; it carries the loading flag, progress
     * and formatted amount shown by the layout.
     */
    private lateinit var viewBinder: DepositViewBinder

    private lateinit var viewBinding: OnboardingDepositBinding

    @Inject
    lateinit var numberFormats: NumberFormats

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    @Inject
    lateinit var stepModel: DepositStepModel

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var depositStepHandler: DepositStepHandler

    // Whatever the payment status screen returns, the flow moves on.
    private val paymentStatusLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResultContract()) {
            skip()
        }

    /**
     * Stays null until a Success event arrives that is not in progress and whose name matching did
     * not fail; onNextClick puts it into the view intent.
     */
    private var depositFormUrl: Uri? = null

    /**
     * Its ordinal is passed as the number of active steps in the progress indicator.
     */
    override val onboardingStep: OnboardingStep2 = OnboardingStep2.DEPOSIT_SELFIE_ADDRESS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        viewBinder = DepositViewBinder(this::onNextClick, this::skip)
        // Starts in loading because nothing is shown until the first Success event clears it.
        viewBinder.isLoading = true
        viewBinder.stepProgress = StepProgress().apply {
            setActiveSteps(onboardingStep.ordinal)
        }
        viewBinding = setDataBindingContentView<OnboardingDepositBinding>(R.layout.activity_onboarding_deposit) {
            binder = viewBinder
        }.apply {
            setSystemBarsStyle(root)
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Assigned only after both lateinit view fields exist, since handling an event touches
        // viewBinder and viewBinding.
        depositStepHandler.onStepDescriptionEventHandler = {
            handleStepDescription(it)
        }
        analyticsManager.sendEvent(AnalyticsEvents.DepositOpened())
    }

    private fun handleStepDescription(
        stepDescriptionEvent: StepDescriptionEvent<DepositDetails, DepositConfig>
    ) {
        // Loading needs no work here because the binder is already in its loading state.
        when (stepDescriptionEvent) {
            is StepDescriptionEvent.Loading -> {
            }
            is StepDescriptionEvent.Error -> {
                manageCoroutine {
                    // Retry refetches the step and cancel closes the screen; any other dismissal
                    // leaves the screen as it is.
                    when (showErrorAlert(stepDescriptionEvent.httpError, AlertStyle.Retry)) {
                        AlertAction.ACTION -> {
                            depositStepHandler.fetchStep()
                        }
                        AlertAction.CANCEL -> finish()
                        else -> {}
                    }
                }
            }
            is StepDescriptionEvent.Success -> {
                // Formats the default deposit amount with its currency and decimal count via
                // toBigMoney.
                viewBinder.depositAmount =
                    numberFormats.format(stepDescriptionEvent.stepDescription.config.depositAmounts.toBigMoney())
                if (stepDescriptionEvent.stepDescription.inProgress) {
                    showLoadingFragment()
                } else {
                    val nameMatchPassed =
                        stepDescriptionEvent.stepDescription.data?.accountNameMatchingPassed
                    // A null data or null flag does not count as a failure; only an explicit false
                    // opens the payment status screen.
                    if (nameMatchPassed == false) {
                        analyticsManager.sendEvent(AnalyticsEvents.DepositNameMatchFailed())
                        paymentStatusLauncher.launch(
                            PaymentStatusActivity.newIntent(
                                this,
                                PaymentStatusActivity.Status.NAME_MATCH_FAILED,
                            )
                        )
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                    } else {
                        viewBinder.isLoading = false
                        // Builds the form URL from the default amount and the first payment
                        // method's name. It throws if the session token is null or the payment
                        // method list is empty.
                        depositFormUrl = stepModel.getDepositFormUrl(
                            stepDescriptionEvent.stepDescription.config.depositAmounts.defaultValue,
                            stepDescriptionEvent.stepDescription.config.paymentMethods[0].name,
                            requireNotNull(userSession.credentials?.token) { "token is null" }
                        )
                    }
                }

                // Runs on every Success so the close icon replaces the back arrow whenever there
                // is no previous step.
                setupBackButton()
            }
        }
    }

    private fun onNextClick() {
        // Hands the form URL to whichever app handles ACTION_VIEW; the step itself advances later
        // through status updates.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = depositFormUrl

        startActivity(intent)
    }

    private fun onNextStep() {
        viewBinder.isLoading = true

        // finish runs only after the coordinator has navigated. On HttpError, confirming the alert
        // calls onNextStep again, so each retry starts a fresh attempt.
        manageCoroutine {
            try {
                onboardingCoordinator.navigateNextStep(this@DepositActivity)
                finish()
            } catch (error: HttpError) {
                viewBinder.isLoading = false
                if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                    onNextStep()
                }
            }
        }
    }

    private fun setupBackButton() {
        // With no previous step, back exits the flow, so the toolbar shows a close icon.
        if (depositStepHandler.hasPreviousLink().not()) {
            viewBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
        }
    }

    private fun showLoadingFragment() {
        viewBinder.isLoading = true
        // Setting the flag lets onResume resubscribe after a pause, because onPause always
        // unsubscribes.
        stepModel.shouldSubscribe = true
        stepModel.subscribeToStatusUpdates(this)
        val loadingFragment =
            fragmentFactory.instantiate(
                this.classLoader,
                LoadingDialogFragment::class.java.name
            ) as LoadingDialogFragment

        loadingFragment.arguments =
            LoadingDialogFragment.getArgumentBundle(R.string.onboarding_deposit_waiting_title)

        // The listener is bound to this activity's lifecycle. SUCCESS advances to the next step
        // and CLOSE leaves onboarding; any other value under DIALOG_BUNDLE_KEY is ignored.
        supportFragmentManager.setFragmentResultListener(
            "FULL_LOADING_REQUEST",
            this
        ) { _, bundle ->
            when (val loadingResult =
                bundle.get("DIALOG_BUNDLE_KEY")) {
                is LoadingDialogFragment.LoadingResult -> {
                    when (loadingResult) {
                        LoadingDialogFragment.LoadingResult.SUCCESS -> {
                            onNextStep()
                        }
                        LoadingDialogFragment.LoadingResult.CLOSE -> {
                            closeOnboardingFlow()
                        }
                        else -> {}
                    }
                }
            }
        }
        // The tag must match the lookup in onAccountNameMatchingCompleted, which finds this dialog
        // to finish it.
        loadingFragment.show(supportFragmentManager, "loading_frag")
    }

    private fun skip() {
        viewBinder.isLoading = true
        manageCoroutine {
            try {
                // finalizeStep supplies the destination. The skip analytics event and finish
                // happen only when navigation did not throw.
                onboardingCoordinator.navigateTo(stepModel.finalizeStep(), this@DepositActivity)
                analyticsManager.sendEvent(AnalyticsEvents.DepositSkipped())
                finish()
            } catch (error: HttpError) {
                when (showErrorAlert(error, AlertStyle.Retry)) {
                    AlertAction.ACTION -> {
                        skip()
                    }
                    else -> {}
                }

                viewBinder.isLoading = false
            }
        }
    }

    /**
     * Example: a defaultValue of 100 with currency and numberOfDecimals of 2 becomes
     * BigMoney(currency, 2, 100 as BigDecimal).
     */
    private fun DepositAmounts.toBigMoney() = BigMoney(currency, numberOfDecimals, defaultValue.toBigDecimal())

    override fun onBackPressed() {
        // super is not called, so the handler alone decides whether back goes to a previous step
        // or closes.
        depositStepHandler.handleBackButton()
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while the screen is hidden; onResume restores them only while
        // shouldSubscribe is true.
        stepModel.unsubscribeFromStatusUpdates()
    }

    override fun onResume() {
        super.onResume()
        if (stepModel.shouldSubscribe) {
            stepModel.subscribeToStatusUpdates(this)
        }
    }

    /**
     * Only a SUCCEEDED status shows the finished message; any other status passes an empty message
     * and a false success flag. Clearing shouldSubscribe stops later resumes from subscribing
     * again.
     */
    override fun onAccountNameMatchingCompleted(event: MatchingStatus) {
        val loadingFragment = supportFragmentManager.findFragmentByTag("loading_frag") as? LoadingDialogFragment
        val succeeded = event == MatchingStatus.SUCCEEDED
        loadingFragment?.finishLoading(
            if (succeeded) getString(R.string.onboarding_live_selfie_waiting_finished) else "",
            succeeded
        )
        stepModel.shouldSubscribe = false
    }

    companion object {
        /**
         * Builds the explicit intent other screens use to open this step.
         */
        fun newIntent(context: Context): Intent = Intent(context, DepositActivity::class.java)
    }
}
