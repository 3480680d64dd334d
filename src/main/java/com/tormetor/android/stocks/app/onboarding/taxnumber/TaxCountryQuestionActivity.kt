/*
 * Runs a yes/no onboarding question about whether the user has a second tax country, and gives the
 * answer to the caller as the activity result. The first Yes loads the country list from the step
 * model, keeps it in countries, and opens the country picker. A picked country is animated into
 * the question, which then asks for confirmation. After a pick, Yes returns RESULT_OK with the
 * country under "secondary_tax_country" and No reopens the picker. No before any pick returns
 * result code 2.
 */
package com.tormetor.android.stocks.app.onboarding.taxnumber

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.evernote.android.state.State
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
import com.tormetor.android.stocks.domain.model.onboarding.Country
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import screens.OnboardingScreen
import databinding.ActivityBinding
import question.QuestionAnimator
import question.ViewBinder
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import steps.StepModel

@OnboardingScreen
internal class TaxCountryQuestionActivity : StocksActivity() {

    companion object {
        fun newIntent(
            context: Context
        ): Intent = Intent(context, TaxCountryQuestionActivity::class.java)
    }

    lateinit var analyticsManager: AnalyticsManager

    lateinit var stepModel: StepModel

    override val onboardingStep = OnboardingStep.SECONDARY_TAX_NUMBER

    @State
    var selectedCountry: Country? = null

    var countries: List<String>? = null

    lateinit var viewBinding: ActivityBinding

    lateinit var viewBinder: ViewBinder

    /**
     * Lazy because QuestionAnimator needs viewBinder and viewBinding when it is built, and
     * onCreate sets both first.
     */
    private val questionAnimation by lazy {
        QuestionAnimator(this, viewBinder, viewBinding, onAnimationEnd = {})
    }

    /**
     * Registered in a field initializer so registration happens before the activity starts.
     * Loading is cleared on every return; a cancelled pick leaves any earlier selection unchanged.
     */
    private val countryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            viewBinder.setLoading(false)
            if (result.resultCode == Activity.RESULT_OK) {
                // A result without the extra sets selectedCountry back to null, which sends Yes
                // and No back to their first-question behaviour.
                selectedCountry = result.data?.getParcelableExtra<Country>("EXTRA_SELECTED_COUNTRY")
                questionAnimation.animate(country = selectedCountry)
                viewBinder.setSubtitle(
                    getString(R.string.onboarding_second_tax_number_confirmation_question)
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // The Yes and No callbacks are bound here, and the progress widget receives this step's
        // ordinal in OnboardingStep.
        viewBinder = ViewBinder(::onYesButtonClick, ::onNoButtonClick).apply {
            val stepProgress = StepProgress()
            stepProgress.setActiveSteps(onboardingStep.ordinal)
            setStepProgress(stepProgress)
        }

        // The layout gets the same ViewBinder instance, so the calls below update the shown views.
        viewBinding = setDataBindingContentView(R.layout.activity_question_kyc) {
            this.viewBinder = this@TaxCountryQuestionActivity.viewBinder
        }

        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        viewBinder.setSubtitle(getString(R.string.onboarding_second_tax_number_prompt_question))
        viewBinder.setAnswer(getString(R.string.onboarding_second_tax_number_prompt_message))

        analyticsManager.sendEvent(AnalyticsEvents.TaxCountryScreenShown())
    }

    /**
     * The exit slide is set after super.finish so it reverses the entry transition from onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    /**
     * Runs again on return from the country picker, which re-enables the buttons that
     * openCountryList disabled.
     */
    override fun onStart() {
        super.onStart()
        viewBinder.setAreButtonsEnabled(true)
    }

    /**
     * Before a pick, No means there is no second tax country; after a pick, No rejects that
     * country and reopens the list.
     */
    private fun onNoButtonClick() {
        if (selectedCountry == null) {
            viewBinder.setAreButtonsEnabled(false)
            analyticsManager.sendEvent(AnalyticsEvents.TaxCountryAnswer(false))
            // Custom result code: the user has no secondary tax country
            setResult(2)
            finish()
            // Zero animations replace the slide set in finish(), so this path closes without a
            // transition.
            overridePendingTransition(0, 0)
        } else {
            openCountryList()
        }
    }

    /**
     * Before a pick, Yes opens the picker; after a pick, Yes confirms the choice and returns the
     * country.
     */
    private fun onYesButtonClick() {
        if (selectedCountry == null) {
            openCountryList()
            analyticsManager.sendEvent(AnalyticsEvents.TaxCountryAnswer(true))
        } else {
            setResult(
                Activity.RESULT_OK,
                Intent().also {
                    it.putExtra(
                        "secondary_tax_country",
                        selectedCountry
                    )
                }
            )
            finish()
        }
    }

    private fun openCountryList() {
        // Disabled so repeated taps can't start a second fetch or picker; onStart or the error
        // branch enables them again.
        viewBinder.setAreButtonsEnabled(false)

        // The list is requested only while the cache is empty; later opens reuse it without a
        // network call.
        if (countries == null) {

            viewBinder.setLoading(true)

            manageCoroutine {
                try {
                    // Cached before launching, so a reopen after a pick or a retry skips the
                    // request.
                    countries = stepModel.getSecondaryTaxNumberCountries()

                    countryLauncher.launch(
                        CountrySelectionActivity.newIntent(
                            context = this@TaxCountryQuestionActivity,
                            title = getString(R.string.onboarding_second_tax_number_search_placeholder),
                            countries = countries ?: listOf()
                        )
                    )
                } catch (error: HttpError) {
                    // This error code gets a plain alert instead of Retry. Choosing the alert's
                    // action reruns onYesButtonClick, which fetches again while nothing is
                    // selected; any other choice only re-enables the buttons.
                    if (showErrorAlert(
                            error = error,
                            alertStyle = if (error.errorCode == "BOS_002") {
                                AlertStyle.Simple()
                            } else {
                                AlertStyle.Retry
                            }
                        ) == AlertAction.ACTION
                    ) {
                        onYesButtonClick()
                    } else {
                        viewBinder.setAreButtonsEnabled(true)
                    }
                } finally {
                    // Runs on success, on error and on coroutine cancellation alike, so the
                    // spinner never stays on.
                    viewBinder.setLoading(false)
                }
            }
        } else {
            // The cached list is copied into a new ArrayList for the intent.
            countryLauncher.launch(
                CountrySelectionActivity.newIntent(
                    context = this@TaxCountryQuestionActivity,
                    title = getString(R.string.onboarding_second_tax_number_search_placeholder),
                    countries = ArrayList<String>(countries ?: listOf())
                )
            )
        }
    }
}
