/*
 * Runs the phone-verification onboarding screen: the user types a code into a numeric field
 * checked by DigitsValidator, and a valid, non-empty code is submitted on its own through
 * onValidityChange. Step data arrives through the phoneVerificationStepHandler callback, which
 * fills in the description, the support text and the back icon. submit verifies the code,
 * finalizes the step and passes the result to nextStep, which asks OnboardingCoordinator to
 * navigate and then finishes the activity. Network failures become alerts whose answer either
 * reruns the same method, resends the code, closes the flow or does nothing. viewBinder.isLoading
 * is the shared flag that disables input and blocks duplicate submits.
 */
package com.tormetor.android.stocks.app.onboarding.phoneverification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.OnboardingStepLink
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.phoneVerification.PhoneVerificationConfig
import com.tormetor.android.onboarding.domain.step.phoneVerification.PhoneVerificationStatus
import com.tormetor.android.onboarding.domain.step.phoneVerification.VerificationCode
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction.ACTION
import com.tormetor.android.stocks.app.alert.AlertAction.CANCEL
import com.tormetor.android.stocks.app.alert.AlertStyle.Confirmation
import com.tormetor.android.stocks.app.alert.AlertStyle.Retry
import com.tormetor.android.stocks.app.alert.AlertStyle.Simple
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.domain.network.restful.error.HttpIncorrectVerificationCodeError
import databinding.ActivityPhoneVerificationBinding
import edittext.ErrorEditTextViewBinder
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import extensions.showSoftKeyboard
import kotlinx.coroutines.delay
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import onboarding.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import verification.PhoneVerificationStepModel
import verification.PhoneVerificationViewBinder

@OnboardingScreen
class PhoneVerificationActivity : StocksActivity() {

    /**
     * Holds the UI state the layout binds to (loading, description, support text visibility); it
     * is created in onCreate, so no callback may touch it earlier.
     */
    private lateinit var viewBinder: PhoneVerificationViewBinder

    private lateinit var viewBinding: ActivityPhoneVerificationBinding

