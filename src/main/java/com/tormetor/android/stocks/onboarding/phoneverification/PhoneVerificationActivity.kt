/*
 * Runs the phone-verification onboarding screen. It shows the step description sent by a step
 * handler, takes a numeric code, checks that code through the step processor's repository, and
 * then asks the onboarding coordinator to open the next step. Control arrives from two places: the
 * handler's onStateChanged callback (step loaded, error, loading) and the code field's validity
 * callback, which runs submit, then verifyCode, then nextStep. The view model's loading flag and
 * the field's enabled flag are the shared state that blocks a new submit while a request is
 * running. When the support text is shown, onResume asks the server for the current step and moves
 * ahead if its next link no longer points to phone verification.
 */
package com.tormetor.android.stocks.onboarding.phoneverification

import com.tormetor.android.stocks.common.app.showAlert
import android.content.Intent
import android.content.Context
import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.common.app.hideSoftKeyboard
import com.tormetor.android.stocks.onboarding.phoneverification.PhoneVerificationStep as PhoneVerificationStepModel
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.onboarding.OnboardingStepLink
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.error.HttpIncorrectVerificationCodeError
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.StepContentEvent
import com.tormetor.android.stocks.onboarding.ErrorResult
import com.tormetor.android.stocks.onboarding.StepResult
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification.PhoneVerificationConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification.PhoneVerificationStatus
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification.PhoneVerificationStep
import com.tormetor.android.stocks.onboarding.sdk.domain.step.phoneVerification.VerificationCode
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PhoneVerificationBindingBase
import app.analytics.events.OnboardingPhoneVerification
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class PhoneVerificationActivity : BaseActivity(27) {
    /**
     * Its ordinal is the active step given to the progress observable that onCreate builds.
     */
    private val initialStep = OnboardingStep.PHONE_NUMBER
    /**
     * Set in onCreate before anything reads it, including the getShowSupportText check in
     * onResume. It holds the loading flag, the description, the support-text flag and the code
     * field binding.
     */
    private lateinit var viewBinder: PhoneVerificationViewModel
    /**
     * Used as the validator of the code field binding.
     */
    private val textWatcher = VerificationCodeValidator()
    private lateinit var viewBinding: PhoneVerificationBindingBase
    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator
    @Inject
    lateinit var stepModel: PhoneVerificationStepModel
    @Inject
    lateinit var phoneVerificationStepHandler: PhoneVerificationStepHandler
    @Inject
    lateinit var freshChatHelper: FreshChatHelper
    @Inject
    lateinit var progressStepHandler: ProgressStepHandler
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        // The first argument is the resend action. The trailing lambda opens support
        // conversations.
        viewBinder = PhoneVerificationViewModel(::onResendClick) {
            freshChatHelper.showConversations(this)
        }.apply {
            setStepProgress(OnboardingProgressObservable().apply {
                setActiveSteps(initialStep.ordinal)
            })
            // Validity changes of the code field go to onValidityChange, which is what submits a
            // code automatically.
            setErrorEditTextViewBinder(EditTextBinding(::onValidityChange).apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                validator = textWatcher
                hint = " "
            })

        }
        // Puts the same view model instance into the layout's viewModel variable, so the layout
        // shows the values the activity changes.
        viewBinding = setDataBindingContentView<PhoneVerificationBindingBase>(R.layout.activity_phone_verification) {
            setVariable(BR.viewModel, viewBinder)
        }
        setSystemBarsStyle(viewBinding.root, true)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        progressStepHandler.setupProgressToolbar(
            viewBinding.toolbar, ProgressStep.CONFIRMATIONS, 50
        )
        viewBinding.phoneNumberInput.clearError()

        // Handles three kinds of state: a loaded step description, an HTTP error, and loading
        // events.
        phoneVerificationStepHandler.onStateChanged = { state ->
            when (state) {
                is StepResult -> {
                    with(state.stepDescription) {
                        viewBinder.setDescription(
                            getString(
                                R.string.onboarding_phone_verification_description,
                                (data as PhoneVerificationStatus?)?.phoneNumber
                            ))
                        viewBinding.phoneNumberInput.clearError()
                        // This is an unchecked cast, so a config of any other type throws
                        // ClassCastException here.
                        val phoneVerificationConfig = config as PhoneVerificationConfig
                        // Only a non-editable phone number shows the support text with its
                        // coloured contact part. Example: for texts "A" and "B", finalText is "A
                        // B", indexOf gives 2, and the span covers index 2 to 3.
                        if (!phoneVerificationConfig.phoneNumberEditable) {
                            val noYourPhoneText =
                                getString(R.string.onboarding_phone_verification_support_not_your_phone)
                            val contactText =
                                getString(R.string.onboarding_phone_verification_support_contact_support)
                            val finalText = "$noYourPhoneText $contactText"
                            val ss = SpannableString(finalText)
                            val consent = contactText
                            val consentColor = ContextCompat.getColor(
                                this@PhoneVerificationActivity,
                                R.color.color_primary_state_list
                            )
                            val clickiable = ForegroundColorSpan(consentColor)
                            val clickableStart: Int =
                                ss.indexOf(consent)
                            ss.setSpan(
                                clickiable,
                                clickableStart,
                                clickableStart + consent.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            viewBinding.changeNumberView.text = ss
                            // This flag is what makes onResume check the server's current step.
                            viewBinder.setShowSupportText(true)
                        }
                    }
                    // With no previous step, the up arrow is replaced by a close icon. Back
                    // presses still go through handleBackButton.
                    if(!phoneVerificationStepHandler.hasPreviousStep()){
                        viewBinding.toolbar.navigationIcon =
                            ContextCompat.getDrawable(this, R.drawable.ic_close)
                    }
                }
                is ErrorResult -> {
                    // showAlert suspends, so the alert runs in a coroutine that jobIdlingResource
                    // tracks. Retry fetches the step again and cancel closes the screen.
                    jobIdlingResource.track(
                        lifecycleScope.launch {
                            with(state.httpError) {
                                // The too-many-attempts code opens the contact-support alert
                                // instead of the retry alert.
                                if (errorCode == ONBOARDING_TOO_MANY_ATTEMPTS_ERROR_CODE) {
                                    displayTooManyAttemptsError(this)
                                } else {
                                    when (showAlert(this, AlertStyle.Retry)) {
                                        AlertResult.ACTION -> phoneVerificationStepHandler.fetchStep()
                                        AlertResult.CANCEL -> finish()
                                        else -> Unit
                                    }
                                }
                            }
                        })
                }
                is StepContentEvent -> viewBinder.setLoading(state.isLoading)
            }
        }
        analyticsManager.setScreenListener(OnboardingPhoneVerification())
        // Back presses go to the step handler instead of the default finish.
        onBackPressedDispatcher.addCallback(this) {
            phoneVerificationStepHandler.handleBackButton()
        }
    }

    override fun onResume() {
        super.onResume()
        // The server is only checked while the support text is visible, which means the phone
        // number is not editable.
        if (viewBinder.getShowSupportText()) {
            jobIdlingResource.track(lifecycleScope.launch {
                navigateNextIfNeeded()
            })
        }
    }

    /**
     * Shows a confirmation alert whose action opens support conversations and then sends the
     * finish-onboarding broadcast. Cancel closes the screen, and any other result does nothing.
     */
    private suspend fun displayTooManyAttemptsError(httpError: HttpError) {
        when (
            showAlert(
                httpError, AlertStyle.Confirmation(
                    R.string.onboarding_phone_verification_support_contact_support,
                )
            )
        ) {
            AlertResult.ACTION -> {
                freshChatHelper.showConversations(this@PhoneVerificationActivity)
                sendFinishOnboardingBroadcast()
            }
            AlertResult.CANCEL -> {
                finish()
            }
        }
    }

    /**
     * Navigates through the coordinator, then sets RESULT_OK and finishes. If an HttpError is
     * thrown, a retry alert lets the user call this method again, and each call launches a new
     * tracked coroutine.
     */
    private fun nextStep(stepDescription: StepDescription<*, *>) {
        jobIdlingResource.track(lifecycleScope.launch {
            try {
                onboardingCoordinator.navigateTo(
                    stepDescription,
                    this@PhoneVerificationActivity,
                    getString(R.string.onboarding_step_completed_phone)
                )
                setResult(Activity.RESULT_OK)
                finish()
            } catch (e: HttpError) {
                when (showAlert(e, AlertStyle.Retry)) {
                    AlertResult.ACTION -> nextStep(stepDescription)
                    else -> Unit
                }
            }
        })
    }

    /**
     * Loading is set before the request starts, so onValidityChange will not submit while a resend
     * is running.
     */
    private fun onResendClick(){
        setLoadingState(true)
        jobIdlingResource.track(lifecycleScope.launch {
            resendVerificationCode()
        })
    }

    /**
     * The step processor is cast to PhoneVerificationStep to reach its repository. The finally
     * block always turns loading off.
     */
    private suspend fun resendVerificationCode() {
        try {
            (stepModel.stepProcessor as PhoneVerificationStep)
                .repository.resendPhoneVerification()
            // Clearing the field does not submit again, because onValidityChange ignores an empty
            // value.
            viewBinder.getErrorEditTextViewBinder()?.value = ""
        } catch (e: HttpError) {
            // Uses the same too-many-attempts routing as the step-error path. Other errors offer a
            // retry that runs onResendClick again.
            if (e.errorCode == ONBOARDING_TOO_MANY_ATTEMPTS_ERROR_CODE) {
                displayTooManyAttemptsError(e)
            } else {
                when (showAlert(e, AlertStyle.Retry)) {
                    AlertResult.ACTION -> onResendClick()
                    else -> Unit
                }
            }
        } finally {
            setLoadingState(false)
        }

    }

    /**
     * Submits only when the field is dirty, holds a non-empty value, and no request is running.
     */
    private fun onValidityChange(isDirty: Boolean) {
        if (isDirty &&
            !viewBinder.getErrorEditTextViewBinder()?.value.isNullOrEmpty() &&
            !viewBinder.isLoading()
        ) {
            submit()
        }
    }

    /**
     * The field is disabled while loading. The 300 ms delay runs in a separate coroutine so the
     * caller is not held up. The error is cleared and the keyboard hidden only when loading is
     * turned off.
     */
    private fun setLoadingState(isLoading: Boolean) {
        viewBinder.setLoading(isLoading)
        viewBinder.getErrorEditTextViewBinder()?.enabled = !isLoading
        jobIdlingResource.track(lifecycleScope.launch {
            delay(300)
            if (!isLoading) {
                with(viewBinding.phoneNumberInput) {
                    clearError()
                }
                hideSoftKeyboard(this@PhoneVerificationActivity)
            }
        })
    }

    /**
     * Turns loading on before launching verifyCode. Retries rely on this, because they call submit
     * again.
     */
    private fun submit() {
        setLoadingState(true)
        jobIdlingResource.track(
            lifecycleScope.launch {
                verifyCode()
            }
        )
    }

    private suspend fun verifyCode() {
        // This is set when an alert restarts the work through onResendClick or submit. Both of
        // those turn loading on themselves, so the finally block must not turn it off. Example: on
        // Retry ACTION, submit sets loading to true, and because restarted is true the finally
        // block leaves it on.
        var restarted = false
        try {
            // If the field value is null, nothing is sent and the finally block simply turns
            // loading off.
            viewBinder.getErrorEditTextViewBinder()?.value?.let { code ->
                try {
                    (stepModel.stepProcessor as PhoneVerificationStep)
                        .repository.verifyPhoneCode(VerificationCode(code))
                    // After a successful verification, process(null) returns the description of
                    // the next step, which nextStep opens.
                    val stepDescription = stepModel.process(null)
                    nextStep(stepDescription)
                } catch (e: HttpError) {
                    when (e) {
                        is HttpIncorrectVerificationCodeError -> {
                            when(
                                showAlert(
                                    e, AlertStyle.Simple(
                                        R.string.onboarding_phone_verification_wrong_code_button
                                    )
                                )
                            ) {
                                // On the wrong-code alert, cancel asks for a new code to be sent.
                                // Any other result only turns loading off.
                                AlertResult.CANCEL -> {
                                    restarted = true
                                    onResendClick()
                                }
                                else -> Unit
                            }
                        }
                        else -> {
                            when (showAlert(e, AlertStyle.Retry)) {
                                AlertResult.ACTION -> {
                                    restarted = true
                                    submit()
                                }
                                // Cancel on any other error sends the finish-onboarding broadcast
                                // instead of closing just this screen.
                                AlertResult.CANCEL -> sendFinishOnboardingBroadcast()
                                else -> Unit
                            }
                        }
                    }
                }
            }
        } finally {
            if (!restarted) setLoadingState(false)
        }
    }

    /**
     * If the current-step request throws an HttpError, the status is treated as null and nothing
     * happens. Navigation runs only when a next link exists and its href is not phone
     * verification. A failed navigation offers a retry in a new tracked coroutine.
     */
    private suspend fun navigateNextIfNeeded() {
        val status = try {
            val data = onboardingCoordinator.onboarding.requestCurrentStep()
            data?.links?.next
        } catch (e: HttpError) {
            null
        }
        if (status != null && status.href != OnboardingStepLink.PHONE_VERIFICATION) {
            try {
                onboardingCoordinator.navigateNextStep(this, "")
                finish()
            } catch (e: HttpError) {
                when (showAlert(e, AlertStyle.Retry)) {
                    AlertResult.ACTION -> jobIdlingResource.track(lifecycleScope.launch {
                        navigateNextIfNeeded()
                    })
                    else -> Unit
                }
            }
        }
    }

    companion object {
        /** Opens this step's screen. */
        fun createIntent(context: Context): Intent = Intent(context, PhoneVerificationActivity::class.java)

        /**
         * Compared with HttpError.errorCode in both the step-error path and the resend path to
         * choose the contact-support alert.
         */
        private const val ONBOARDING_TOO_MANY_ATTEMPTS_ERROR_CODE = "BOS_212"
    }
}


private const val MAX_RETRY = 2
