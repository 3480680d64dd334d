/*
 * Asks during onboarding whether the user has a second tax country and returns the answer to the
 * calling activity. "Yes" opens a country picker, loading tax countries from the SDK step
 * repository on first use, and a picked country comes back as a RESULT_OK extra. "No" finishes
 * with result code 2. A selectedCountry restored from saved state swaps the buttons' roles. The
 * buttons are disabled while a flow runs and enabled again on start, on picker cancel or when an
 * error alert is dismissed.
 */
package com.tormetor.android.stocks.onboarding.taxnumber

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.portfolio.overview.IntentFactory
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryHiltBase
import com.tormetor.android.stocks.onboarding.sdk.domain.step.taxNumber.TaxNumberStep as TaxNumberSdkStep
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import app.onboarding3.getParcelableCompat
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OnboardingStepBaseBinding
import app.analytics.events.OnboardingTaxNumber2
import app.analytics.events.OnboardingTaxNumberAnswerEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import onboarding.state.OnboardingStepState
import onboarding.state.ReminderSetupAnimationHolder
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
internal class TaxCountryQuestionActivity : ProofOfIdReminderSummaryHiltBase(5) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var viewBinder: OnboardingStepState
    private lateinit var viewBinding: OnboardingStepBaseBinding
    @Inject
    lateinit var stepModel: TaxNumberStep
    @Inject
    lateinit var progressStepHandler: ProgressStepHandler

    private val onboardingStep = OnboardingStep.SECONDARY_TAX_NUMBER
    /**
     * Restored in onCreate and written in onSaveInstanceState. When it is non-null, "yes" returns
     * it at once and "no" reopens the picker.
     */
    private var selectedCountry: Country? = null

    /**
     * Holds the tax countries once fetched. While it is null, opening the picker fetches over the
     * network, and a failed fetch leaves it null so a retry fetches again.
     */
    private var countryList: List<Country>? = null

    private val questionAnimation by lazy { ReminderSetupAnimationHolder(this, viewBinder, viewBinding) {} }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches the started state.
     */
    private val countryListLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Cancelling the picker enables the buttons again after openCountryList disabled
                // them, so the user can answer again.
                Activity.RESULT_CANCELED -> viewBinder.setAreButtonsEnabled(true)
                Activity.RESULT_OK -> {
                    // The lambda parameter shadows the field and is only forwarded to this
                    // activity's caller. If the extra is missing, no result is set and finish
                    // leaves Android's default canceled result.
                    result.data?.getParcelableExtra<Country>(CountrySelectionActivity.RESULT_SELECTED_COUNTRY)?.let { selectedCountry ->
                        val returnIntent = Intent().apply {
                            putExtra(SECONDARY_TAX_COUNTY_KEY, selectedCountry)
                        }
                        setResult(Activity.RESULT_OK, returnIntent)
                    }
                    finish()
                }
            }
        }

    /**
     * Every close plays the reverse slide; the "no" path then replaces it with no animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on a fresh start, so both buttons take their default meaning.
        selectedCountry = savedInstanceState?.getParcelableCompat(
            SELECTED_COUNTRY,
            Country::class.java
        )
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        // The two button callbacks go into the state object, and the progress bar marks the active
        // step by the enum's ordinal.
        viewBinder = OnboardingStepState(::onYesButtonClick, ::onNoButtonClick, false).apply {
            setStepProgress(OnboardingProgressObservable().also {
                it.setActiveSteps(onboardingStep.ordinal)
            })
        }
        viewBinding = setDataBindingContentView(R.layout.activity_onboarding_question_kyc) {
            setVariable(BR.viewModel, viewBinder)
        }
        with(viewBinding) {
            setSystemBarsStyle(root, true)
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        with (viewBinder) {
            setSubtitle(getString(R.string.onboarding_second_tax_number_prompt_question))
            setAnswer(getString(R.string.onboarding_second_tax_number_prompt_message))
        }

        // Reports the question screen to analytics when it is created.
        analyticsManager.setScreenListener(OnboardingTaxNumber2())

        // Shows this screen at 90 progress within the proof-of-ID step.
        progressStepHandler.setupProgressToolbar(
            viewBinding.toolbar,
            ProgressStep.PROOF_OF_ID,
            ONBOARDING_TAX_NUMBER_PROGRESS
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SELECTED_COUNTRY, selectedCountry)
    }

    override fun onStart() {
        super.onStart()
        // Enables the buttons each time the screen becomes visible, including on return from the
        // picker.
        viewBinder.setAreButtonsEnabled(true)
    }

    private fun onYesButtonClick() {
        if (selectedCountry == null) {
            openCountryList()
            analyticsManager.setScreenListener(OnboardingTaxNumberAnswerEvent(true))
        } else {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(SECONDARY_TAX_COUNTY_KEY, selectedCountry)
            })
            finish()
        }
    }

    private fun onNoButtonClick() {
        if (selectedCountry == null) {
            viewBinder.setAreButtonsEnabled(false)
            analyticsManager.setScreenListener(OnboardingTaxNumberAnswerEvent(false))
            // Result code 2 tells the caller the user answered no; it differs from RESULT_OK (-1)
            // and RESULT_CANCELED (0).
            setResult(2)
            finish()
            // Calling this after finish replaces the slide animation set by the finish override
            // with none.
            overridePendingTransition(0, 0)
        } else {
            openCountryList()
        }
    }

    private fun openCountryList() {
        // Disabled until the picker returns or an error alert is dismissed, which blocks repeated
        // taps from starting more loads.
        viewBinder.setAreButtonsEnabled(false)

        if (countryList == null) {
            viewBinder.setLoading(true)
            lifecycleScope.launch {
                // The retry runs after the finally block has cleared the loading state, so the new
                // attempt starts from a clean loading state.
                var retry = false
                try {
                    // Each country from the repository is wrapped in Country, and the result is
                    // cached before the picker launches.
                    countryList = (stepModel.step as TaxNumberSdkStep).repository.getTaxNumberCountries().map { Country(it) }
                    val placeholder =
                        getString(R.string.onboarding_second_tax_number_search_placeholder)
                    countryListLauncher.launch(
                        IntentFactory.createCountrySelectionIntent(
                            this@TaxCountryQuestionActivity,
                            placeholder,
                            countryList.orEmpty().map { it.countryCode },
                            false
                        )
                    )
                } catch (throwable: HttpError) {
                    // The error code "BOS_002" gets a simple alert; any other HTTP error gets an
                    // alert that offers a retry.
                    val errorAlertStyle = if (
                        throwable.errorCode == "BOS_002"
                    ) {
                        AlertStyle.Simple()
                    } else {
                        AlertStyle.Retry
                    }
                    // Choosing the alert's action sets up a retry; any other result enables the
                    // buttons again.
                    if (showErrorAlert(throwable, errorAlertStyle) == AlertResult.ACTION) {
                        retry = true
                    } else {
                        viewBinder.setAreButtonsEnabled(true)
                    }
                } finally {
                    viewBinder.setLoading(false)
                }
                // With selectedCountry null this reopens the list, and because countryList is
                // still null it fetches again.
                if (retry) onYesButtonClick()
            }.also(jobIdlingResource::track)
        } else {
            val placeholder =
                getString(R.string.onboarding_second_tax_number_search_placeholder)
            // The cached path launches the picker at once, with no network call and no loading
            // state.
            val countries = countryList.orEmpty().map { it.countryCode }
            val selectCountryIntent = IntentFactory.createCountrySelectionIntent(
                this, placeholder, ArrayList(countries), false
            )
            countryListLauncher.launch(selectCountryIntent)
        }
    }

    companion object {
        fun createIntent(context: android.content.Context): Intent =
            Intent(context, TaxCountryQuestionActivity::class.java)

        private const val SELECTED_COUNTRY = "selected_country"
        /**
         * Key under which the chosen country is returned to the caller.
         */
        private const val SECONDARY_TAX_COUNTY_KEY = "secondary_tax_country"
        /**
         * Progress value shown in the toolbar for this screen.
         */
        private const val ONBOARDING_TAX_NUMBER_PROGRESS = 90
    }

}
