/*
 * Holds the entered tax number data with its configuration. hasSecondaryTaxNumber is null unless
 * setupSecondaryTaxNumber sets it to true.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input

import account.serialization.DelayedTinTaxNumberConfig
import account.serialization.DelayedTinTaxNumberData

data class TaxNumberConfigState(
    val taxNumberData: DelayedTinTaxNumberData,
    val taxNumberConfig: DelayedTinTaxNumberConfig,
    val hasSecondaryTaxNumber: Boolean? = null
)
