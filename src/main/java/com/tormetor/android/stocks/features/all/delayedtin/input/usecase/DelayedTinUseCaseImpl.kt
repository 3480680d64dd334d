/*
 * Passes the delayed tax ID calls through to the tax number API. The repository wraps each
 * endpoint, turning the countries into Country values and keeping only the config of the user's
 * tax number. The use case forwards its three steps to the repository. Nothing is cached, so each
 * call goes to the API again.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input.usecase

import account.serialization.DelayedTinTaxNumberConfig
import account.serialization.DelayedTinTaxNumberData
import api.TaxNumberApi
import com.tormetor.android.stocks.common.domain.model.onboarding.Country

/** The delayed tax ID endpoints: the user's tax number and the countries that take one. */
class DelayedTinRepository(private val api: TaxNumberApi) {
    suspend fun getTaxNumberConfig(): DelayedTinTaxNumberConfig = api.getTaxNumber().config

    suspend fun updateTaxNumber(taxNumberData: DelayedTinTaxNumberData) = api.updateTaxNumber(taxNumberData)

    suspend fun getCountries(): List<Country> = api.getTaxNumberCountries().map { Country(it) }

    suspend fun getCountryConfig(countryCode: String): DelayedTinTaxNumberConfig = api.getTaxNumberCountry(countryCode)
}

class DelayedTinUseCaseImpl(val repository: DelayedTinRepository) : DelayedTinUseCaseListener {
    override suspend fun fetchTaxNumberConfig(): DelayedTinTaxNumberConfig = repository.getTaxNumberConfig()

    override suspend fun submit(taxNumberData: DelayedTinTaxNumberData) = repository.updateTaxNumber(taxNumberData)

    override suspend fun getSecondaryTaxNumberConfig(countryCode: String): DelayedTinTaxNumberConfig =
        repository.getCountryConfig(countryCode)
}
