/*
 * Renders the delete-plan menu option as Text, using its localized string resource and the shared
 * regular text style.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Composable
internal fun DeletePlanMenuItemContent() {
    Text(
        text = stringResource(R.string.savings_plan_setup_options_delete_plan),
        style = regularTextStyle(16, 0, 0L, 6)
    )
}
