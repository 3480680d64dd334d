/*
 * Result that carries the country the user picked, which may be null.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input.secondary

import com.tormetor.android.stocks.common.domain.model.onboarding.Country

data class SelectedCountry(
    val selectedCountry: Country?
) : SecondaryInputBase()
