/*
 * Shows a searchable list of country names passed in through the launching intent and returns the
 * one the user picks. newIntent packs the names, the hint and the no-results flag into extras.
 * onCreate wires the adapter and search bar into the view binder and then shows the full list.
 * Each query narrows the list, a tap returns RESULT_OK with the Country, and any back action
 * returns RESULT_CANCELED.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.countryselection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import extensions.getStringListOrLog
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.domain.model.onboarding.Country
import onboardingflow.OnboardingScreen
import app.databinding.CountrySelectionBinding
import countryselection.CountrySelectionViewBinder
import countrylist.CountryAdapter
import com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder

@OnboardingScreen
class CountrySelectionActivity : StocksActivity() {

    /**
     * Read once from the intent. Every query filters this full list, so one search never narrows
     * the results of the previous one.
     */
    private val countries by lazy {
        intent.getStringListOrLog(EXTRA_COUNTRIES).map(::Country)
    }

    /**
     * Defaults to false when the extra is missing, which keeps the no-results state hidden.
     */
    private val shouldShowNoResults by lazy {
        intent.getBooleanExtra(EXTRA_SHOW_NO_RESULTS, false)
    }

    private lateinit var viewBinding: CountrySelectionBinding

    private lateinit var viewBinder: CountrySelectionViewBinder

    /**
     * The adapter's tap callback ends the activity with the selected country as its result.
     */
    private val adapter by lazy { CountryAdapter(this, ::onCountrySelected) }

    /**
     * A system back press ends the same way as the search bar's back button, with RESULT_CANCELED.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onBackClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinder = CountrySelectionViewBinder().apply {
            setAdapter(adapter)
            setBarViewBinder(
                SearchBarViewBinder(
                    ::onBackClick,
                    ::clearEditText,
                    ::onQueryChange,
                ).apply {
                    // Falls back to the placeholder string when no hint extra is present.
                    setHint(
                        intent.getStringExtra(EXTRA_HINT)
                            ?: getString(R.string.onboarding_personal_information_country_search_placeholder)
                    )
                    setShouldFocus(true)
                },
            )
        }

        viewBinding = setDataBindingContentView(R.layout.activity_country_selection) {
            setViewBinder(viewBinder)

            // Animate the search bar icons once it has been laid out
            if (ViewCompat.isLaidOut(searchBar) && !searchBar.isLayoutRequested) {
                viewBinding.searchBar.animateIcons(true)
            } else {
                // The listener removes itself on the first layout pass, so the icons animate only
                // once.
                searchBar.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            viewBinding.searchBar.animateIcons(true)
                        }
                    })
            }
        }

        setSystemBarsStyle(viewBinding.root)

        // The full list is shown before the user types anything.
        adapter.setCountries(countries)
    }

    private fun clearEditText() {
        viewBinder.getBarViewBinder()?.setQuery(null)
    }

    private fun onBackClick() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onCountrySelected(country: Country) {
        // The result Intent carries the Country object under EXTRA_SELECTED_COUNTRY for the caller
        // to read.
        setResult(
            RESULT_OK,
            Intent().putExtra(EXTRA_SELECTED_COUNTRY, country),
        )
        finish()
    }

    /**
     * The match is a case-insensitive substring test. For example, "ger" keeps "Germany" and
     * "Niger". An empty query matches every name and restores the full list.
     */
    private fun onQueryChange(query: String) {
        adapter.setCountries(
            countries.filter { it.displayName.contains(query, ignoreCase = true) }
        )
        // The no-results state appears only when the caller enabled it and the filter left zero
        // items.
        viewBinder.setShowNoResults(
            shouldShowNoResults && adapter.itemCount == 0
        )
    }

    companion object {
        /**
         * These keys are public so callers can build or read extras. EXTRA_HINT stays private
         * because only newIntent writes it.
         */
        const val EXTRA_COUNTRIES = "EXTRA_COUNTRIES"
        private const val EXTRA_HINT = "EXTRA_HINT"
        const val EXTRA_SHOW_NO_RESULTS = "EXTRA_SHOW_NO_RESULTS"
        const val EXTRA_SELECTED_COUNTRY = "EXTRA_SELECTED_COUNTRY"

        fun newIntent(
            context: Context,
            hint: String,
            countries: List<String>,
            showNoResults: Boolean = false,
        ): Intent = Intent(context, CountrySelectionActivity::class.java).apply {
            // The names are copied into an ArrayList so the list can be stored as an intent extra.
            putExtra(EXTRA_COUNTRIES, ArrayList(countries))
            putExtra(EXTRA_HINT, hint)
            putExtra(EXTRA_SHOW_NO_RESULTS, showNoResults)
        }
    }
}
