/*
 * Bundles all thirteen inputs of the setup header and forwards them by position to SetupHeader.
 * These are two mode flags, the header state, the currency settings, the day map, seven callbacks
 * and a modifier. Four callbacks share the () -> Unit type, so reordering fields or arguments
 * would silently swap them, for example onTotalClick with onSubmitName.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import money.exchange.CurrencySettings

internal class SetupHeaderRecompose(
    val inputting: Boolean,
    val editing: Boolean,
    val state: HeaderState,
    val settings: CurrencySettings,
    val days: Map<Int, String>,
    val onChooseDay: (Int) -> Unit,
    val onModifyName: (String) -> Unit,
    val onTotalClick: () -> Unit,
    val onSubmitName: () -> Unit,
    val onFocusName: (Boolean) -> Unit,
    val onPaymentMethodClick: () -> Unit,
    val onViewMandate: () -> Unit,
    val modifier: Modifier,
)

@Composable
internal operator fun SetupHeaderRecompose.invoke() {
    SetupHeader(
        inputting,
        editing,
        state,
        settings,
        days,
        onChooseDay,
        onModifyName,
        onTotalClick,
        onSubmitName,
        onFocusName,
        onPaymentMethodClick,
        onViewMandate,
        modifier
    )
}
