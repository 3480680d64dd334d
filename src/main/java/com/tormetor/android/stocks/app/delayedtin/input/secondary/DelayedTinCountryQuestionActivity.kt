/*
 * Asks a yes/no question about a second tax country and returns the answer to the activity that
 * started it. Yes and No clicks go to the view model, and its one-shot events drive the rest of
 * the flow. ShowCountrySelection opens a country picker for a result. The picked country is
 * animated in, handed back to the view model and the subtitle changes. Completed or Dismissed then
 * finishes with a result. Separate loading and error streams switch the buttons, the spinner and
 * an error alert.
 */
package com.tormetor.android.stocks.app.delayedtin.input.secondary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity
import com.tormetor.android.stocks.domain.model.onboarding.Country
import delayedtin.DelayedTinCountryQuestionEvent
import com.tormetor.android.stocks.features.all.delayedtin.input.secondary.DelayedTinCountryQuestionViewModel
import delayedtin.DelayedTinViewModelFactory
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import javax.inject.Inject
import kotlinx.coroutines.launch
import question.QuestionAnimator
import question.ViewBinder
import questionbinding.ActivityBinding
import viewmodel.AssistedViewModelFactory

class DelayedTinCountryQuestionActivity : StocksActivity() {

    private lateinit var viewBinder: ViewBinder

    private lateinit var viewBinding: ActivityBinding

    @Inject
    lateinit var viewModelFactory: DelayedTinViewModelFactory

    /**
     * viewModel is first read in onCreate, when the click method references are bound, so
     * viewModelFactory must already be injected by then.
     */
    private val viewModel: DelayedTinCountryQuestionViewModel by viewModels {
        AssistedViewModelFactory(viewModelFactory, this)
    }

    /**
     * The lazy block reads viewBinder and viewBinding, so questionAnimation must not be touched
     * before onCreate has assigned both.
     */
    private val questionAnimation: QuestionAnimator by lazy {
        QuestionAnimator(
            context = this,
            viewBinder = viewBinder,
            viewBinding = viewBinding,
            onAnimationStart = {

            }
        )
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onCountrySelectionResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binder is built before the layout is inflated because the inflation block hands it
        // to the binding.
        viewBinder = ViewBinder(
            onYesClick = viewModel::onYesButtonClick,
            onNoClick = viewModel::onNoButtonClick
        )
        viewBinding = setDataBindingContentView(R.layout.activity_question_kyc) {
            setViewBinder(this@DelayedTinCountryQuestionActivity.viewBinder)
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        viewBinder.setSubtitle(text = getString(R.string.onboarding_second_tax_number_prompt_question))
        viewBinder.setAnswer(text = getString(R.string.onboarding_second_tax_number_prompt_message))

        viewModel.event.observe(this, Observer { eventWrapper ->
            val event = eventWrapper?.getContentIfNotHandled() ?: return@Observer
            when (event) {
                is DelayedTinCountryQuestionEvent.ShowCountrySelection -> {
                    resultLauncher.launch(
                        CountrySelectionActivity.newIntent(
                            context = this,
                            hintMessage = getString(R.string.onboarding_second_tax_number_search_placeholder),
                            countries = event.countries
                        )
                    )
                }
                is DelayedTinCountryQuestionEvent.Dismissed -> {
                    // Buttons are disabled first so no further click reaches the view model while
                    // the activity is closing.
                    viewBinder.setAreButtonsEnabled(areEnabled = false)
                    // Custom result code telling the caller the question was dismissed
                    setResult(2)
                    finish()
                }
                is DelayedTinCountryQuestionEvent.Completed -> {
                    // The caller reads the chosen country back under the "secondary_tax_country"
                    // key.
                    val result = Intent().apply { putExtra("secondary_tax_country", event.selectedCountry) }
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }
            }
        })

        viewModel.error.observe(this, Observer { errorWrapper ->
            val error = errorWrapper?.getContentIfNotHandled() ?: return@Observer
            // Only the error code "BOS_002" gets the simple alert. Every other code gets a retry
            // alert.
            val alertStyle = when (error.errorCode == "BOS_002") {
                true -> AlertStyle.Simple()
                false -> AlertStyle.Retry
            }

            // The alert is awaited in a coroutine. Choosing ACTION runs the yes-button handler
            // again, and any other choice leaves the screen as it is.
            launch {
                val action = showErrorAlert(
                    error = error,
                    style = alertStyle,
                )

                when (action == AlertAction.ACTION) {
                    true -> viewModel.onYesButtonClick()
                    false -> Unit
                }
            }
        })

        viewModel.isLoading.observe(this, Observer { isLoading -> onLoadingChanged(isLoading) })
    }

    override fun onStart() {
        super.onStart()
        // Buttons are re-enabled each time the screen becomes visible, for example after returning
        // from the country picker.
        viewBinder.setAreButtonsEnabled(areEnabled = true)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // Buttons and spinner are opposite: loading true disables the buttons and shows the
        // spinner, and loading false does the reverse.
        viewBinder.setAreButtonsEnabled(areEnabled = isLoading.not())
        viewBinder.setLoading(isLoading = isLoading)
    }

    private fun onCountrySelectionResult(result: ActivityResult) {
        // Loading is cleared for every result code, so cancelling the picker also leaves no
        // spinner.
        viewBinder.setLoading(isLoading = false)
        if (result.resultCode == Activity.RESULT_OK) {
            // The country is null when the result has no data or lacks this key, and that null is
            // still passed to the animation and the view model.
            val selectedCountry: Country? = result.data?.getParcelableExtra("EXTRA_SELECTED_COUNTRY")
            questionAnimation.animate(selectedCountry = selectedCountry)
            viewModel.setSelectedCountry(selectedCountry = selectedCountry)
            // After a pick, the same Yes/No buttons answer the confirmation question instead of
            // the first prompt.
            viewBinder.setSubtitle(getString(R.string.onboarding_second_tax_number_confirmation_question))
        }
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, DelayedTinCountryQuestionActivity::class.java)
    }
}
