/*
 * Holds the form's state, number formatter, submit callback and modifier, and forwards them
 * unchanged to AlertPriceForm each time Content is composed.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import app.money.format.LocalizedFormatter

/**
 * state is held as a State rather than a plain value, so one wrapper can serve while the
 * AlertPriceFormState inside it changes.
 */
internal class AlertPriceFormWrapper(
    private val state: State<AlertPriceFormState>,
    private val numberFormatter: LocalizedFormatter,
    private val onSubmitAlert: (BigMoney) -> Unit,
    private val modifier: Modifier = Modifier
) {
    @Composable
    fun Content() {
        AlertPriceForm(
            state = state,
            numberFormatter = numberFormatter,
            onSubmitAlert = onSubmitAlert,
            modifier = modifier
        )
    }
}
