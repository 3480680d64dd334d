/*
 * Shows the investment plan draft chip label as regular text at size 14 inside a row.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle

/**
 * The label comes from string resources, so it follows the device locale.
 */
@Composable
public fun RowScope.ComposableSingletonsSavingsPlanTabScreenKtLambda1(): Unit = Text(
    text = stringResource(
        id = R.string.portfolio_investment_plan_draft_chip,
    ),
    style = regularTextStyle(14),
)
