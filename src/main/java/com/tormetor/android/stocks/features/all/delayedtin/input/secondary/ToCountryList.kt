/*
 * Result that carries the countries offered for selection.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input.secondary

import com.tormetor.android.stocks.common.domain.model.onboarding.Country

data class ToCountryList(
    val countries: List<Country>
) : SecondaryInputBase()
