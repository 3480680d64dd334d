/*
 * Looks up the country for a picked code and stores it as the view model's current country.
 */
package com.tormetor.android.stocks.onboarding.debugtool

class CountryCodeSelected(private val viewModel: OnboardingToolViewModel): Function1<String, Unit> {
    override fun invoke(it: String) {
        val newCountry = OnboardingToolViewModel.countryForCode(it)
        viewModel.mutableCountry.value = newCountry
    }
}
