/*
 * Lets the user pick a country from a list passed in the launching intent, narrowing it as they
 * type, and returns the pick as an activity result. Callers build the intent with createIntent,
 * whose extras the lazy properties read back. onCreate builds a CountrySelectionState holding the
 * adapter and search bar binder, binds it to the layout, then fills the adapter with the full
 * list. Tapping a row finishes with RESULT_OK and the country, while back or the search action
 * finishes with RESULT_CANCELED.
 */
package com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection

import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.doOnLayout
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder
import app.onboarding.countries.CountryListAdapter
import app.databinding.CountrySelectionBinding
import android.content.Context
import com.tormetor.android.stocks.BR
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class CountrySelectionActivity : BaseActivity(25) {
    /**
     * Read on first access, which is in onCreate; a missing EXTRA_COUNTRIES extra throws there, so
     * the screen needs an intent built by createIntent.
     */
    private val countries by lazy {
        intent.getStringArrayListExtra("EXTRA_COUNTRIES")?.map { Country(it) }
            ?: throw IllegalArgumentException(
                "Expected EXTRA_COUNTRIES to have non-null list of Strings",
            )
    }

    /**
     * Defaults to false, in which case the no-results state is never turned on, even when no
     * country matches.
     */
    private val shouldShowNoResults by lazy {
        intent.getBooleanExtra("EXTRA_SHOW_NO_RESULTS", false)
    }

    /**
     * Each tapped country goes back under the same key as RESULT_SELECTED_COUNTRY, and the
     * activity then finishes.
     */
    private val adapter by lazy {
        CountryListAdapter(this) { country ->
            val intent =
                Intent().apply {
                    putExtra("EXTRA_SELECTED_COUNTRY", country)
                }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Assigned once in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinder: CountrySelectionState
        private set
    lateinit var viewBinding: CountrySelectionBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinder =
            CountrySelectionState().apply {
                setAdapter(this@CountrySelectionActivity.adapter)

                // On each query change the full country list is filtered by a case-insensitive
                // substring match on the localized name, so "an" keeps "France" and "Japan". No
                // results is shown only when the extra allows it and the adapter is then empty.
                setBarViewBinder(
                    SearchBarViewBinder(
                        onSearch = {
                            setResult(RESULT_CANCELED)
                            finish()
                        },
                        onClearClick = { viewBinder.getBarViewBinder()?.query = null },
                        onQueryChange = { query ->
                            val matching =
                                countries.filter { country ->
                                    country.getLocalizedName().contains(query, true)
                                }
                            this@CountrySelectionActivity.adapter.setCountries(matching)
                            viewBinder.setShowNoResults(
                                shouldShowNoResults && this@CountrySelectionActivity.adapter.itemCount == 0)
                        },
                    ).apply {
                        // Falls back to the built-in placeholder text when the caller gave no
                        // hint.
                        hint =
                            intent.getStringExtra("EXTRA_HINT")
                                ?: getString(R.string.onboarding_personal_information_country_search_placeholder)
                        shouldFocus = true
                    })
            }

        viewBinding =
            setDataBindingContentView<CountrySelectionBinding>(R.layout.activity_country_selection) {
                setVariable(BR.viewModel, this@CountrySelectionActivity.viewBinder)

                // Focus the search bar once it has been laid out.
                searchBar.doOnLayout {
                    viewBinding.searchBar.requestFocus()
                }
            }

        setSystemBarsStyle(viewBinding.root, true)

        // Without this initial fill the list stays empty until the first query change.
        adapter.setCountries(countries)

        // Back reports RESULT_CANCELED, so the caller never receives a partial selection.
        onBackPressedDispatcher.addCallback(this) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        /** The extra under which the picked country comes back. */
        const val RESULT_SELECTED_COUNTRY = "EXTRA_SELECTED_COUNTRY"

        /** Opens the country search over [countries] (ISO codes) with [hint] as its placeholder. */
        fun createIntent(context: Context, hint: String, countries: ArrayList<String>, showNoResults: Boolean): Intent =
            Intent(context, CountrySelectionActivity::class.java)
                .putExtra("EXTRA_HINT", hint)
                .putStringArrayListExtra("EXTRA_COUNTRIES", countries)
                .putExtra("EXTRA_SHOW_NO_RESULTS", showNoResults)
    }
}
