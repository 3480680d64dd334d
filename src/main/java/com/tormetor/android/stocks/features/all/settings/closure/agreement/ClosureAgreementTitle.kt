/*
 * Composable heading that shows the close-account title string in regularTextStyle(14), the same
 * text and style the completed screen's top bar uses.
 */
package com.tormetor.android.stocks.features.all.settings.closure.agreement

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Composable
internal fun ClosureAgreementTitle() {
    Text(
        text = stringResource(id = R.string.close_account_title),
        style = regularTextStyle(14),
    )
}
