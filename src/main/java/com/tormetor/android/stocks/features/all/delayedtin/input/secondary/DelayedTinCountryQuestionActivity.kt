/*
 * Asks whether the user has a second tax country and returns the answer to the caller. Yes and no
 * clicks go to the view model, whose one-shot destination events drive what happens next: open the
 * country search for a result, finish with a chosen country, or finish with result code 2. A
 * country picked in the search is passed back to the view model through onCountrySelected. Error
 * events show an alert that can repeat the yes action, and loading events lock the buttons.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input.secondary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.binding.DelayedTinInputBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import app.onboarding3.getParcelableExtraCompat

@AndroidEntryPoint
class DelayedTinCountryQuestionActivity : HiltInjectingActivity(12) {

    @Inject
    lateinit var appNavigator: AppNavigator

    internal val viewModel by viewModels<DelayedTinCountryQuestionViewModel>()

    /**
     * Holds the title, subtitle, loading flag and button state that the layout binds to, and it
     * must be assigned before the layout is bound to it in onCreate.
     */
    internal lateinit var viewBinder: SecondaryInputState

    internal lateinit var viewBinding: DelayedTinInputBinding

    private val questionAnimation: CountryQuestionDependencies by lazy {
        CountryQuestionDependencies(this, viewBinder, viewBinding)
    }

    /**
     * Registered in a field initializer so it exists before the activity reaches STARTED, which
     * the activity result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The country search answers RESULT_OK with the chosen country; other results keep
            // the question open.
            if (result.resultCode == RESULT_OK) {
                // A RESULT_OK with no intent or no country extra is ignored, so the question stays
                // on screen unchanged.
                result.data?.getParcelableExtraCompat("EXTRA_SELECTED_COUNTRY", Country::class.java)
                    ?.let(viewModel::onCountrySelected)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the binding below so that setVariable attaches an initialised binder;
        // clicks are forwarded straight to the view model.
        viewBinder = SecondaryInputState(viewModel::onYesButtonClick, viewModel::onNoButtonClick)
        viewBinding = setDataBindingContentView<DelayedTinInputBinding>(this, R.layout.activity_question_kyc) {
            setVariable(0, viewBinder)
        }
        setSystemBarsStyle(this, viewBinding.root, true)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewBinder.title = getString(R.string.onboarding_second_tax_number_prompt_question)
        viewBinder.subtitle = getString(R.string.onboarding_second_tax_number_prompt_message)

        // A SelectedCountry whose country is null is dropped, and ToCountryList opens the search
        // limited to the country codes it carries.
        viewModel.countries.observe(this) { event ->
            // Each event is handled only once
            when (val destination = event?.take()) {
                is SelectedCountry -> destination.selectedCountry?.let(::finishComposed)
                is ToCountryList -> resultLauncher.launch(
                    appNavigator.getCountrySelectionIntent(
                        getString(R.string.onboarding_second_tax_number_search_placeholder),
                        destination.countries.map { it.countryCode },
                        false
                    )
                )
                // Code 2 is neither RESULT_OK nor RESULT_CANCELED, so a caller can tell this
                // outcome apart from a chosen country.
                SecondaryInputDefault.INSTANCE -> finishCancel()
            }
        }

        viewModel.error.observe(this) { event ->
            val error = event?.take() ?: return@observe
            // Only error code BOS_002 gets a simple alert, and every other code gets a retry
            // alert.
            val style: AlertStyle = if (error.errorCode == "BOS_002") {
                AlertStyle.Simple()
            } else {
                AlertStyle.Retry
            }
            // The alert is awaited in a coroutine, and only an ACTION result, the alert's action
            // button, repeats the yes action in the view model.
            launch {
                val result = showErrorAlert(error, style)
                if (result == AlertResult.ACTION) {
                    viewModel.onYesButtonClick()
                }
            }
        }

        // The buttons stay disabled while loading is true, so a second click cannot reach the view
        // model mid-request.
        viewModel.loading.observe(this) {
            viewBinder.setAreButtonsEnabled(!it)
            viewBinder.isLoading = it
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-enables the buttons each time the screen becomes visible again, for example after
        // returning from the country search.
        viewBinder.setAreButtonsEnabled(true)
    }

    private fun finishCancel() {
        // Disabled before finishing so that no further click reaches the view model while the
        // activity closes.
        viewBinder.setAreButtonsEnabled(false)
        setResult(2)
        finish()
    }

    private fun finishComposed(country: Country) {
        // The caller reads the chosen country from the secondary_tax_country extra.
        setResult(RESULT_OK, Intent().apply { putExtra("secondary_tax_country", country) })
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, DelayedTinCountryQuestionActivity::class.java)
    }
}
