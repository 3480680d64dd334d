/*
 * Puts the full SetupHeader into the lazy list. It takes the header and currency settings from
 * state and passes the inputting and editing flags, the days map and every callback through
 * unchanged. Unlike its sibling items, it builds no modifier, so no inputMode is applied here.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.raltatec.setup.ui.header.SetupHeader

@Composable
internal fun LazyItemScope.AssetsListSetupHeader(
    state: SavingsPlanSetupState,
    inputting: Boolean,
    editing: Boolean,
    days: Map<Int, String>,
    onChooseDay: (day: Int) -> Unit,
    onModifyName: (String) -> Unit,
    onTotalClick: () -> Unit,
    onSubmitName: () -> Unit,
    onNameFocus: (hasFocus: Boolean) -> Unit,
    onPaymentMethodClick: () -> Unit,
    onViewMandate: () -> Unit,
) {
    SetupHeader(
        inputting = inputting,
        editing = editing,
        header = state.header,
        currencySettings = state.currencySettings,
        days = days,
        onChooseDay = onChooseDay,
        onModifyName = onModifyName,
        onTotalClick = onTotalClick,
        onSubmitName = onSubmitName,
        onNameFocus = onNameFocus,
        onPaymentMethodClick = onPaymentMethodClick,
        onViewMandate = onViewMandate,
    )
}
