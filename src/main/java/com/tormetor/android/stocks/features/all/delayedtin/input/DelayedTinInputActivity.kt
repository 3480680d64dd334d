/*
 * Shows a single tax-number input screen whose title, hint, validator, prefilled value and
 * keyboard type all come from the view model's taxNumberConfig. The activity mostly observes
 * one-shot view-model events: errors become alerts, a success opens the confirmation screen, and a
 * secondary-number request opens the country question screen. That screen's result comes back
 * through resultLauncher into handleActivityResult, which either sets up the secondary number,
 * reloads the config or submits. viewBinder must exist before the layout is inflated, because the
 * binding and the submit and validity callbacks all go through it.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.common.util.edittext.validator.LengthValidator
import com.tormetor.android.stocks.common.util.edittext.validator.RegexValidator
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.delayedtin.input.confirmation.DelayedTinConfirmationActivity
import com.tormetor.android.stocks.features.all.delayedtin.input.secondary.DelayedTinCountryQuestionActivity
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tormetor.android.stocks.common.domain.model.onboarding.toInputType
import app.binding.DelayedTinInputBinding3
import app.ui.inputfilter.OnceValue
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import com.tormetor.android.stocks.common.app.showSoftKeyboard
import kotlinx.coroutines.launch
import app.onboarding3.ConfigKeys
import app.onboarding3.getParcelableExtraCompat

class DelayedTinInputActivity : HiltInjectingActivity(10) {

    private val viewModelLazy = viewModels<DelayedTinInputViewModel>()
    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity reaches STARTED; every result is routed to
     * handleActivityResult.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleActivityResult,
        )
    private lateinit var viewBinding: DelayedTinInputBinding3
    /**
     * Holds the bound UI state (title, texts, visibility flags, loading) and the submit and helper
     * callbacks that the layout invokes.
     */
    private lateinit var viewBinder: DelayedTinInputState

    val viewModel
        get() = viewModelLazy.value

    @Inject
    lateinit var crmManager: CrmEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinder =
            DelayedTinInputState(::onSubmitClick)
        // A placeholder input binding with no config applied; it is replaced once taxNumberConfig
        // emits.
        viewBinder.errorEditTextViewBinder =
            EditTextBinding(::onValidityChange)
        viewBinder.skipVisible = false
        viewBinding =
            setDataBindingContentView(this, R.layout.activity_tax_number) { binding: DelayedTinInputBinding3 ->
                binding.setVariable(0, viewBinder)
                binding.lifecycleOwner = this@DelayedTinInputActivity
                setSystemBarsStyle(this@DelayedTinInputActivity, binding.root, true)
            }
        // Each error is taken only once. After the alert call returns, the config is fetched again
        // whatever the user chose.
        viewModel.configError.observe(this) {
            it?.take()?.let { error ->
                launch {
                    showErrorAlert(
                        error,
                        AlertStyle.Simple(R.string.common_retry),
                    )
                    viewModel.fetchConfig()
                }
            }
        }
        viewModel.submitError.observe(this) {
            it?.take()?.let { error ->
                val alertData =
                    if (error.httpError.errorCode == "BACS_002") {
                        AlertStyle.Simple()
                    } else {
                        AlertStyle.Retry
                    }
                launch {
                    val errorMessage = this@DelayedTinInputActivity.unbox(error.errorMessage)
                    // If the user picks the alert action, the submit is repeated. Otherwise a
                    // fresh instance of this screen is started and the current one is finished.
                    if (showErrorAlert(UserPresentableException(errorMessage), alertData) ==
                        AlertResult.ACTION
                    ) {
                        viewModel.submit()
                    } else {
                        with(
                            createIntent(this@DelayedTinInputActivity)
                        ) {
                            startActivity(this)
                            finish()
                        }
                    }
                }
            }
        }
        viewModel.taxNumberConfig.observe(this) { taxNumberConfigState ->
            taxNumberConfigState ?: return@observe
            val taxNumberDomicile =
                taxNumberConfigState.taxNumberData.secondaryTaxNumber?.taxNumberDomicile

            // secondary tax number details can be null
            val taxCountryTitle =
                if (taxNumberDomicile != null) {
                    val displayName = taxNumberConfigState.taxNumberConfig.displayName
                    if (displayName.isNullOrEmpty()) {
                        getString(
                            R.string.onboarding_second_tax_number_title,
                            Country(taxNumberDomicile).getLocalizedName(),
                        )
                    } else {
                        taxNumberConfigState.taxNumberConfig.displayName
                    }
                } else {
                    taxNumberConfigState.taxNumberConfig.displayName
                }

            viewBinder.title = taxCountryTitle
            viewBinder.errorEditTextViewBinder =
                EditTextBinding(::onValidityChange).apply {
                    // Falls back to a single space when the config has no example.
                    hint = taxNumberConfigState.taxNumberConfig.example ?: " "
                    // A config validationRule becomes a regex validator. Without one, any input of
                    // length at least 1 passes.
                    val validator =
                        taxNumberConfigState.taxNumberConfig.validationRule?.let {
                            RegexValidator(it, "", true)
                        } ?: LengthValidator(
                            minLength = 1,
                        )
                    this.validator = validator
                    // Prefills with the secondary number's value if there is one, otherwise with
                    // the primary taxNumber.
                    this.value =
                        taxNumberConfigState.taxNumberData.secondaryTaxNumber
                            ?.taxNumberValue
                            ?: taxNumberConfigState.taxNumberData
                                .taxNumber
                    // A missing keyboardType maps to 0, so only the capital-characters flag is
                    // set. For example, with no keyboardType the input type is just
                    // TYPE_TEXT_FLAG_CAP_CHARACTERS.
                    inputType =
                        (taxNumberConfigState.taxNumberConfig.keyboardType
                            ?.toInputType() ?: 0) or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                }
            viewBinder.subtitle = getString(R.string.onboarding_nin_disclaimer_v2)
            viewBinder.tinHelper = getString(R.string.onboarding_tax_number_info_tin_button_helper_v2)
            viewBinder.showExtraInfo = true
            // The helper link comes from CRM config. If parsing fails, or no installed app opens
            // it, the error is logged and reported and nothing is started.
            viewBinder.onComplete = {
                val helperLink = crmManager.resolveValue(ConfigKeys.tinHelperLink) as String?
                val intent = Intent(Intent.ACTION_VIEW)
                try {
                    intent.data = Uri.parse(helperLink)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            // Runs on every config emission, so focus and the keyboard return after each reload.
            viewBinding.inputField.focusInput()
            showSoftKeyboard(this)

            // Uses the same hasSecondaryTaxNumber test as the back-press callback: a back arrow
            // when going back reopens the country question, and a close icon when it leaves the
            // screen.
            viewBinding.toolbar.navigationIcon =
                if (viewModel.taxNumberConfig.value?.hasSecondaryTaxNumber == true) {
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_back_arrow
                    )
                } else {
                    ContextCompat.getDrawable(this, R.drawable.ic_close)
                }
        }
        // A request for a secondary number opens the country question screen for a result.
        viewModel.secondaryTaxNumber.observe(this) {
            it?.take()?.let {
                resultLauncher.launch(
                    DelayedTinCountryQuestionActivity.createIntent(this)
                )
            }
        }
        // Finishing after the confirmation starts means back does not return to this input.
        viewModel.submitSuccess.observe(this) {
            it?.take()?.let {
                with(
                    DelayedTinConfirmationActivity.createIntent(this)
                ) {
                    startActivity(this)
                    finish()
                }
            }
        }
        viewModel.loading.observe(this) { viewBinder.isLoading = it }
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // When a secondary number exists, back reopens the country question. Otherwise the
        // callback disables itself and the activity finishes.
        onBackPressedDispatcher.addCallback(this) {
            if (viewModel.taxNumberConfig.value?.hasSecondaryTaxNumber == true) {
                resultLauncher.launch(DelayedTinCountryQuestionActivity.createIntent(this@DelayedTinInputActivity))
            } else {
                isEnabled = false
                finish()
            }
        }
    }

    /**
     * Branches three ways on hasSecondaryTaxNumber and does nothing if the config is null. With
     * null, the entered text is stored as the primary taxNumber and the country question is
     * requested. With true, the text goes into the secondary number's taxNumberValue and is
     * submitted; if the secondary object is null, it stays null. With false, the config is
     * submitted as it is, without copying the text.
     */
    private fun onSubmitClick() {
        // An absent input binding yields an empty string.
        val secondaryTaxNumberValue = viewBinder.errorEditTextViewBinder?.value ?: ""
        viewModel.taxNumberConfig.value?.let {
            viewModel.loadingMutable.value = true
            if (viewModel.taxNumberConfig.value?.hasSecondaryTaxNumber == null) {
                viewModel.taxNumberConfigMutable.value =
                    viewModel.taxNumberConfig.value?.run {
                        copy(
                            taxNumberData = it.taxNumberData.copy(
                                taxNumber = secondaryTaxNumberValue
                            )
                        )
                    }
                viewModel.loadingMutable.value = true
                viewModel.secondaryTaxNumberMutable.value = OnceValue(Unit)
            } else if (viewModel.taxNumberConfig.value?.hasSecondaryTaxNumber == true) {
                val secondaryTin =
                    it.taxNumberData.secondaryTaxNumber?.copy(
                        taxNumberValue = secondaryTaxNumberValue
                    )
                val taxNumberData =
                    it.taxNumberData.copy(
                        secondaryTaxNumber = secondaryTin
                    )
                viewModel.taxNumberConfigMutable.value =
                    viewModel.taxNumberConfig.value?.run {
                        copy(
                            taxNumberData = taxNumberData,
                        )
                    }
                viewModel.submit()
            } else if (viewModel.taxNumberConfig.value?.hasSecondaryTaxNumber == false) {
                viewModel.submit()
            }
        }
    }

    /**
     * Handles the result of the country question screen. RESULT_OK requires a Country under
     * "secondary_tax_country"; a missing extra makes requireNotNull throw. RESULT_CANCELED reloads
     * the config, RESULT_SUBMIT submits, and any other code is ignored.
     */
    private fun handleActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val taxCountry =
                    result.data?.let { data ->
                        requireNotNull(
                            data.getParcelableExtraCompat("secondary_tax_country", Country::class.java)
                        ) {
                            "Expected secondary_tax_country to have non-null ${Country::class.qualifiedName}"
                        }
                    } as Country
                val taxNumberConfig =
                    viewModel.taxNumberConfig.value ?: return
                viewModel.loadingMutable.value = true
                // Runs in the view model's scope so the setup outlives this activity instance. The
                // job is handed to jobIdlingResource so its completion can be tracked.
                viewModel.viewModelScope.launch {
                    viewModel.setupSecondaryTaxNumber(
                        taxCountry,
                        taxNumberConfig
                    )
                }.let(viewModel.jobIdlingResource::track)
            }

            Activity.RESULT_CANCELED -> viewModel.fetchConfig()
            RESULT_SUBMIT -> viewModel.submit()
        }
    }

    /**
     * Next is shown only when the validator accepts the input and the input is not blank. For
     * example, "  " that passes a permissive regex still hides Next.
     */
    private fun onValidityChange(isValid: Boolean) {
        viewBinder.showNext =
            if (isValid) {
                !viewBinder.errorEditTextViewBinder?.value.isNullOrBlank()
            } else {
                false
            }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, DelayedTinInputActivity::class.java)

        /**
         * Differs from RESULT_OK (-1) and RESULT_CANCELED (0), so handleActivityResult can tell a
         * direct submit request apart from those two results.
         */
        const val RESULT_SUBMIT = 2
    }
}
