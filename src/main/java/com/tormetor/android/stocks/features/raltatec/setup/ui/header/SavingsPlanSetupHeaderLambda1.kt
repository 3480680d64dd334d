/*
 * Provides a stored composable that shows the draft chip label as small padded text.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * As a top-level value it is one shared lambda instance. On each composition it reads the string
 * resource and draws it at 12 sp, with large horizontal and small vertical padding.
 */
internal val SavingsPlanSetupHeaderLambda1: @Composable () -> Unit = {
    val s = stringResource(R.string.portfolio_investment_plan_draft_chip)
    Text(
        text = s,
        modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
        style = TextStyle(fontSize = 12.sp)
    )
}
