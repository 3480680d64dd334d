/*
 * Shows a yes/no onboarding question asking whether the user's nationality matches their country
 * of residence. It then forwards the personal details, with the chosen nationality, to the
 * dual-nationality step. Launch arguments arrive as intent extras built by newIntent and are read
 * lazily. Yes picks the residence country; No opens a country picker, whose result comes back
 * through countrySelectionLauncher. Either path runs the question animation, whose onNextStep
 * callback calls startNextActivity; that method copies the details with the nationality code and
 * starts the next screen after a delay.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.nationality

import android.content.Context
import android.content.Intent
import android.os.Bundle
import extensions.getStringListOrLog
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import contracts.StartActivityForResultContract
import com.evernote.android.state.State
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.dualnationality.DualNationalityActivity
import com.tormetor.android.stocks.domain.model.onboarding.Country
import com.tormetor.android.stocks.domain.model.onboarding.StocksPersonalDetails
import annotations.OnboardingScreen
import databinding.ActivityBinding
import question.QuestionAnimator
import question.ViewBinder
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import kotlinx.coroutines.delay
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

@OnboardingScreen
class NationalityActivity : StocksActivity() {

    companion object {
        private const val EXTRA_PERSONAL_DETAILS = "EXTRA_PERSONAL_DETAILS"
        private const val EXTRA_NATIONALITIES = "EXTRA_NATIONALITIES"
        private const val EXTRA_COUNTRIES_BIRTH = "EXTRA_COUNTRIES_BIRTH"

        /**
         * The lists are wrapped in ArrayList so they go through putExtra's Serializable overload.
         * The details object must also be Serializable, because it is read back with
         * getSerializableExtra and a cast.
         */
        fun newIntent(
            context: Context,
            stocksPersonalDetails: StocksPersonalDetails,
            nationalities: List<String>,
            countriesOfBirth: List<String>,
        ): Intent =
            Intent(context, NationalityActivity::class.java).apply {
                putExtra(EXTRA_PERSONAL_DETAILS, stocksPersonalDetails)
                putExtra(EXTRA_NATIONALITIES, ArrayList(nationalities))
                putExtra(EXTRA_COUNTRIES_BIRTH, ArrayList(countriesOfBirth))
            }
    }

    override val onboardingStep: OnboardingStep = OnboardingStep.KYC

    /**
     * Must be assigned before onCreate runs, because onCreate sends the screen-viewed event
     * through it.
     */
    lateinit var analyticsManager: AnalyticsManager

    @State
    var selectedNationality: Country? = null

    @State
    var selectionMade: Boolean = false

    /**
     * The nationalities list supplies the picker's country codes. Both lists are forwarded
     * unchanged to the next screen.
     */
    private val nationalities: List<String> by lazy {
        intent.getStringListOrLog(EXTRA_NATIONALITIES)
    }

    private val countriesOfBirth: List<String> by lazy {
        intent.getStringListOrLog(EXTRA_COUNTRIES_BIRTH)
    }

    private val stocksPersonalDetails: StocksPersonalDetails by lazy {
        intent.getSerializableExtra(EXTRA_PERSONAL_DETAILS) as StocksPersonalDetails
    }

    /**
     * Both are assigned in onCreate. questionAnimation is lazy, so it captures them only after
     * that assignment.
     */
    lateinit var viewBinder: ViewBinder
    lateinit var viewBinding: ActivityBinding

    private val questionAnimation: QuestionAnimator by lazy {
        QuestionAnimator(
            activity = this,
            viewBinder = viewBinder,
            viewBinding = viewBinding,
            onNextStep = { startNextActivity() },
        )
    }

    /**
     * Registered as a property initializer so that it exists before the activity starts, as the
     * result API requires. A cancelled picker leaves the stored nationality unchanged.
     */
    private val countrySelectionLauncher = registerForActivityResult(StartActivityForResultContract()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A null result is still stored and animated; startNextActivity then falls back to the
            // residence country.
            val selectedCountry: Country? = result.data?.getParcelableExtra("EXTRA_SELECTED_COUNTRY")
            selectedNationality = selectedCountry
            questionAnimation.animate(selectedCountry = selectedCountry)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This forward transition pairs with the reverse transition applied in finish.
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        // The non-null assertion makes a details object without a country of residence throw here.
        val countryOfResidence = Country(stocksPersonalDetails.countryOfResidence!!)
        viewBinder = ViewBinder(
            onYesClick = ::onYesButtonClick,
            onNoClick = ::onNoButtonClick,
        ).apply {
            stepProgress = StepProgress().apply {
                // The active-step count comes from the enum position; for example, an ordinal of 3
                // marks three steps as active.
                activeSteps = onboardingStep.ordinal
            }
            answer = countryOfResidence.displayName
            subtitle = getString(R.string.onboarding_personal_information_nationality_subtitle)
            countryIcon = countryOfResidence.getIcon(this@NationalityActivity)
        }
        viewBinding = setDataBindingContentView(R.layout.activity_question_kyc) {
            this.viewBinder = this@NationalityActivity.viewBinder
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)
        analyticsManager.sendEvent(AnalyticsEvents.NationalityScreenViewed())
    }

    override fun onStart() {
        super.onStart()
        // The buttons are disabled on click in [onYesButtonClick] and [onNoButtonClick].
        // This enables them again when the activity is shown again.
        viewBinder.areButtonsEnabled = true
    }

    private fun onNoButtonClick() {
        // Disabling the buttons first stops a double tap from launching two pickers. onStart
        // re-enables them when the screen is shown again.
        viewBinder.areButtonsEnabled = false
        val title = getString(R.string.onboarding_personal_information_nationality_search_placeholder)
        countrySelectionLauncher.launch(
            CountrySelectionActivity.newIntent(
                context = this@NationalityActivity,
                title = title,
                isNationalitySelection = true,
                countryCodes = ArrayList(nationalities),
            ),
        )
    }

    private fun onYesButtonClick() {
        viewBinder.areButtonsEnabled = false
        val countryOfResidence = Country(stocksPersonalDetails.countryOfResidence!!)
        // The first Yes tap plays the answer animation, which then continues via onNextStep. When
        // a nationality is already stored, for example after returning from the picker or from the
        // next screen, the animation is skipped and the next screen opens with no delay.
        if (selectedNationality == null) {
            selectedNationality = countryOfResidence
            questionAnimation.animate(selectedCountry = countryOfResidence)
        } else {
            selectedNationality = countryOfResidence
            startNextActivity(animationDelay = 0L)
        }
    }

    /**
     * The default 500 ms delay lets the animation settle before the next screen opens.
     * selectionMade is set before the delayed launch so that it is part of the saved state.
     */
    private fun startNextActivity(animationDelay: Long = 500L) {
        selectionMade = true
        val countryOfResidence = Country(stocksPersonalDetails.countryOfResidence!!)
        // For example, residence DE with no picked nationality gives DE's code, while a picked FR
        // gives FR's code. All other fields are copied unchanged.
        val updatedDetails = stocksPersonalDetails.copy(
            nationality = (selectedNationality ?: countryOfResidence).countryCode,
        )
        manageCoroutine {
            delay(animationDelay)
            startActivity(
                DualNationalityActivity.newIntent(
                    context = this@NationalityActivity,
                    stocksPersonalDetails = updatedDetails,
                    nationalities = nationalities,
                    countriesOfBirth = countriesOfBirth,
                ),
            )
        }
    }
}
