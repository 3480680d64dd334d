/*
 * Onboarding screen where the user picks female or male. A click updates the binder's checked
 * flags and then opens the date-of-birth screen with a copy of the personal details that carries
 * the chosen gender. Callers build the launch intent with newIntent. Its three extras are read
 * back lazily and passed on to the next screen, with only the gender changed. onCreate must run
 * before any click, since it creates the view binder that setGender writes to.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.gender

import android.content.Context
import android.content.Intent
import android.os.Bundle
import extensions.getStringListOrLog
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import com.tormetor.android.onboarding.domain.step.personalDetails.Gender
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.datebirth.DateBirthActivity
import com.tormetor.android.stocks.domain.model.onboarding.StocksPersonalDetails
import annotations.OnboardingScreen
import databinding.GenderActivityBinding
import java.util.ArrayList
import javax.inject.Inject
import binders.GenderViewBinder
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

@OnboardingScreen
internal class GenderActivity : StocksActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Read only on first access, which happens at a click. A missing or differently typed extra
     * makes this cast throw at that point.
     */
    private val stocksPersonalDetails: StocksPersonalDetails by lazy {
        intent.getSerializableExtra(EXTRA_PERSONAL_DETAILS) as StocksPersonalDetails
    }
    private val nationalities: List<String> by lazy {
        intent.getStringListOrLog(EXTRA_NATIONALITIES)
    }
    private val countriesOfBirth: List<String> by lazy {
        intent.getStringListOrLog(EXTRA_COUNTRIES_BIRTH)
    }

    private lateinit var viewBinding: GenderActivityBinding
    private lateinit var viewBinder: GenderViewBinder

    /**
     * Its ordinal is passed to the progress widget's setActiveSteps in onCreate.
     */
    private val step = OnboardingStep.KYC

    fun onFemaleButtonClick() {
        val gender = Gender.FEMALE
        setGender(gender)
        startNextActivity(gender)
    }

    fun onMaleButtonClick() {
        val gender = Gender.MALE
        setGender(gender)
        startNextActivity(gender)
    }

    /**
     * Applying the transition after super.finish() makes exits through finish play the reverse of
     * the entry slide set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    /**
     * Both flags are written so a previous choice is cleared when the other button is pressed.
     */
    private fun setGender(gender: Gender) {
        viewBinder.femaleChecked = (gender == Gender.FEMALE)
        viewBinder.maleChecked = (gender == Gender.MALE)
    }

    /**
     * Only gender is replaced in the copy; this screen's own details stay unchanged, so coming
     * back and choosing again starts from the same input.
     */
    private fun startNextActivity(gender: Gender) {
        startActivity(DateBirthActivity.newIntent(this, stocksPersonalDetails.copy(gender = gender), nationalities, countriesOfBirth))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // The male handler comes first and the female handler second, so this order must match
        // GenderViewBinder's constructor or the buttons' actions are swapped.
        viewBinder = GenderViewBinder(::onMaleButtonClick, ::onFemaleButtonClick).apply {
            stepProgress = StepProgress().apply { setActiveSteps(step.ordinal) }
        }

        // The binder is attached inside the setup block so the layout binds to it from the start.
        viewBinding = setDataBindingContentView<GenderActivityBinding>(R.layout.activity_onboarding_gender) {
            setViewBinder(viewBinder)
        }

        setSystemBarsStyle(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        analyticsManager.sendEvent(AnalyticsEvents.GenderScreenViewed())
    }

    companion object {
        const val EXTRA_PERSONAL_DETAILS = "EXTRA_PERSONAL_DETAILS"
        const val EXTRA_NATIONALITIES = "EXTRA_NATIONALITIES"
        const val EXTRA_COUNTRIES_BIRTH = "EXTRA_COUNTRIES_BIRTH"

        fun newIntent(context: Context, stocksPersonalDetails: StocksPersonalDetails, nationalities: List<String>, countriesOfBirth: List<String>) =
            Intent(context, GenderActivity::class.java)
                .putExtra(EXTRA_PERSONAL_DETAILS, stocksPersonalDetails)
                .putExtra(EXTRA_NATIONALITIES, ArrayList(nationalities))
                .putExtra(EXTRA_COUNTRIES_BIRTH, ArrayList(countriesOfBirth))
    }
}
