/*
 * Runs the delayed tax number entry screen, where the user types a primary or secondary tax number
 * checked against rules from a loaded config. The view model owns the state: the activity observes
 * its config, loading flag, error events and submission events, and forwards button taps and input
 * back to it. A loaded config builds the input field's validator, hint, value and keyboard, and
 * sets the title. Submitting either leads to the confirmation screen or opens the country question
 * screen, whose result is passed back to the view model through the activity result launcher.
 */
package com.tormetor.android.stocks.app.delayedtin.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tormetor.android.domain.UserPresentableException
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.delayedtin.input.confirmation.DelayedTinConfirmationActivity
import com.tormetor.android.stocks.app.delayedtin.input.secondary.DelayedTinCountryQuestionActivity
import com.tormetor.android.stocks.domain.model.onboarding.Country
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import databinding.ActivityTaxNumberBinding
import delayedtin.DelayedTinConfig
import com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputViewModel
import edittext.ErrorEditTextViewBinder
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import extensions.showSoftKeyboard
import extensions.unbox
import javax.inject.Inject
import keyboard.toInputType
import kotlinx.coroutines.launch
import leanplum.LeanplumManager
import leanplumvariables.App_Onboarding_TIN_Helper_Link
import validation.DefaultTextValidator
import validation.RegexTextValidator
import viewbinder.DelayedTinViewBinder

