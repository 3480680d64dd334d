/*
 * Runs the place-of-birth screen of the onboarding KYC flow. The user types a city, picks a
 * country on a separate picker screen, and submits both. onCreate wires an OnboardingCityViewModel
 * whose two lambdas open the picker and submit the form, then listens to birthLocationStepHandler,
 * whose StepResult supplies the picker options and a preset country. selectedCountry is written by
 * the saved bundle, the picker result and the StepResult, and bindCountry follows each write to
 * refresh the row. Submitting goes through stepModel.process and then
 * onboardingCoordinator.navigateTo, and each offers a retry alert on HttpError.
 */
package com.tormetor.android.stocks.onboarding.kyc.birthlocation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.onboarding3.getParcelableCompat
import app.databinding.OnboardingFormBinding
import app.analytics.events.OnboardingBirthPlace
import app.onboarding4.OnboardingCityViewModel
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.showAlert
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.ErrorResult
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.OnboardingStep
import com.tormetor.android.stocks.onboarding.StepContentEvent
import com.tormetor.android.stocks.onboarding.StepResult
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler
import com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
import com.tormetor.android.stocks.onboarding.sdk.domain.NoConfig
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation.BirthLocationDetails
import com.tormetor.android.stocks.onboarding.sdk.domain.step.birthLocation.BirthLocationDetailsConfig
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding
import com.tormetor.android.stocks.domain.model.onboarding.CountryFlags
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import com.tormetor.android.stocks.BR
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class BirthLocationActivity : BaseActivity(24) {

    /**
     * Its ordinal marks the active segment of the form's own progress bar, set in onCreate.
     */
    val step = OnboardingStep.KYC

    lateinit var onboardingCoordinator: OnboardingCoordinator
    lateinit var viewBinder: OnboardingCityViewModel
    lateinit var viewBinding: OnboardingFormBinding
    lateinit var stepModel: BirthLocationStep

    lateinit var progressStepHandler: ProgressStepHandler
    lateinit var analyticsManager: AnalyticsManager

    lateinit var birthLocationStepHandler: BirthLocationStepHandler
    /**
     * Null until it is restored, picked or set by a StepResult; while it is null or has no country
     * code, submitting does nothing.
     */
    var selectedCountry: Country? = null
    /**
     * Stays null until the first StepResult, so taps on the country row do nothing before then.
     */
    var stepDescription: StepDescription<*, *>? = null

    /**
     * Registered while the activity is constructed, as the result API requires it to be registered
     * before the activity starts.
     */
    val countrySelectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val country =
                result.data?.getParcelableExtra<Country>(CountrySelectionActivity.RESULT_SELECTED_COUNTRY)
            // A cancelled picker or a missing extra leaves the current country and row unchanged.
            if (country != null) {
                selectedCountry = country
                bindCountry()
            }
        }

    companion object {
        /** Opens this step's screen. */
        fun createIntent(context: Context): Intent = Intent(context, BirthLocationActivity::class.java)

        /**
         * Bundle key for selectedCountry, written in onSaveInstanceState and read back in
         * onCreate.
         */
        private const val EXTRA_COUNTRY_ID = "selected_country"
    }

    /**
     * Plays the reverse of the enter animation set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        // Restored before the first bindCountry below so the row shows the kept country, but a
        // later StepResult still overwrites it.
        savedInstanceState?.let {
            @Suppress("DEPRECATION")
            selectedCountry = it.getParcelableCompat(EXTRA_COUNTRY_ID, Country::class.java)
        }
        // The country row's action, then the submit button's (the binding's spinner).
        viewBinder = OnboardingCityViewModel(
            {
                // The picker opens only once a StepResult has supplied a config with a non-null
                // countriesOfBirth list; otherwise the tap does nothing.
                stepDescription?.config?.let { it as BirthLocationDetailsConfig }
                    ?.countriesOfBirth?.let {
                        countrySelectionLauncher.launch(
                            CountrySelectionActivity.createIntent(
                                this,
                                getString(R.string.onboarding_personal_information_place_of_birth_search_placeholder),
                                ArrayList(it),
                                false
                            )
                        )
                    }
                // The lambda yields Unit whichever branch runs.
                Unit
            },
            { onNextClick() }
        ).apply {
            setTitle(getString(R.string.onboarding_personal_information_place_of_birth_title))
            setStepProgress(OnboardingProgressObservable().apply {
                setActiveSteps(step.ordinal)
            })

            // Text
            setCityEditTextViewBinder(EditTextBinding(
                onTextChanged = { s ->
                    setShowNext(s.isNotEmpty())
                }
            ).apply {
                // The onTextChanged above shows Next only for non-empty text. Typing "A" shows it
                // and clearing the field hides it. The country is not checked here; onNextClick
                // does that.
                hint = getString(R.string.onboarding_personal_information_place_of_birth_city_placeholder)
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            })
        }
        // Sets viewBinder as the layout's viewModel variable, so viewBinder must be built before
        // this call.
        viewBinding = setDataBindingContentView(this, R.layout.activity_place_of_birth) {
            setVariable(BR.viewModel, viewBinder)
        }
        setSystemBarsStyle(this, viewBinding.root, true)
        // Shows the restored country, or clears the row when there is none.
        bindCountry()
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Places the toolbar progress at the personal-details stage, at 85 percent.
        progressStepHandler.setupProgressToolbar(
            toolbar = viewBinding.toolbar, newStep = ProgressStep.PERSONAL_DETAILS,
            currentPercent = 85
        )
        viewBinding.inputField.focusInput()
        analyticsManager.setScreenListener(OnboardingBirthPlace())

        birthLocationStepHandler.apply {
            // Each branch touches viewBinder or viewBinding, so this callback must stay after both
            // are set.
            onStateChanged = { stepDescriptionEvent ->
                when (stepDescriptionEvent) {
                    is StepContentEvent -> viewBinder.setLoading(stepDescriptionEvent.isLoading)
                    is ErrorResult -> lifecycleScope.launch {
                        // Retry calls fetchStep again, cancel closes the screen, and any other
                        // result leaves the screen as it is. Like every coroutine launched here,
                        // the job is tracked by jobIdlingResource.
                        when (showAlert(
                            stepDescriptionEvent.httpError, AlertStyle.Retry
                        )) {
                            AlertResult.ACTION -> fetchStep()
                            AlertResult.CANCEL -> finish()
                            else -> Unit
                        }
                    }.also { jobIdlingResource.track(it) }
                    is StepResult -> {
                        // The screen's own, which the country row's picker reads (the handler keeps its own too).
                        this@BirthLocationActivity.stepDescription = stepDescriptionEvent.stepDescription
                        // With no earlier step to go back to, the up arrow becomes a close icon.
                        if (!hasPreviousStep()) {
                            viewBinding.toolbar.navigationIcon =
                                ContextCompat.getDrawable(this@BirthLocationActivity, R.drawable.ic_close)
                        }
                        // Takes the country of birth already on the step data, or falls back to
                        // the code NL; either replaces any restored or picked country.
                        selectedCountry = stepDescription?.data?.let {
                            it as BirthLocationDetails
                        }?.countryOfBirth?.let {
                            Country(it)
                        } ?: Country("NL")

                        bindCountry()
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A null country is stored as null and reads back as null in onCreate.
        outState.putParcelable(EXTRA_COUNTRY_ID, selectedCountry)
    }

    /**
     * Runs in its own coroutine, so navigation errors are handled here and not by onNextClick's
     * catch. The finish broadcast is sent only after navigateTo returns, and Retry calls nextStep
     * again with the same description.
     */
    private fun nextStep(stepDescription: StepDescription<*, *>) {
        lifecycleScope.launch {
            try {
                onboardingCoordinator.navigateTo(stepDescription, this@BirthLocationActivity, "")
                sendFinishOnboardingBroadcast()
            } catch (exception: HttpError) {
                when (showAlert(
                    exception, AlertStyle.Retry
                )) {
                    AlertResult.ACTION -> nextStep(stepDescription)
                    else -> Unit
                }
            }
        }.also { jobIdlingResource.track(it) }
    }

    /**
     * Each retry launches a fresh coroutine rather than running inside the failed one.
     */
    private fun onNextClick() {
        lifecycleScope.launch {
            try {
                // Returns quietly when the city binder or its value is null, when no country is
                // selected, or when the country has no code. For example, a selected Country whose
                // countryCode is null submits nothing, and the button never starts loading.
                val inputDetails = BirthLocationDetails(
                    cityOfBirth = viewBinder.getCityEditTextViewBinder()?.value ?: return@launch,
                    countryOfBirth = (selectedCountry ?: return@launch).countryCode ?: return@launch
                )
                // The spinner is reset only in the catch below; on success it stays on while
                // navigation runs.
                viewBinder.setButtonLoading(true)
                val result = stepModel.process(data = inputDetails)
                nextStep(result)
            } catch (exception: HttpError) {
                viewBinder.setButtonLoading(false)

                when (showAlert(
                    exception,
                    AlertStyle.Retry
                )) {
                    AlertResult.ACTION -> onNextClick()
                    else -> Unit
                }
            }
        }.also { jobIdlingResource.track(it) }
    }

    /**
     * Refreshes the flag and name from selectedCountry. With no country, or a country without a
     * code, the icon is cleared, and with no country the name is cleared too.
     */
    fun bindCountry() {
        viewBinder.apply {
            setSelectedCountryIcon(this@BirthLocationActivity.selectedCountry?.countryCode?.let {
                CountryFlags.drawable(this@BirthLocationActivity,
                    it
                )
            })
            setSelectedCountry(this@BirthLocationActivity.selectedCountry?.getLocalizedName())
        }

    }
}
