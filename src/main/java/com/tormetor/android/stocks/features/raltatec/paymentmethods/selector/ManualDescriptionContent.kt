/*
 * Holds a composable lambda that shows the manual payment method's description text in the theme's
 * content color at regular 14 size.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle

/**
 * As a ColumnScope extension, it can be invoked only from within a Column's content block.
 */
val ManualDescriptionContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.savings_plan_payment_method_selector_manual_description),
        color = MaterialTheme.colors.getContentColor(),
        style = regularTextStyle(14)
    )
}
