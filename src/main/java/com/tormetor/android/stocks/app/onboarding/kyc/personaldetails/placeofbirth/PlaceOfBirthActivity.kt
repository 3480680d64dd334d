/*
 * Collects the user's place of birth, a city typed into a text field and a country picked on a
 * separate screen, as one KYC onboarding step. The personal details passed in the intent prefill
 * the city, and their nationality is the default country until the user chooses another. The
 * chosen country comes back through an activity result, and the @State field keeps it across
 * recreation. On Next, the details are copied with the city and country code and submitted through
 * stepModel. The returned step updates the session and analytics, is handed to the coordinator,
 * and then this screen finishes with RESULT_OK.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.placeofbirth

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.onboarding.StepDescriptionEvent
import analytics.UserFirstNameAttribute
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.activity.result.contract.ActivityResultContracts
import binder.ViewBinder
import com.evernote.android.state.State
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.onboarding.domain.NoConfig
import com.tormetor.android.onboarding.domain.StepDescription
import com.tormetor.android.onboarding.domain.step.personalDetails.PersonalDetails
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
import com.tormetor.android.stocks.domain.model.onboarding.Country
import com.tormetor.android.stocks.domain.model.onboarding.StocksPersonalDetails
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import coordinator.OnboardingScreen
import databinding.ActivityPlaceOfBirthBinding
import edittext.ErrorEditTextViewBinder
import extensions.getStringListOrLog
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import model.PersonalDetailsModel
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import com.tormetor.android.stocks.user.core.UserSessionStorage
import java.util.ArrayList

@OnboardingScreen
class PlaceOfBirthActivity : StocksActivity() {

    companion object {

        /**
         * Intent extra keys; newIntent writes them and the lazy properties read back the personal
         * details and birth countries under the same keys.
         */
        private const val EXTRA_PERSONAL_DETAILS = "EXTRA_PERSONAL_DETAILS"
        private const val EXTRA_NATIONALITIES = "EXTRA_NATIONALITIES"
        private const val EXTRA_COUNTRIES_BIRTH = "EXTRA_COUNTRIES_BIRTH"

        fun newIntent(
            context: Context,
            stocksPersonalDetails: StocksPersonalDetails,
            nationalities: List<String>,
            countriesOfBirth: List<String>
        ) = Intent(context, PlaceOfBirthActivity::class.java).apply {
            putExtra(EXTRA_PERSONAL_DETAILS, stocksPersonalDetails)
            // Copied into ArrayList because putExtra takes a serializable list type, not the List
            // interface.
            putExtra(EXTRA_NATIONALITIES, ArrayList(nationalities))
            putExtra(EXTRA_COUNTRIES_BIRTH, ArrayList(countriesOfBirth))
        }
    }

    override val onboardingStep: OnboardingStep = OnboardingStep.KYC

    lateinit var stepModel: PersonalDetailsModel
    lateinit var onboardingCoordinator: OnboardingCoordinator
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var viewBinder: ViewBinder
    private lateinit var viewBinding: ActivityPlaceOfBirthBinding

    lateinit var userSessionStorage: UserSessionStorage


    /**
     * Read lazily from the intent on first use, which is when the country picker is launched.
     */
    private val countriesOfBirth: List<String> by lazy {
        intent.getStringListOrLog(EXTRA_COUNTRIES_BIRTH)
    }

    /**
     * The cast is to a non-null type, so a missing extra throws on first access; onCreate already
     * accesses it while building the city field.
     */
    private val stocksPersonalDetails: StocksPersonalDetails by lazy {
        intent.getSerializableExtra(EXTRA_PERSONAL_DETAILS) as StocksPersonalDetails
    }

    /**
     * Saved and restored across recreation, so a country picked before a configuration change is
     * not replaced by the nationality default.
     */
    @State
    var selectedCountry: Country? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        viewBinder = ViewBinder(
            ::onNextClick,
            ::onSelectCountry
        ).apply {
            title = getString(R.string.onboarding_personal_information_place_of_birth_title)
            // The progress indicator shows as many active steps as the KYC entry's ordinal.
            stepProgress = StepProgress().apply { activeSteps = onboardingStep.ordinal }
            cityEditTextViewBinder = ErrorEditTextViewBinder(
                textChangeListener = ::onTextChange
            ).apply {
                hint = getString(R.string.onboarding_personal_information_place_of_birth_city_placeholder)
                inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                // Prefills the city when the incoming details already have one, for example when
                // the user returns to this step.
                stocksPersonalDetails.cityOfBirth?.let { value = it }
            }
        }

        // Runs before the layout is bound so the binder already holds the default or restored
        // country.
        onCountrySelected()

        viewBinding = setDataBindingContentView(R.layout.activity_place_of_birth) {
            setViewBinder(this@PlaceOfBirthActivity.viewBinder)
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)
        viewBinding.cityOfBirthView.requestEditTextFocus()
        analyticsManager.sendEvent(AnalyticsEvents.PlaceOfBirthScreenView())
    }

    /**
     * Only acts when the details carry a nationality; a null selection falls back to
     * Country(nationality), so a previous choice is kept and otherwise the nationality is shown.
     */
    private fun onCountrySelected() {
        stocksPersonalDetails.nationality?.let {
            selectedCountry = selectedCountry ?: Country(it)
            selectedCountry?.let { country ->
                viewBinder.selectedCountryIcon = country.getIcon(this)
                viewBinder.selectedCountry = country.getDisplayName()
            }
        }
    }

    private fun onSelectCountry() {
        placeOfBirthSelectionResult.launch(
            CountrySelectionActivity.newIntent(
                context = this,
                hint = getString(R.string.onboarding_personal_information_place_of_birth_search_placeholder),
                countries = ArrayList(countriesOfBirth)
            )
        )
    }

    // Receives the country picked in CountrySelectionActivity
    private val placeOfBirthSelectionResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Null when the result has no extra under this key; onCountrySelected then falls
                // back to the nationality default.
                selectedCountry = result.data?.getParcelableExtra("EXTRA_SELECTED_COUNTRY")
                onCountrySelected()
            }
        }

    /**
     * Retrying from the error alert calls this method again, which launches a fresh coroutine and
     * resubmits the whole request.
     */
    fun onNextClick() {
        manageCoroutine {
            viewBinder.buttonLoading = true
            try {
                // This local shadows the injected stepModel field and holds the server's next step
                // description.
                val stepModel = stepModel.submitPersonalDetails(
                    stocksPersonalDetails.copy(
                        cityOfBirth = viewBinding.cityOfBirthView.viewBinder?.value,
                        countryOfBirth = selectedCountry?.countryCode
                    )
                )
                nextStep(stepModel)
            } catch (error: HttpError) {
                viewBinder.buttonLoading = false
                // The button's loading state is cleared before the alert so the user can act on
                // the screen if they dismiss it without retrying.
                if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                    onNextClick()
                }
            }
        }
    }

    private fun onTextChange(text: String) {
        // Next is shown only while the city field holds at least one character; an empty string
        // hides it.
        viewBinder.showNext = text.isNotEmpty()
    }

    /**
     * A retry here repeats only the session update and navigation, not the submission, which has
     * already succeeded.
     */
    private fun nextStep(stepModel: StepDescription<PersonalDetails, NoConfig>) {
        manageCoroutine {
            try {
                val data = stepModel.data
                if (data != null) {
                    // Session name and email are stored only when the step carries data;
                    // navigation still goes ahead when it is null.
                    userSessionStorage.setUserName(data.firstName)
                    userSessionStorage.setUserEmail(data.email)
                    analyticsManager.sendUserAttribute(StepDescriptionEvent(data.email))
                    analyticsManager.sendUserAttribute(UserFirstNameAttribute(data.firstName))
                }
                onboardingCoordinator.navigateTo(stepModel, this@PlaceOfBirthActivity)
                // RESULT_OK tells the launching screen that this step completed before the
                // activity closes.
                setResult(Activity.RESULT_OK)
                finish()
            } catch (error: HttpError) {
                if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                    nextStep(stepModel)
                }
            }
        }
    }

    /**
     * Plays the reverse of the slide pair set in onCreate, so the screen exits the way it entered.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }
}
