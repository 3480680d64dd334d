/*
 * Collects the user's email during the KYC onboarding step, validates it, submits it, and then
 * either opens an email confirmation screen or moves the onboarding flow forward. onCreate builds
 * the view binder with an email input whose validity toggles the Next button, binds the layout,
 * and routes step description events from EmailVerificationStepHandler to handleStepDescription,
 * which prefills the email. onNextClick submits through stepModel. A next link of
 * EMAIL_VERIFICATION or the error code "BOS_102" launches the confirmation screen, and its
 * RESULT_OK result leads to nextStep, which asks the coordinator to navigate and then finishes.
 * Network failures show retry alerts that re-run the same method.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.email

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.LeanplumManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.OnboardingStepLink
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.emailVerification.EmailVerificationStatus
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.common.BoxedString
import copies.LeanplumKeys
import databinding.ActivityEmailSubmissionBinding
import dialog.PermissionDialogFragment
import edittext.ErrorEditTextViewBinder
import emailsubmission.EmailSubmissionViewBinder
import emailsubmission.StepModel
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import extensions.unbox
import javax.inject.Inject
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import onboardingflow.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import session.SessionStorageKey
import com.tormetor.android.stocks.user.core.UserSession
import tracking.TrackingPermissionDialogFragment
import validation.ValidatorRule

@OnboardingScreen
class EmailSubmissionActivity : StocksActivity() {

    /**
     * Its ordinal is passed to the progress indicator as the number of active steps in onCreate.
     */
    override val onboardingStep: OnboardingStep = OnboardingStep.KYC
    lateinit var viewBinder: EmailSubmissionViewBinder
    lateinit var viewBinding: ActivityEmailSubmissionBinding
    @Inject
    lateinit var stepModel: StepModel
    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator
    @Inject
    lateinit var userSession: UserSession
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var leanplumManager: LeanplumManager
    /**
     * Assigned only when a Success event arrives in handleStepDescription, so reading it before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var stepDescription: StepDescription<EmailVerificationStatus, NoConfig>
    @Inject
    lateinit var emailVerificationStepHandler: EmailVerificationStepHandler

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. The callback always clears the button's loading state, but only a
     * RESULT_OK return advances the flow, so a cancelled confirmation leaves the user here to edit
     * the email.
     */
    private val emailConfirmationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        viewBinder.setButtonLoading(false)
        if (result.resultCode == Activity.RESULT_OK) {
            nextStep()
        }
    }

    override fun finish() {
        super.finish()
        // Plays the reverse of the entry transition set in onCreate.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, EmailSubmissionActivity::class.java)
        }
    }

    /**
     * Notifies the EmailVerificationStepHandler about the back press
     * before the default back navigation runs.
     */
    override fun onBackPressed() {
        emailVerificationStepHandler.handleBackButton()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        val viewData = EmailSubmissionViewBinder(this::onNextClick).apply {
            stepProgress = StepProgress().also {
                it.setActiveSteps(onboardingStep.ordinal)
            }

            errorEditTextViewBinder = null
            // Every validity change of the email field goes to onValidityChange, which decides
            // whether Next is shown.
            errorEditTextViewBinder = ErrorEditTextViewBinder(this@EmailSubmissionActivity::onValidityChange).apply {
                hint = getString(R.string.onboarding_email_input_placeholder)
                validator = ValidatorRule(getString(R.string.onboarding_email_input_invalid_message))
                inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }
        viewBinder = viewData
        // viewBinder must be assigned before this call because the binding lambda reads it.
        viewBinding = this.setDataBindingContentView(R.layout.activity_email_submission) {
            setViewBinder(this@EmailSubmissionActivity.viewBinder)
        }
        this.setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // From here on, loading, error and success events for the email verification step are
        // handled by handleStepDescription.
        emailVerificationStepHandler.onStepDescriptionEventHandler = ::handleStepDescription

        viewBinding.stepInput.requestEditTextFocus()

        analyticsManager.sendEvent(AnalyticsEvents.EmailScreenViewedEvent())

        setupCopies()
        showTrackingPermissionDialogIfNeeded()
    }

    /**
     * Loading toggles the screen's loading state, Error shows a retry alert, and Success stores
     * the description and updates the input and toolbar.
     */
    private fun handleStepDescription(event: StepDescriptionEvent<EmailVerificationStatus, NoConfig>) {
        when (event) {
            is StepDescriptionEvent.Loading -> viewBinder.setLoading(event.isLoading)
            is StepDescriptionEvent.Error -> manageCoroutine {
                // Retry refetches the step, Cancel closes the screen, and any other alert outcome
                // does nothing.
                when (showErrorAlert(event.httpError, AlertStyle.Retry)) {
                    AlertAction.ACTION -> emailVerificationStepHandler.fetchStep()
                    AlertAction.CANCEL -> finish()
                    else -> Unit
                }
            }
            is StepDescriptionEvent.Success -> {
                stepDescription = event.stepDescription
                // Prefills the input with the email already on the step; if data is null the field
                // value becomes null.
                viewBinder.errorEditTextViewBinder?.value = stepDescription.data?.email
                // When the handler reports no previous link, the toolbar's navigation icon is
                // replaced with a close icon.
                if (!emailVerificationStepHandler.hasPreviousLink()) {
                    viewBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
                }
            }
        }
    }

    private fun launchEmailConfirmationScreen(email: String) {
        emailConfirmationLauncher.launch(EmailConfirmationActivity.newIntent(this, email))
    }

    /**
     * Each call, including each retry, starts a new coroutine through manageCoroutine.
     */
    private fun nextStep() {
        manageCoroutine {
            try {
                onboardingCoordinator.navigateNextStep(this@EmailSubmissionActivity)
                // The result is set before finish so the calling screen receives RESULT_OK.
                setResult(RESULT_OK)
                finish()
                // Replaces the transition set in finish() with no animation
                overridePendingTransition(0, 0)
            } catch (httpError: HttpError) {
                logger.error("Failure when submitting user's email")
                // Retry calls nextStep again; declining clears the loading state and leaves the
                // user on this screen.
                if (showErrorAlert(httpError, AlertStyle.Retry) == AlertAction.ACTION) {
                    nextStep()
                } else {
                    viewBinder.setButtonLoading(false)
                }
            }
        }
    }

    /**
     * Does nothing unless the input passes validation, so an invalid email never reaches
     * stepModel.
     */
    fun onNextClick() {
        if (viewBinding.stepInput.checkValidity()) {
            analyticsManager.sendEvent(AnalyticsEvents.EmailSubmitEvent())
            manageCoroutine {
                viewBinder.setButtonLoading(true)
                // Falls back to an empty string when no input binder exists.
                val email = viewBinder.errorEditTextViewBinder?.value ?: ""
                try {
                    val description = stepModel.submitEmail(email)
                    // When links or next is null, the comparison fails and the flow advances
                    // through nextStep without confirmation.
                    if (OnboardingStepLink.EMAIL_VERIFICATION == description.links?.next?.href) {
                        launchEmailConfirmationScreen(email)
                    } else {
                        nextStep()
                    }
                } catch (httpError: HttpError) {
                    // This error code is treated like a verification link and opens the
                    // confirmation screen for the same email.
                    if (httpError.errorCode == "BOS_102") {
                        launchEmailConfirmationScreen(email)
                    } else {
                        // Loading is cleared before the alert. Retrying re-runs onNextClick, which
                        // validates again and sends the submit analytics event again.
                        viewBinder.setButtonLoading(false)
                        if (showErrorAlert(httpError, AlertStyle.Retry) == AlertAction.ACTION) {
                            onNextClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * For example, isValid true with an empty value hides Next, and only valid, non-empty input
     * shows it.
     */
    private fun onValidityChange(isValid: Boolean) {
        val value = viewBinder.errorEditTextViewBinder?.value
        viewBinder.showNext = isValid && !value.isNullOrEmpty()
    }

    /**
     * Each text is the Leanplum value for its key, or the given string resource when none is
     * available, unboxed to a string.
     */
    private fun setupCopies() {
        viewBinding.title.text = unbox(
            leanplumManager.valueOrDefault(
                LeanplumKeys.title,
                BoxedString.Simple(R.string.onboarding_email_input_title)
            )
        )

        viewBinding.descriptionTextView.text = unbox(
            leanplumManager.valueOrDefault(
                LeanplumKeys.description,
                BoxedString.Simple(R.string.onboarding_email_input_subtitle)
            )
        )

        viewBinding.button.text = unbox(
            leanplumManager.valueOrDefault(
                LeanplumKeys.action,
                BoxedString.Simple(R.string.market_order_button_next)
            )
        )
    }

    private fun showTrackingPermissionDialogIfNeeded() {
        // The dialog appears only when the session storage flag is true.
        val mustShowTrackingPermissionDialog = userSession.storage[SessionStorageKey.MustShowTrackingPermission]
        if (mustShowTrackingPermissionDialog) {
            // Created through the activity's fragmentFactory and cast to PermissionDialogFragment.
            // The cast throws if the factory returns another type.
            val dialog = fragmentFactory.instantiate(classLoader, TrackingPermissionDialogFragment::class.java.name) as PermissionDialogFragment
            dialog.show(supportFragmentManager, "TrackingPermissionDialogFragment")
        }
    }
}
