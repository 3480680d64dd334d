/*
 * Bundles the whole setup screen state: editing and inputting flags, header, assets grouped under
 * BoxedString keys, currency settings and overall plan validity.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import com.tormetor.android.stocks.features.raltatec.setup.ui.header.HeaderState
import com.tormetor.android.stocks.common.domain.BoxedString
import money.exchange.CurrencySettings

data class SavingsPlanSetupState(
    val editing: Boolean,
    val inputting: Boolean,
    val header: HeaderState,
    val assets: Map<BoxedString, List<PlanAsset>>,
    val currencySettings: CurrencySettings,
    val planValid: Boolean
)
