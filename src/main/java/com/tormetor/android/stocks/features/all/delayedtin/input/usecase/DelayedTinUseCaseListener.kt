package com.tormetor.android.stocks.features.all.delayedtin.input.usecase

import account.serialization.DelayedTinTaxNumberConfig
import account.serialization.DelayedTinTaxNumberData

/**
 * The delayed tax ID steps: the configuration of the primary number, the submission, and the
 * configuration of a second country's number.
 */
interface DelayedTinUseCaseListener {
    suspend fun fetchTaxNumberConfig(): DelayedTinTaxNumberConfig

    suspend fun submit(taxNumberData: DelayedTinTaxNumberData)

    suspend fun getSecondaryTaxNumberConfig(countryCode: String): DelayedTinTaxNumberConfig
}
