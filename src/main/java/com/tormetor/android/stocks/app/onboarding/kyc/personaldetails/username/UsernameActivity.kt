/*
 * Collects a user's first name and surname as one step of KYC onboarding. The launching intent
 * carries a personal-details object and two string lists, which are read lazily on first use.
 * Every text change in either field re-validates both fields and decides whether the next button
 * is shown. Pressing next sends the name to analytics and starts GenderActivity with the trimmed
 * names copied into the details, forwarding both lists unchanged. In onCreate the view binder has
 * to be fully configured before the layout is bound to it.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.username

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import bh.getStringListOrLog
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.gender.GenderActivity
import com.tormetor.android.stocks.domain.model.onboarding.StocksPersonalDetails
import da.OnboardingScreen
import ea.ActivityOnboardingUsernameBinding
import lb.UsernameViewBinder
import lf.ErrorEditTextViewBinder
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import wf.UserNameAttribute
import zg.TextValidatorImpl
import java.util.ArrayList
import javax.inject.Inject

@OnboardingScreen
class UsernameActivity : StocksActivity() {

    companion object {
        private const val EXTRA_PERSONAL_DETAILS = "EXTRA_PERSONAL_DETAILS"
        private const val EXTRA_NATIONALITIES = "EXTRA_NATIONALITIES"
        private const val EXTRA_COUNTRIES_BIRTH = "EXTRA_COUNTRIES_BIRTH"

        fun newIntent(
            context: Context,
            stocksPersonalDetails: StocksPersonalDetails,
            nationalities: List<String>,
            countriesOfBirth: List<String>
        ): Intent {
            // The caller must supply every extra, because the lazy properties below read them back
            // by these same keys.
            return Intent(context, UsernameActivity::class.java).apply {
                putExtra(EXTRA_PERSONAL_DETAILS, stocksPersonalDetails)
                // Copying into an ArrayList means the extra holds a serializable list, whatever
                // List implementation the caller passed in.
                putExtra(EXTRA_NATIONALITIES, ArrayList(nationalities))
                putExtra(EXTRA_COUNTRIES_BIRTH, ArrayList(countriesOfBirth))
            }
        }
    }

    /**
     * Its ordinal is passed to the progress indicator at 126 as the number of active steps.
     */
    private val onboardingStep = OnboardingStep.KYC

    private val stocksPersonalDetails by lazy {
        // The intent must carry this extra, because a missing value makes the non-null cast throw
        // on first access.
        intent.getSerializableExtra(EXTRA_PERSONAL_DETAILS) as StocksPersonalDetails
    }

    private val nationalities by lazy {
        intent.getStringListOrLog(EXTRA_NATIONALITIES)
    }

    private val countriesOfBirth by lazy {
        intent.getStringListOrLog(EXTRA_COUNTRIES_BIRTH)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onBackClick()
    }

    private fun onBackClick() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Overriding finish gives every exit, by back or otherwise, the reverse of the slide played on
     * entry at 120.
     */
    public override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    private fun onNextClick() {
        // The analytics attribute gets the untrimmed name and is skipped when the name binder or
        // its value is null.
        viewBinder.nameViewBinder?.value?.let {
            analyticsManager.sendUserAttribute(UserNameAttribute(it))
        }
        // This activity is not finished here, so returning from GenderActivity shows these fields
        // again.
        startActivity(
            GenderActivity.newIntent(
                this,
                stocksPersonalDetails.copy(
                    firstName = viewBinder.nameViewBinder?.value?.trim(),
                    lastName = viewBinder.surnameViewBinder?.value?.trim()
                ),
                nationalities,
                countriesOfBirth
            )
        )
    }

    // The next button is shown only when both name and surname pass their validators.
    private fun onTextChange() {
        // A missing value or validator yields false through the elvis, so the button stays hidden
        // until both binders report valid text.
        val isValidName = viewBinder.nameViewBinder?.value?.let { name ->
            viewBinder.nameViewBinder?.validator?.isValid(name)
        } ?: false

        val isValidSurname = viewBinder.surnameViewBinder?.value?.let { surname ->
            viewBinder.surnameViewBinder?.validator?.isValid(surname)
        } ?: false

        viewBinder.showNext = isValidName && isValidSurname
    }


    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var viewBinder: UsernameViewBinder

    private lateinit var viewBinding: ActivityOnboardingUsernameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        // Both field binders are attached before data binding at 145, so the layout sees them on
        // its first bind.
        val binder = UsernameViewBinder(
            onNextClick = ::onNextClick
        )

        binder.stepProgress = StepProgress().apply { setActiveSteps(onboardingStep.ordinal) }
        binder.nameViewBinder = ErrorEditTextViewBinder(
            textChangedCheck = { onTextChange() }
        ).apply {
            // Both fields use the same rule, required with a minimum length of 2, and onTextChange
            // relies on it.
            validator = TextValidatorImpl(isRequired = true, minLength = 2)
            hint = getString(R.string.onboarding_personal_information_name_name_placeholder)
            // A name already present in the incoming details pre-fills the field; a null leaves
            // the field at its default.
            stocksPersonalDetails.firstName?.let { value = it }
            inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }
        binder.surnameViewBinder = ErrorEditTextViewBinder(
            textChangedCheck = { onTextChange() }
        ).apply {
            validator = TextValidatorImpl(isRequired = true, minLength = 2)
            hint = getString(R.string.onboarding_personal_information_name_surname_placeholder)
            stocksPersonalDetails.lastName?.let { value = it }
            inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS
        }
        viewBinder = binder

        // The lambda runs on the generated binding and hands it the configured view binder.
        viewBinding = setDataBindingContentView(R.layout.activity_onboarding_username) {
            setViewBinder(viewBinder)
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)
        viewBinding.usernameInput.requestEditTextFocus()
        // The screen-view event is sent once per onCreate, so it fires again if the activity is
        // recreated.
        analyticsManager.sendEvent(AnalyticsEvents.UsernameScreen())
    }

}
