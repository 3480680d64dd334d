/*
 * Shows an applicant's stored personal and address details read-only, and lets the user either
 * confirm them to move the onboarding forward or contact support through the chat helper. Data
 * arrives through the callback installed on applicantStepHandler, whose StepResult events fill the
 * ApplicantFormState bound to the layout and keep the latest step description. Confirming sends
 * that description's applicant data to applicantModel.process and hands the returned step to
 * onboardingCoordinator. Opening the support chat sets a flag so the step is fetched again in
 * onStart when the user comes back. Each coroutine launched here is passed to
 * jobIdlingResource.track.
 */
package com.tormetor.android.stocks.onboarding.kyc.applicant

import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.analytics.events.OnboardingExistingXApplication
import app.databinding.KycApplicantBinding
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.AlertUtils
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.ErrorResult
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.StepContentEvent
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import com.tormetor.android.stocks.onboarding.StepResult
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.applicant.ApplicantDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.Gender
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tormetor.android.stocks.domain.model.onboarding.CountryFlags
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import com.tormetor.android.stocks.BR
import org.joda.time.DateTime
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class ExistingApplicationActivity : BaseActivity(23) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    @Inject
    lateinit var numberFormats: MoneyFormatter

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var applicantModel: ApplicantStep
    /**
     * Latest description from a StepResult event; onYesButtonClick reads it, so confirming does
     * nothing until one has arrived.
     */
    private var stepDescription: StepDescription<*, *>? = null

    /**
     * Set whenever the support chat is opened and cleared by onStart after it refetches, so the
     * reload happens once per visit to the chat.
     */
    private var returnedFromFreshChat = false

    @Inject
    lateinit var applicantStepHandler: ApplicantStepHandler

    private lateinit var viewBinder: ApplicantFormState
    private lateinit var viewBinding: KycApplicantBinding

    override fun finish() {
        // The exit animation is applied after super.finish so it reverses the slide used when the
        // screen opened.
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // Back asks to contact support; next confirms the application.
        viewBinder = ApplicantFormState(
            {
                // The dialog only acts on ACTION, which opens the chat and marks it for the
                // refetch in onStart; any other result just closes the dialog.
                AlertUtils.showAlertDialog(
                    this,
                    R.string.onboarding_existing_application_support_title,
                    R.string.onboarding_existing_application_support_message,
                    AlertStyle.Confirmation(
                        R.string.onboarding_existing_application_support_action
                    )
                ) { alertResult ->
                    if (alertResult == AlertResult.ACTION) {
                        (freshChatHelper as FreshChatHelperImpl)
                            .showConversations(this)
                        returnedFromFreshChat = true
                    }
                }
            },
            { onYesButtonClick() }
        )

        // The form state is bound as the layout's viewModel variable, so the setter calls below
        // update the views through data binding.
        viewBinding = setDataBindingContentView<KycApplicantBinding>(R.layout.activity_existing_application) {
            setVariable(BR.viewModel, viewBinder)
        }

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Every step event is routed through this one callback: StepResult fills the form,
        // ErrorResult asks to retry or leave, StepContentEvent toggles loading, and
        // StepDescriptionEvent is dropped.
        applicantStepHandler.onStateChanged = { event ->
            when (event) {
                is StepResult -> {
                    stepDescription = event.stepDescription
                    // The data must be ApplicantDetails or null. Null is only reported to
                    // Crashlytics, leaving the form as it was, while the toolbar icon check below
                    // still runs.
                    val applicantDetails = stepDescription?.data as ApplicantDetails?

                    if (applicantDetails == null) {
                        FirebaseCrashlytics.getInstance().recordException(
                            IllegalStateException("Received empty applicant data")
                        )
                    } else {
                        applicantDetails.let { applicant ->
                            val personalDetails = applicant.personalDetails
                            val currentAddress = applicant.currentAddress

                            viewBinder.setName(personalDetails.firstName)
                            viewBinder.setSurname(personalDetails.lastName)
                            // Any gender other than MALE shows the female label.
                            viewBinder.setGender(
                                if (personalDetails.gender == Gender.MALE) getString(R.string.onboarding_personal_information_gender_male)
                                else getString(R.string.onboarding_personal_information_gender_female))
                            // The stored birth date is wrapped in a Joda DateTime and printed with
                            // the app's short date format.
                            viewBinder.setDateOfBirth(
                                numberFormats.shortDate().print(DateTime(personalDetails.dateOfBirth)))

                            viewBinder.setCountry(Country(personalDetails.countryOfResidence)
                                .getLocalizedName())
                            viewBinder.setCountryIcon(Country(personalDetails.countryOfResidence)
                                .countryCode
                                .let { CountryFlags.drawable(this, it) })

                            viewBinder.setNationality(Country(personalDetails.nationality)
                                .getLocalizedName())
                            viewBinder.setNationalityIcon(Country(personalDetails.nationality)
                                .countryCode
                                .let { CountryFlags.drawable(this, it) })

                            // With no second nationality, the name and icon are both null and the
                            // flag below is false, so all three setters see a consistent empty
                            // state.
                            viewBinder.setSecondNationality(personalDetails.secondNationality
                                ?.let { Country(it) }
                                ?.getLocalizedName())
                            viewBinder.setHasSecondNationality(
                                personalDetails.secondNationality != null)
                            viewBinder.setSecondNationalityIcon(personalDetails.secondNationality
                                ?.let { Country(it) }
                                ?.countryCode
                                ?.let { CountryFlags.drawable(this, it) })

                            viewBinder.setStreetName(currentAddress.street)
                            viewBinder.setStreetNumber(currentAddress.number)
                            viewBinder.setStreetNumberAddition(currentAddress.numberAddition)
                            // True only for a non-empty value, e.g. "A" gives true while null or
                            // "" give false.
                            viewBinder.setHasStreetNumberAddition(
                                !currentAddress.numberAddition.isNullOrEmpty())

                            viewBinder.setPostCode(currentAddress.postalCode)
                            viewBinder.setCity(currentAddress.city)

                            viewBinder.setPhoneNumber(personalDetails.phoneNumber)
                        }
                    }

                    // First step of the flow: show a close icon instead of the back arrow
                    if (applicantStepHandler.hasPreviousStep().not()) {
                        val drawable =
                            ContextCompat.getDrawable(this, R.drawable.ic_close)
                        viewBinding.toolbar.navigationIcon = drawable
                    }
                }
                is ErrorResult -> lifecycleScope.launch {
                    // ACTION fetches the step again; CANCEL closes the screen; any other result
                    // leaves it as it is.
                    val alertResult = showErrorAlert(event.httpError, AlertStyle.Retry)
                    if (alertResult == AlertResult.ACTION) {
                        applicantStepHandler.fetchStep()
                    } else if (alertResult == AlertResult.CANCEL) finish()
                }.let { jobIdlingResource.track(it) }
                is StepContentEvent -> {
                    // Only the form's loading flag changes here; the confirm button has its own
                    // loading state, set in onYesButtonClick.
                    viewBinder.setLoading(event.isLoading)
                }
                is StepDescriptionEvent -> { /* ignore */
                }
            }
        }

        analyticsManager.setScreenListener(OnboardingExistingXApplication())
    }

    override fun onStart() {
        super.onStart()
        // Reload the step after the user comes back from the support chat
        if (returnedFromFreshChat) {
            // The flag is cleared right after the fetch so later onStart calls, for example after
            // a rotation or returning from another app, do not reload again.
            applicantStepHandler.fetchStep()
            returnedFromFreshChat = false
        }
    }

    private fun onYesButtonClick() {
        lifecycleScope.launch {
            // A local copy is taken so the cast and the later processing use one snapshot, even if
            // a new StepResult replaces the field during the suspension.
            val stepDescription = stepDescription
            val applicantDetails = stepDescription?.data as ApplicantDetails? ?: return@launch
            viewBinder.setButtonLoading(true)

            try {
                // On success the coroutine returns before the loading reset at the end, so the
                // button keeps its loading state while the next screen opens.
                val newStep = applicantModel.process(applicantDetails)
                nextStep(newStep)
                return@launch
            } catch (e: HttpError) {
                // Applicant data was rejected: offer to contact support
                if (e.errorCode == "BOS_002") {
                    val userPresentableException =
                        UserPresentableException(getString(R.string.onboarding_existing_application_invalid_kyc_info))
                    val result = showErrorAlert(
                        userPresentableException,
                        AlertStyle.Simple(R.string.onboarding_existing_application_support_action, false)
                    )
                    // The support action is mapped to CANCEL in this Simple alert style, so CANCEL
                    // is the result that opens the chat here.
                    if (result == AlertResult.CANCEL) {
                        (freshChatHelper as FreshChatHelperImpl).showConversations(this@ExistingApplicationActivity)
                        returnedFromFreshChat = true
                    }
                } else {
                    val alertResult = showErrorAlert(e, AlertStyle.Retry)
                    // A retry calls this method again, which launches a fresh coroutine that reads
                    // the current step description.
                    if (alertResult == AlertResult.ACTION) onYesButtonClick()
                }
            }

            viewBinder.setButtonLoading(false)
        }.let { jobIdlingResource.track(it) }
    }

    private fun nextStep(stepDescription: StepDescription<*, *>) {
        lifecycleScope.launch {
            try {
                onboardingCoordinator.navigateTo(
                    stepDescription,
                    this@ExistingApplicationActivity,
                    ""
                )
                // The finishing broadcast is sent only after navigateTo returns without throwing.
                sendFinishOnboardingBroadcast()
            } catch (e: HttpError) {
                // A retry repeats the navigation with the same step description; declining leaves
                // the user on this screen with no further action.
                if (showErrorAlert(e, AlertStyle.Retry) == AlertResult.ACTION) {
                    nextStep(stepDescription)
                }
            }
        }.let { jobIdlingResource.track(it) }
    }

    companion object {
        /** Opens this step's screen. */
        fun createIntent(context: Context): Intent = Intent(context, ExistingApplicationActivity::class.java)
    }
}
