/*
 * Asks the user to confirm a detected country of residence or pick another one, then opens the
 * nationality step with that country filled in. The step handler's Success event stores the step
 * description, whose config lists the allowed countries, and then starts country detection. The
 * Yes button accepts the detected country, and the No button opens a country picker whose result
 * comes back through the activity-result launcher. Either path sets selectedCountry and runs the
 * question animation, whose completion callback calls startNextActivity. selectedCountry,
 * detectedCountry and the step description are kept across recreation through @State.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.residence

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.evernote.android.state.State
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.personalDetails.PersonalDetails
import com.tormetor.android.onboarding.domain.step.personalDetails.PersonalDetailsConfig
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.PersonalDetailsStepHandler
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.nationality.NationalityActivity
import com.tormetor.android.stocks.domain.model.onboarding.Country
import com.tormetor.android.stocks.domain.model.onboarding.PersonalDetailsMapper
import com.tormetor.android.stocks.domain.model.onboarding.StocksPersonalDetails
import databinding.ActivityBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kyc.PersonalDetailsModel
import kyc.QuestionAnimator
import kyc.ViewBinder
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import onboarding.OnboardingScreen
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import session.Deeplink
import com.tormetor.android.stocks.user.core.UserSessionStorage
import java.util.Locale
import javax.inject.Inject

@OnboardingScreen
class ResidenceActivity : StocksActivity() {

    override val onboardingStep: OnboardingStep = OnboardingStep.KYC

    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var onboardingCoordinator: OnboardingCoordinator
    @Inject lateinit var userSessionStorage: UserSessionStorage
    @Inject lateinit var personalDetailsModel: PersonalDetailsModel
    @Inject lateinit var personalDetailsStepHandler: PersonalDetailsStepHandler

    /**
     * Non-null means the user has already answered; onCreate replays the animation for it after
     * recreation, and onYesButtonClick then skips straight to the next screen.
     */
    @State var selectedCountry: Country? = null
    /**
     * Set only by detectCountry, and always to a country from countriesOfResidence or the fixed
     * fallback code.
     */
    @State var detectedCountry: Country? = null
    @State var personalDetailsStepDescription: StepDescription<PersonalDetails, PersonalDetailsConfig>? = null

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val countrySelectionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        countrySelectionResult(result)
    }

    /**
     * Lazy because viewBinder and viewBinding are lateinit and are assigned only in onCreate;
     * touching this earlier would fail. Its callback uses startNextActivity's default 500 ms
     * delay.
     */
    private val questionAnimation by lazy { QuestionAnimator(this, viewBinder, viewBinding) { this.startNextActivity() } }

    lateinit var viewBinder: ViewBinder
    lateinit var viewBinding: ActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // The message is shown once per session store, because showStepCompletion sets the flag
        // after showing it.
        showStepCompletion()

        viewBinder = ViewBinder(::onYesButtonClick, ::onNoButtonClick)
        viewBinder.stepProgress = StepProgress().apply { activeSteps = onboardingStep.ordinal }
        viewBinder.subtitle = getString(R.string.onboarding_personal_information_country_subtitle)
        viewBinding = setDataBindingContentView(R.layout.activity_question_kyc) {
            setViewBinder(this@ResidenceActivity.viewBinder)
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Success events from this handler trigger detectCountry, so country detection depends on
        // this registration.
        personalDetailsStepHandler.setOnStepDescriptionEventHandler { event -> handleStepDescription(event) }

        // Restores the answered state after recreation without waiting for detection.
        selectedCountry?.let {
            questionAnimation.animate(false, it)
        }

        analyticsManager.sendEvent(AnalyticsEvents.ResidenceScreenViewed())
    }

    override fun onStart() {
        super.onStart()
        // Both click handlers disable the buttons, and they are enabled again here, for example
        // when the user returns from the country picker or the next screen.
        viewBinder.areButtonsEnabled = true
    }

    override fun onBackPressed() {
        // super is not called, so the handler alone decides whether to go back or leave the flow.
        personalDetailsStepHandler.handleBackButton()
    }

    override fun finish() {
        super.finish()
        // Runs after every finish, including the finish calls from cancelled error alerts, and
        // plays the reverse of the transition used in onCreate.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }


    fun onYesButtonClick() {
        viewBinder.areButtonsEnabled = false
        // On the first Yes, the detected country becomes the answer and the animation's callback
        // moves on. If detection has not finished, detectedCountry is null and startNextActivity
        // later returns at its first guard. On a second Yes, the answer is already shown, so the
        // next screen opens with no delay.
        if (selectedCountry == null) {
            selectedCountry = detectedCountry
            questionAnimation.animate(country = selectedCountry)
        } else {
            startNextActivity(0)
        }
    }

    fun onNoButtonClick() {
        viewBinder.areButtonsEnabled = false
        // Without a loaded config the picker is not opened and the buttons stay disabled until the
        // next onStart.
        val countries = personalDetailsStepDescription?.config?.countriesOfResidence?.toMutableList() ?: return
        val placeholder = getString(R.string.onboarding_personal_information_country_search_placeholder)
        countrySelectionLauncher.launch(CountrySelectionActivity.newIntent(this, placeholder, countries, true))
    }

    private fun showStepCompletion() {
        val stepCompletionKey = Deeplink.StepCompletionKey
        if (!userSessionStorage[stepCompletionKey]) {
            val stepCompletionMessage = getString(R.string.onboarding_step_completed_email)
            onboardingCoordinator.showStepCompletion(this, stepCompletionMessage)
            userSessionStorage[stepCompletionKey] = true
        }
    }

    private fun countrySelectionResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled picker, or a result without a country, leaves the current answer
            // unchanged.
            val country = result.data?.getParcelableExtra<Country>("EXTRA_SELECTED_COUNTRY") ?: return
            selectedCountry = country
            questionAnimation.animate(country = country)
        }
    }

    private fun detectCountry() {
        val countriesOfResidence = personalDetailsStepDescription?.config?.countriesOfResidence ?: return
        viewBinder.loading = true
        // The body runs in a coroutine so the suspending detection call and the error alert can
        // wait without blocking the UI thread.
        manageCoroutine {
            try {
                var countryCode = personalDetailsModel.detectCountryOfResidence().countryCode
                // Fall back to the device locale, then to NL, when the country is not allowed
                if (!countriesOfResidence.contains(countryCode)) {
                    countryCode = Locale.getDefault().country
                    if (countryCode.isEmpty() || !countriesOfResidence.contains(countryCode)) {
                        countryCode = "NL"
                    }
                }
                val country = Country(countryCode)
                viewBinder.answer = country.displayName
                viewBinder.countryIcon = country.getIcon(this@ResidenceActivity)
                detectedCountry = country
            } catch (e: HttpError) {
                val action = showErrorAlert(e, AlertStyle.Retry)
                when (action) {
                    // Retry calls detectCountry again, which launches a fresh coroutine and sets
                    // loading again.
                    AlertAction.ACTION -> detectCountry()
                    AlertAction.CANCEL -> finish()
                    else -> Unit
                }
            } finally {
                // Clears the spinner on success and on HttpError. After a retry, the new call has
                // already set loading again before this line runs.
                viewBinder.loading = false
            }
        }
    }


    private fun handleStepDescription(stepDescriptionEvent: StepDescriptionEvent<PersonalDetails, PersonalDetailsConfig>) {
        when (stepDescriptionEvent) {
            is StepDescriptionEvent.Loading -> {
                viewBinder.loading = stepDescriptionEvent.isLoading
            }
            is StepDescriptionEvent.Error -> {
                manageCoroutine {
                    val action = showErrorAlert(stepDescriptionEvent.httpError, AlertStyle.Retry)
                    when (action) {
                        // Retry asks the handler to fetch the step again, and its next event comes
                        // back through this method.
                        AlertAction.ACTION -> personalDetailsStepHandler.fetchStep()
                        AlertAction.CANCEL -> finish()
                        else -> Unit
                    }
                }
            }
            is StepDescriptionEvent.Success -> {
                // Stored before detectCountry because detectCountry reads the config's
                // countriesOfResidence from this field.
                personalDetailsStepDescription = stepDescriptionEvent.stepDescription
                detectCountry()
                // With no earlier step to go back to, the up arrow is shown as a close icon.
                if (!personalDetailsStepHandler.hasPreviousLink()) {
                    viewBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
                }
            }
        }
    }

    private fun startNextActivity(delay: Long = 500) {
        // Each guard silently does nothing when the answer or the config lists are missing.
        val selectedCountryCode = selectedCountry?.countryCode ?: return
        val nationalities = personalDetailsStepDescription?.config?.nationalities ?: return
        val countriesOfBirth = personalDetailsStepDescription?.config?.countriesOfBirth ?: return

        val personalDetails = personalDetailsStepDescription?.data
        // Suggested nationalities come first, followed by the remaining ones.
        val sortedNationalities = nationalities.suggested + nationalities.other
        val map = personalDetails?.let { PersonalDetailsMapper.map(it) }
        // Existing data from the step description is kept, and a default StocksPersonalDetails is
        // used when there is none; only countryCode is replaced by the chosen country.
        val stocksDetails = map ?: StocksPersonalDetails()
        val updatedPersonalDetails = stocksDetails.copy(countryCode = selectedCountryCode)
        val job = lifecycleScope.launch {
            // The delay lets the answer animation finish before the screen changes; direct
            // confirmation passes 0.
            delay(delay)
            startActivity(
                NationalityActivity.newIntent(
                    this@ResidenceActivity,
                    updatedPersonalDetails,
                    sortedNationalities,
                    countriesOfBirth
                )
            )
        }
        // The launched job is registered with jobIdlingResource, so the delayed navigation is
        // tracked as pending work until it completes.
        jobIdlingResource.track(job)
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, ResidenceActivity::class.java)
    }
}
