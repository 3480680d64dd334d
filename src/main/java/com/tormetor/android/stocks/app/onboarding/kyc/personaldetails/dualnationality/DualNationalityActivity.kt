/*
 * A KYC onboarding screen asks whether the user holds a second nationality and then moves on to
 * the username step. The launching intent supplies the personal details and two string lists,
 * which are passed on unchanged. Yes opens a country picker and No clears any selection. Both
 * paths end in the question animator, whose completion callback starts the next activity with a
 * copy of the details that carries the chosen country code. Each answer disables the buttons, and
 * onStart enables them again.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.dualnationality

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import extensions.getStringListOrLog
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import contract.StartActivityForResultContract
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import screen.OnboardingScreen
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.username.UsernameActivity
import com.tormetor.android.stocks.domain.model.onboarding.Country
import com.tormetor.android.stocks.domain.model.onboarding.StocksPersonalDetails
import databinding.ActivityBinding
import question.QuestionAnimator
import question.ViewBinder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import javax.inject.Inject

@OnboardingScreen
class DualNationalityActivity : StocksActivity() {

    override val onboardingStep = OnboardingStep.KYC

    /**
     * Both lists are read from the intent on first use, with the keys that newIntent writes.
     */
    private val nationalities by lazy { intent.getStringListOrLog(EXTRA_NATIONALITIES) }
    private val countriesOfBirth by lazy { intent.getStringListOrLog(EXTRA_COUNTRIES_BIRTH) }

    /**
     * The animator is built lazily, so viewBinder and viewBinding must already be assigned in
     * onCreate before any click reaches it.
     */
    private val questionAnimation by lazy {
        QuestionAnimator(this, viewBinder, viewBinding) {
            startNextActivity()
        }
    }
    /**
     * The cast assumes newIntent supplied the extra; without it, first access throws.
     */
    private val stocksPersonalDetails by lazy {
        intent.getSerializableExtra(EXTRA_PERSONAL_DETAILS) as StocksPersonalDetails
    }
    /**
     * Holds the picked second nationality; null means none, and startNextActivity reads it.
     */
    private var selectedCountry: Country? = null
    /**
     * Results from the picker are routed here; the launcher is registered at construction, before
     * the activity starts.
     */
    private val secondNationalityLauncher = registerForActivityResult(
        StartActivityForResultContract()
    ) { result -> onSecondNationalityResult(result) }

    internal fun onNoButtonClick() {
        // Disabling first stops a second answer while the animation runs.
        viewBinder.setAreButtonsEnabled(false)
        // Answering no resets selectedCountry and passes a null country, so countryCode is
        // cleared in the copied details.
        selectedCountry = null
        questionAnimation.animate(true, null)
    }

    internal fun onYesButtonClick() {
        viewBinder.setAreButtonsEnabled(false)
        val userNationality = stocksPersonalDetails.nationality
        // The picker omits the user's first nationality: with [A, B, C] and nationality B, it
        // shows [A, C].
        val nationalities = if (userNationality != null) {
            nationalities.minus(userNationality)
        } else {
            this.nationalities
        }
        val message = getString(
            R.string.onboarding_personal_information_dual_nationality_search_placeholder
        )
        secondNationalityLauncher.launch(
            CountrySelectionActivity.newIntent(
                context = this,
                message = message,
                nationalities = ArrayList(nationalities),
                isFromDualNationalityFlow = true
            )
        )
    }

    // Only a confirmed selection with a country continues to the next question
    private fun onSecondNationalityResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        // The extra key must match the one the picker writes; on a missing result the buttons stay
        // disabled until onStart runs again.
        val country = result.data?.getParcelableExtra<Country>("EXTRA_SELECTED_COUNTRY") ?: return
        selectedCountry = country
        questionAnimation.animate(true, country)
    }

    /**
     * The 500 ms default lets the animation settle; lifecycleScope cancels the launch if the
     * activity is destroyed first.
     */
    private fun startNextActivity(delay: Long = 500L) {
        jobIdlingResource.track(lifecycleScope.launch {
            delay(timeMillis = delay)
            // countryCode becomes the picked country's code, or null after No.
            startActivity(
                UsernameActivity.newIntent(
                    context = this@DualNationalityActivity,
                    stocksPersonalDetails = stocksPersonalDetails.copy(
                        countryCode = selectedCountry?.countryCode
                    ),
                    nationalities = nationalities,
                    countriesOfBirth = countriesOfBirth
                )
            )
        })
    }

    override fun finish() {
        super.finish()
        // This reverses the enter transition set in onCreate, so going back slides the other way.
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forward entry slides in from the right.
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        viewBinder = ViewBinder(
            onYesButtonClick = ::onYesButtonClick,
            onNoButtonClick = ::onNoButtonClick
        ).apply {
            setStepProgress(
                value = StepProgress().apply {
                    // The active step count is the KYC step's position in OnboardingStep.
                    setActiveSteps(onboardingStep.ordinal)
                }
            )
            setSubtitle(getString(R.string.onboarding_personal_information_dual_nationality_subtitle))
            setAnswer(getString(R.string.onboarding_personal_information_dual_nationality_empty_answer))
        }
        // The binding is created after the binder is configured, so the layout starts with the
        // subtitle, empty answer and progress already set.
        viewBinding = this.setDataBindingContentView(R.layout.activity_question_kyc) {
            setViewBinder(this@DualNationalityActivity.viewBinder)
        }

        setSystemBarsStyle(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Sent on every onCreate, including after recreation.
        analyticsManager.sendEvent(AnalyticsEvents.DualNationalityViewed())
    }

    override fun onStart() {
        super.onStart()
        // Re-enables the answers whenever the screen returns, e.g. after the picker closes.
        viewBinder.setAreButtonsEnabled(true)
    }

    lateinit var viewBinding: ActivityBinding
    lateinit var viewBinder: ViewBinder
    @Inject lateinit var analyticsManager: AnalyticsManager

    companion object {

        /**
         * Lists are copied into ArrayList because putExtra accepts that Serializable type, not a
         * plain List.
         */
        private const val EXTRA_PERSONAL_DETAILS = "EXTRA_PERSONAL_DETAILS"
        private const val EXTRA_NATIONALITIES = "EXTRA_NATIONALITIES"
        private const val EXTRA_COUNTRIES_BIRTH = "EXTRA_COUNTRIES_BIRTH"

        fun newIntent(
            context: Context,
            stocksPersonalDetails: StocksPersonalDetails,
            nationalities: List<String>,
            countriesOfBirth: List<String>
        ) = Intent(context, DualNationalityActivity::class.java)
            .putExtra(EXTRA_PERSONAL_DETAILS, stocksPersonalDetails)
            .putExtra(EXTRA_NATIONALITIES, ArrayList(nationalities))
            .putExtra(EXTRA_COUNTRIES_BIRTH, ArrayList(countriesOfBirth))

    }
}
