/*
 * Shows a KYC applicant's previously submitted personal and address details and asks the user to
 * confirm them or contact support. The step handler sends loading, error and success events, which
 * `handleStepDescription` writes into the view binder. A successful load is kept in
 * `stepDescription`, and the Yes path later sends it to `finalizeStep`, navigates to the returned
 * step, then calls `closeOnboardingFlow`. Opening support chat sets `needsRefetch`, so `onStart`
 * reloads the step when the user comes back. Failed HTTP calls show an alert whose retry action
 * repeats the same call.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.applicant

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.tormetor.android.domain.UserPresentableException
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.applicant.ApplicantDetails
import com.tormetor.android.onboarding.domain.step.applicant.ApplicantDetailsConfig
import com.tormetor.android.onboarding.domain.step.personalDetails.Gender
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.domain.model.onboarding.Country

import bh.setDataBindingContentView
import cb.ApplicantViewBinder
import com.tormetor.android.stocks.onboarding.OnboardingStepModel
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import da.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import ea.ActivityExistingApplicationBinding
import app.money.format.MoneyFormatter as NumberFormats
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import uf.FeatureToggles
import v7.AlertDialogs
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import zn.CrashReporter
import qo.CrashlyticsInstance

import org.joda.time.DateTime

import javax.inject.Inject

@OnboardingScreen
class ExistingApplicationActivity : StocksActivity() {

    @Inject lateinit var applicantModel: OnboardingStepModel
    @Inject lateinit var freshChatHelper: FreshChatHelper
    @Inject lateinit var onboardingCoordinator: OnboardingCoordinator
    @Inject lateinit var numberFormats: NumberFormats
    @Inject lateinit var analyticsManager: AnalyticsManager

    private lateinit var viewBinder: ApplicantViewBinder
    private lateinit var viewBinding: ActivityExistingApplicationBinding
    /**
     * Source of step events, re-requested through `fetchStep`; `hasPreviousLink` decides which
     * navigation icon the toolbar shows.
     */
    @Inject lateinit var applicantStepHandler: ApplicantStepHandler

    /**
     * Null until the first Success event; while null, `onYesButtonClick` returns without doing
     * anything.
     */
    private var stepDescription: StepDescription<ApplicantDetails, ApplicantDetailsConfig>? = null
    // Set after the support chat was opened, so the step is fetched again when the screen returns
    private var needsRefetch = false

    companion object {
        /**
         * Carries no extras; the screen's data arrives later through the step handler's events.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ExistingApplicationActivity::class.java)
        }
    }

    /**
     * Null data is reported to Crashlytics only when that toggle is on; either way the view is
     * left as it was.
     */
    private fun displayResult(applicantData: ApplicantDetails?) {
        if (applicantData == null) {
            if (FeatureToggles.useCrashlytics()) {
                CrashReporter.getCrashlytics(CrashlyticsInstance).recordException(IllegalStateException("Received empty applicant data"))
            }
            return
        }

        applicantData.personalDetails.let {
            viewBinder.name = it.firstName
            viewBinder.surname = it.lastName
            // Any value other than `MALE` is shown with the female label.
            viewBinder.gender = if (it.gender == Gender.MALE) getString(R.string.onboarding_personal_information_gender_male) else getString(R.string.onboarding_personal_information_gender_female)
            // The stored date of birth is wrapped in a Joda `DateTime` so the full-month formatter
            // can render it.
            DateTime(it.dateOfBirth).let { date ->
                viewBinder.dateOfBirth = numberFormats.fullMonthDateFormatter.format(date)
            }
            Country(it.countryOfResidence).let { country ->
                viewBinder.country = country.displayName
                viewBinder.countryIcon = country.getIcon(this)
            }
            Country(it.nationality).let { nationality ->
                viewBinder.nationality = nationality.displayName
                viewBinder.nationalityIcon = nationality.getIcon(this)
            }
            with(it.secondNationality) {
                // The second nationality is optional; when null, the name and icon are cleared and
                // `hasSecondNationality` hides the row. Inside `with`, `this` is the nationality
                // value, so the icon needs the qualified activity context.
                val secondNationality = this?.let { Country(it) }
                viewBinder.secondNationality = secondNationality?.displayName
                viewBinder.hasSecondNationality = secondNationality != null
                viewBinder.secondNationalityIcon = secondNationality?.getIcon(this@ExistingApplicationActivity)
            }
            viewBinder.phoneNumber = it.phoneNumber
        }

        applicantData.currentAddress.let {
            viewBinder.streetName = it.street
            viewBinder.streetNumber = it.number
            viewBinder.streetNumberAddition = it.numberAddition
            // The addition row is shown only when the value is neither null nor empty.
            viewBinder.hasStreetNumberAddition = !it.numberAddition.isNullOrEmpty()
            viewBinder.postCode = it.postalCode
            viewBinder.city = it.city
        }
    }

    private fun handleStepDescription(stepDescriptionEvent: StepDescriptionEvent<ApplicantDetails, ApplicantDetailsConfig>) {
        when (stepDescriptionEvent) {
            is StepDescriptionEvent.Loading -> {
                viewBinder.loading = stepDescriptionEvent.isLoading
            }
            is StepDescriptionEvent.Error -> {
                // Retry asks the handler to fetch again, and the result returns through this same
                // method; cancel closes the screen.
                manageCoroutine {
                    when(showErrorAlert(stepDescriptionEvent.httpError, AlertStyle.Retry)) {
                        AlertAction.ACTION -> applicantStepHandler.fetchStep()
                        AlertAction.CANCEL -> finish()
                    }
                }
            }
            is StepDescriptionEvent.Success -> {
                // Stored before rendering, so the Yes button can send exactly the data that was
                // shown.
                stepDescription = stepDescriptionEvent.stepDescription
                displayResult(stepDescriptionEvent.stepDescription.data)
                // Runs on every successful load, so each reload sets the toolbar icon again.
                setupBackButton()
            }
        }
    }

    private fun nextStep(nextStepDescription: StepDescription<ApplicantDetails, NoConfig>) {
        manageCoroutine {
            try {
                // If `navigateTo` throws an `HttpError`, `closeOnboardingFlow` is skipped; retry
                // calls `nextStep` again with the same description, and cancel leaves the user on
                // this screen.
                onboardingCoordinator.navigateTo(nextStepDescription, this@ExistingApplicationActivity)
                closeOnboardingFlow()
            } catch (exception: HttpError) {
                if(showErrorAlert(exception, AlertStyle.Retry) == AlertAction.ACTION) {
                    nextStep(nextStepDescription)
                }
            }
        }
    }

    fun onNoButtonClick() {
        // Confirming opens support chat and flags a refetch, because the data may have changed by
        // the time the user returns.
        AlertDialogs.showAlert(this, R.string.onboarding_existing_application_support_title, R.string.onboarding_existing_application_support_message, AlertStyle.Confirmation(R.string.onboarding_existing_application_support_action)) { action ->
            when (action) {
                AlertAction.ACTION -> {
                    freshChatHelper.showConversations(this)
                    needsRefetch = true
                }
                AlertAction.CANCEL -> {}
            }
        }
    }

    fun onYesButtonClick() {
        manageCoroutine {
            // Exits before the button's loading state is set, so nothing needs resetting.
            val data = stepDescription?.data ?: return@manageCoroutine
            viewBinder.setButtonLoading(true)
            try {
                nextStep(applicantModel.finalizeStep(data))
            } catch (exception: HttpError) {
                // This error code gets a fixed, non-dismissible message. Here the alert's cancel
                // result opens support chat and flags a refetch, while its action result does
                // nothing.
                if(exception.errorCode == "BOS_002") {
                    when(showErrorAlert(UserPresentableException(getString(R.string.onboarding_existing_application_invalid_kyc_info)), AlertStyle.Simple(
                        R.string.onboarding_existing_application_support_action,
                        isDismissible = false
                    ))) {
                        AlertAction.ACTION -> {}
                        AlertAction.CANCEL -> {
                            freshChatHelper.showConversations(this@ExistingApplicationActivity)
                            needsRefetch = true
                        }
                    }
                } else {
                    // Retry re-enters `onYesButtonClick` from the start, including the null check
                    // and the loading state.
                    if(showErrorAlert(exception, AlertStyle.Retry) == AlertAction.ACTION) {
                        onYesButtonClick()
                    }
                }
            }
            // Reached after success or after any handled `HttpError`; an exception of another type
            // skips this reset.
            viewBinder.setButtonLoading(false)
        }
    }

    // Back button

    private fun setupBackButton() {
        // With no previous step to return to, the up arrow is replaced by a close icon.
        if (!applicantStepHandler.hasPreviousLink()) {
            viewBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
        }
    }

    // Lifecycle

    override fun finish() {
        super.finish()
        // Exit animation that mirrors the entry transition set in `onCreate`.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // The binder receives the Yes and No handlers as callbacks, so button clicks from the
        // layout reach this activity.
        viewBinder = ApplicantViewBinder(::onYesButtonClick, ::onNoButtonClick)

        viewBinding = setDataBindingContentView(R.layout.activity_existing_application) {
            setViewBinder(this@ExistingApplicationActivity.viewBinder)
        }

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Registered only after `viewBinder` and `viewBinding` exist, because the event handling
        // writes to both.
        applicantStepHandler.setOnStepDescriptionEventHandler {
            handleStepDescription(it)
        }

        // Sent on every creation, including recreation of the activity.
        analyticsManager.sendEvent(AnalyticsEvents.ExistingApplicationShown())
    }

    override fun onStart() {
        super.onStart()

        // The flag is cleared after fetching, so later returns to the screen do not reload the
        // step unless support chat was opened again.
        if (needsRefetch) {
            applicantStepHandler.fetchStep()
            needsRefetch = false
        }
    }
}