class DelayedTinInputActivity : StocksActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var leanplumManager: LeanplumManager

    private val viewModel: DelayedTinInputViewModel by viewModels { viewModelFactory }

    private lateinit var viewBinding: ActivityTaxNumberBinding
    private lateinit var viewBinder: DelayedTinViewBinder

    /**
     * The launcher is registered as a field so it exists before the activity starts, and it
     * handles results both from the submission event and from the back press.
     */
    private val secondaryTaxResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {

                    // An OK result must carry a Country under this key; a missing extra throws
                    // here, and missing result data fails the cast to Country.
                    val country = result.data?.let { data ->
                        data.getParcelableExtra<Country>("secondary_tax_country")
                            ?: throw IllegalArgumentException("Expected secondary_tax_country to have non-null ${Country::class.java}")
                    } as Country

                    viewModel.setupSecondaryTaxNumber(country)
                }
                Activity.RESULT_CANCELED -> viewModel.canceledSecondary()
                // The country question screen finished the secondary flow itself
                2 -> viewModel.submit()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The edit text binder made here only covers the time before a config arrives, because
        // setupConfig replaces it with a configured one.
        viewBinder = DelayedTinViewBinder(onSubmitClick = ::onSubmitClick).apply {
            errorEditTextViewBinder = ErrorEditTextViewBinder(onValidityChange = ::onValidityChange)
            skipVisible = false
        }

        viewBinding = setDataBindingContentView(R.layout.activity_tax_number) {
            viewBinder = this@DelayedTinInputActivity.viewBinder
            lifecycleOwner = this@DelayedTinInputActivity
            setSystemBarsStyle(root)
        }

        with(viewModel) {
            // Each observer reads contentIfNotHandled so that a one-shot event is acted on once.
            loadError.observe(this@DelayedTinInputActivity, Observer { event ->
                event?.contentIfNotHandled?.let { error ->
                    this@DelayedTinInputActivity.launch {
                        val alertStyle = AlertStyle.Simple(R.string.common_retry)
                        // The config is fetched again only after the alert call returns, whatever
                        // the user picked in it.
                        showErrorAlert(error, alertStyle).also { fetchConfig() }
                    }
                }
            })
            submitError.observe(this@DelayedTinInputActivity, Observer { event ->
                event?.contentIfNotHandled?.let { submitError ->
                    val alertStyle =
                        if (submitError.httpError.errorCode == "BACS_002") AlertStyle.Simple()
                        else AlertStyle.Retry
                    this@DelayedTinInputActivity.launch {
                        val userPresentableException = UserPresentableException(unbox(submitError.errorMessage))
                        // Choosing the alert action resubmits; any other choice opens a fresh copy
                        // of this screen and closes the current one.
                        if (showErrorAlert(userPresentableException, alertStyle) == AlertAction.ACTION) {
                            viewModel.submit()
                        } else {
                            startActivity(newIntent(this@DelayedTinInputActivity))
                            finish()
                        }
                    }
                }
            })
            config.observe(this@DelayedTinInputActivity, Observer { setupConfig(it) })
            secondaryTaxNumberSubmitted.observe(this@DelayedTinInputActivity, Observer { event ->
                event?.contentIfNotHandled?.let {
                    // A secondary tax number submission leads to the country question, whose
                    // answer comes back through secondaryTaxResultLauncher.
                    secondaryTaxResultLauncher.launch(DelayedTinCountryQuestionActivity.newIntent(this@DelayedTinInputActivity))
                }
            })
            taxNumberSubmitted.observe(this@DelayedTinInputActivity, Observer { event ->
                event?.contentIfNotHandled?.let {
                    startActivity(DelayedTinConfirmationActivity.newIntent(this@DelayedTinInputActivity))
                    finish()
                }
            })
            isLoading.observe(this@DelayedTinInputActivity, Observer { viewBinder.isLoading = it })
        }

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)
    }

    private fun setupConfig(config: DelayedTinConfig) {
        // Example: with a secondary domicile and an empty displayName, the title is the formatted
        // string with that country's name; if displayName is set, or there is no secondary number,
        // displayName is used.
        viewBinder.title = config.taxNumberData.secondaryTaxNumber?.taxNumberDomicile?.let { taxNumberDomicile ->
            if (config.taxNumberConfig.displayName.isNullOrEmpty())
                getString(R.string.onboarding_second_tax_number_title, Country(taxNumberDomicile).displayName)
            else config.taxNumberConfig.displayName
        } ?: config.taxNumberConfig.displayName

        // The binder is rebuilt on each config emission, so any value typed into the previous
        // field is replaced by the value from the config.
        viewBinder.errorEditTextViewBinder = ErrorEditTextViewBinder(onValidityChange = ::onValidityChange).apply {
            hint = config.taxNumberConfig.example ?: " "
            // Without a regex rule, any input of at least one character is valid.
            validator = config.taxNumberConfig.validationRule?.let { RegexTextValidator(true, it) } ?: DefaultTextValidator(minLength = 1)
            // The secondary number's stored value takes precedence over the primary tax number.
            value = config.taxNumberData.secondaryTaxNumber?.taxNumberValue ?: config.taxNumberData.taxNumber
            // Capital letters are always forced; for example, with no keyboardType the input type
            // is TYPE_TEXT_FLAG_CAP_CHARACTERS alone.
            inputType = (config.taxNumberConfig.keyboardType?.toInputType() ?: 0) or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }
        viewBinder.subtitle = getString(R.string.onboarding_nin_disclaimer_v2)
        viewBinder.tinHelper = getString(R.string.onboarding_tax_number_info_tin_button_helper_v2)
        viewBinder.showExtraInfo = true
        viewBinder.onExtraInfoClick = {
            val uri = leanplumManager.valueOrDefault(App_Onboarding_TIN_Helper_Link)

            val intent = Intent(Intent.ACTION_VIEW)
            try {
                // If parsing fails, the error is logged and recorded, and the view intent is still
                // started without data.
                intent.data = Uri.parse(uri)
            } catch (e: Exception) {
                e.printStackTrace()
                Firebase.crashlytics.recordException(e)
            }
            startActivity(intent)
        }

        viewBinding.taxNumberInput.requestEditTextFocus()
        showSoftKeyboard()
        // The navigation icon is set here, after a config has been applied, and again on each
        // later config.
        setupBackButton()
    }

    private fun onSubmitClick() {
        // With no edit text binder, an empty string is submitted.
        viewModel.onSubmitClick(viewBinder.errorEditTextViewBinder?.value ?: "")
    }

    private fun onValidityChange(valid: Boolean) {
        // Next is shown only when the input passes validation and is not blank.
        val inputValue = if (valid) viewBinder.errorEditTextViewBinder?.value else null
        viewBinder.showNext = !inputValue.isNullOrBlank()
    }

    override fun onBackPressed() {
        // While a secondary tax number exists, back returns to the country question instead of
        // closing, so this screen stays open underneath.
        if (viewModel.hasSecondaryTaxNumber) {
            secondaryTaxResultLauncher.launch(DelayedTinCountryQuestionActivity.newIntent(this))
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The back icon goes with the secondary flow and the close icon with the primary entry,
     * matching what onBackPressed does.
     */
    private fun setupBackButton() = viewBinding.toolbar.setNavigationIcon(
        ContextCompat.getDrawable(this, if (viewModel.hasSecondaryTaxNumber) R.drawable.ic_back else R.drawable.ic_close),
    )

    companion object {
        // Also used by the submit error handler to reopen this screen from a clean state.
        fun newIntent(context: Context) = Intent(context, DelayedTinInputActivity::class.java)
    }
}
