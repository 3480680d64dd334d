/*
 * Captures every argument that FormLayout takes as a constructor value, then passes each one
 * through unchanged when Content is composed. A prepared set of form values and callbacks can
 * therefore travel as a single object.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatter

/**
 * These fields are plain values, not State. rawInputPrice, formattedInputPrice and
 * selectedPercentage keep what was current when the instance was built, so showing changed input
 * needs a new instance.
 */
internal class FormLayoutContent(
    private val isLoading: Boolean,
    private val editMode: Boolean,
    private val enabled: Boolean,
    private val currencyAtStart: Boolean,
    private val rawInputPrice: String,
    private val formattedInputPrice: String,
    private val securityPrice: String?,
    private val priceDifference: String?,
    private val selectedPercentage: AlertPercentage?,
    private val decimalPercentageFormatter: PercentageFormatter,
    private val onSubmit: () -> Unit,
    private val onCurrentPriceClick: () -> Unit,
    private val onPercentageSelected: (AlertPercentage) -> Unit,
    private val modifier: Modifier
) {
    /**
     * securityPrice and priceDifference may be null. They are passed through as is, so FormLayout
     * decides how null is shown.
     */
    @Composable
    fun Content() = FormLayout(
        isLoading = isLoading,
        editMode = editMode,
        enabled = enabled,
        currencyAtStart = currencyAtStart,
        rawInputPrice = rawInputPrice,
        formattedInputPrice = formattedInputPrice,
        securityPrice = securityPrice,
        priceDifference = priceDifference,
        selectedPercentage = selectedPercentage,
        decimalPercentageFormatter = decimalPercentageFormatter,
        onSubmit = onSubmit,
        onCurrentPriceClick = onCurrentPriceClick,
        onPercentageSelected = onPercentageSelected,
        modifier = modifier
    )
}