    /**
     * These lateinit fields are assigned from outside and used already in onCreate; reading one
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onboardingCoordinator: OnboardingCoordinator

    lateinit var stepModel: PhoneVerificationStepModel

    lateinit var freshChatHelper: FreshChatHelper

    lateinit var analyticsManager: AnalyticsManager

    lateinit var phoneVerificationStepHandler: PhoneVerificationStepHandler

    override val onboardingStep: OnboardingStep = OnboardingStep.PHONE_NUMBER

    /**
     * Empty input counts as valid for this validator, so onValidityChange adds its own non-empty
     * check.
     */
    private val codeValidator = DigitsValidator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        viewBinder = PhoneVerificationViewBinder(::onResendClick, ::onSupportClick).apply {
            stepProgress = StepProgress().apply {
                // The progress bar takes the enum ordinal, so reordering OnboardingStep changes
                // how many steps show as active.
                activeSteps = onboardingStep.ordinal
            }
            errorEditTextViewBinder = ErrorEditTextViewBinder(::onValidityChange).apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                validator = codeValidator
                hint = " "
            }
        }

        // Inside the lambda the receiver is the binding, so the qualified this is needed to pass
        // the activity's viewBinder.
        viewBinding = setDataBindingContentView(R.layout.activity_phone_verification) {
            setViewBinder(this@PhoneVerificationActivity.viewBinder)
        }

        val rootView = viewBinding.root
        setSystemBarsStyle(rootView)

        setSupportActionBar(viewBinding.toolbar)
        // Add back button in top bar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewBinding.codeInput.requestEditTextFocus()

        // Assigned after viewBinder exists, because every event handled here writes into it.
        phoneVerificationStepHandler.onStepDescriptionEventHandler = {
            handleStepDescription(it)
        }
        analyticsManager.sendEvent(AnalyticsEvents.PhoneVerificationScreenViewed())
    }

    private fun handleStepDescription(event: StepDescriptionEvent<PhoneVerificationStatus, PhoneVerificationConfig>) {
        when (event) {
            is StepDescriptionEvent.Loading -> {
                viewBinder.isLoading = event.isLoading
            }
            is StepDescriptionEvent.Error -> {
                manageCoroutine {
                    // This error code skips the generic retry alert and gets the dialog with the
                    // contact-support action instead.
                    if (event.httpError.errorCode == "BOS_212") {
                        displayTooManyAttemptsError(event.httpError)
                        return@manageCoroutine
                    }
                    // ACTION refetches the step description, CANCEL closes the screen, and any
                    // other answer leaves the screen as it is.
                    when (showErrorAlert(event.httpError, Retry)) {
                        ACTION -> phoneVerificationStepHandler.fetchStep()
                        CANCEL -> finish()
                        else -> {
                            // ignored
                        }
                    }
                }
            }
            is StepDescriptionEvent.Success -> {
                // If the step has no data, null is passed as the format argument.
                viewBinder.description = getString(R.string.onboarding_phone_verification_description, event.stepDescription.data?.phoneNumber)
                viewBinding.codeInput.requestEditTextFocus()

                // Support text appears only when the number can't be edited; setting
                // showSupportText here also turns on the check in onResume.
                if (!event.stepDescription.config.phoneNumberEditable) {
                    viewBinding.supportText.text = getSupportTextSpannable()
                    viewBinder.showSupportText = true
                }

                setupBackButton()
            }
        }
    }

    private fun getSupportTextSpannable(): SpannableString {
        val prefix = getString(R.string.onboarding_phone_verification_support_not_your_phone)
        val linkText = getString(R.string.onboarding_phone_verification_support_contact_support)
        val fullText = "$prefix $linkText"
        val spannableString = SpannableString(fullText)

        val linkColor = ContextCompat.getColor(this, R.color.color_primary_transparent_state_list)
        val linkColorSpan = ForegroundColorSpan(linkColor)
        // The span covers the first occurrence of linkText; for a 10-character prefix it runs from
        // index 11, after the space, to 11 plus linkText.length.
        spannableString.setSpan(linkColorSpan, spannableString.indexOf(linkText), spannableString.indexOf(linkText) + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    override fun onResume() {
        super.onResume()

        // The step is read again only while the support text is shown, for example after the user
        // comes back from the chat opened by onSupportClick.
        if (!viewBinder.showSupportText) return

        navigateNextIfNeeded()
    }

    private fun navigateNextIfNeeded() {
        manageCoroutine {
            val data = onboardingCoordinator.onboarding.requestCurrentStep()
            val nextLink = data?.links?.next
            // Navigation happens only when the server's next link points somewhere other than
            // phone verification; null data or a null link keeps the user here.
            if (nextLink != null && nextLink.href != OnboardingStepLink.PHONE_VERIFICATION) {
                try {
                    onboardingCoordinator.navigateNextStep(this@PhoneVerificationActivity)
                    finish()
                } catch (error: HttpError) {
                    when (showErrorAlert(error, Retry)) {
                        // Each retry starts a new coroutine, and nothing limits how many times the
                        // user can retry.
                        ACTION -> navigateNextIfNeeded()
                        else -> { /* No need to implement anything */ }
                    }
                }
            }
        }
    }

    /**
     * Navigates with a completed-step label, reports RESULT_OK to the caller and closes; a retry
     * reuses the same finalized data.
     */
    private fun nextStep(data: StepDescription<PhoneVerificationStatus, NoConfig>) {
        manageCoroutine {
            try {
                val completedStep = getString(R.string.onboarding_step_completed_phone)
                onboardingCoordinator.navigateTo(data, this@PhoneVerificationActivity, completedStep)
                setResult(Activity.RESULT_OK)
                finish()
            } catch (error: HttpError) {
                when (showErrorAlert(error, Retry)) {
                    ACTION -> nextStep(data)
                    else -> { /* No need to implement anything */ }
                }
            }
        }
    }

    private fun onResendClick() {
        setLoadingState(true)
        manageCoroutine {
            try {
                stepModel.resendVerificationCode()
                // Clearing the field makes the validator see an empty, valid value, which
                // onValidityChange ignores, so no submit is triggered.
                viewBinder.errorEditTextViewBinder?.value = ""
            } catch (error: HttpError) {
                if (error.errorCode == "BOS_212") {
                    displayTooManyAttemptsError(error)
                    return@manageCoroutine
                }
                when (showErrorAlert(error, Retry)) {
                    ACTION -> onResendClick()
                    else -> { /* No need to implement anything */ }
                }
            } finally {
                setLoadingState(false)
            }
        }
    }

    /**
     * A confirmation alert labelled contact support: ACTION closes the onboarding flow and then
     * opens the support chat, and CANCEL only closes this screen.
     */
    private suspend fun displayTooManyAttemptsError(httpError: HttpError) {
        val retryButton = Confirmation(R.string.onboarding_phone_verification_support_contact_support)
        val action = showErrorAlert(httpError, retryButton)
        when (action) {
            ACTION -> {
                closeOnboardingFlow()
                onSupportClick()
            }
            CANCEL -> finish()
            else -> { /* No need to implement anything */ }
        }
    }

    private fun onSupportClick() {
        freshChatHelper.showConversations(this)
    }

    private fun onValidityChange(isValid: Boolean) {
        if (isValid) {
            val value = viewBinder.errorEditTextViewBinder?.value
            // Auto-submit happens only for a non-empty valid value while no request is running.
            // Typing the sixth digit of 123456 submits, 12345 is invalid and does nothing, and
            // editing during a request is blocked by the isLoading guard.
            if (value != null && value.isNotEmpty() && !viewBinder.isLoading) {
                submit()
            }
        }
    }

    /**
     * Disables the field while loading. After 300 ms, and only when loading has ended, it
     * refocuses the field and reopens the keyboard; with true the coroutine just waits and does
     * nothing.
     */
    private fun setLoadingState(isLoading: Boolean) {
        viewBinder.isLoading = isLoading
        viewBinder.errorEditTextViewBinder?.setEnabled(!isLoading)
        manageCoroutine {
            @Suppress("MagicNumber")
            delay(300)
            if (!isLoading) {
                viewBinding.codeInput.requestEditTextFocus()
                showSoftKeyboard(this@PhoneVerificationActivity)
            }
        }
    }

    private fun setupBackButton() {
        // If this step is the first onboarding step, we'll allow to get rid of it.
        if (!phoneVerificationStepHandler.hasPreviousLink()) {
            // The close icon replaces the up arrow when there is no previous step to go back to.
            viewBinding.toolbar.navigationIcon = getDrawable(R.drawable.ic_close)
        }
    }

    private fun submit() {
        setLoadingState(true)
        manageCoroutine {
            // Set when the alert leads to resend or resubmit; those calls turn loading on
            // themselves, and the finally block would otherwise switch it off while their request
            // runs.
            var restarted = false
            try {
                // If the binder is missing, this returns early, and finally still resets the
                // loading state.
                val code = viewBinder.errorEditTextViewBinder?.value ?: return@manageCoroutine
                stepModel.verifyPhoneCode(VerificationCode(code))
                // finalizeStep runs only after verification succeeds, and its result drives
                // navigation.
                val data = stepModel.finalizeStep()
                nextStep(data)
            } catch (error: HttpError) {
                if (error is HttpIncorrectVerificationCodeError) {
                    when (showErrorAlert(error, Simple(R.string.onboarding_phone_verification_wrong_code_button))) {
                        // On the wrong-code alert, CANCEL requests a new code; any other answer
                        // just ends loading so the user can edit the code.
                        CANCEL -> { restarted = true; onResendClick() }
                        else -> { /* No need to implement anything */ }
                    }
                } else {
                    when (showErrorAlert(error, Retry)) {
                        ACTION -> { restarted = true; submit() }
                        // CANCEL here leaves the whole onboarding flow, not only this screen.
                        CANCEL -> closeOnboardingFlow()
                        else -> { /* No need to implement anything */ }
                    }
                }
            } finally {
                if (!restarted) setLoadingState(false)
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed isn't called, so whether the screen closes depends entirely on the
        // handler.
        phoneVerificationStepHandler.handleBackButton()
    }

    companion object {
        fun newIntent(context: Context) =
            Intent(context, PhoneVerificationActivity::class.java)
    }
}
