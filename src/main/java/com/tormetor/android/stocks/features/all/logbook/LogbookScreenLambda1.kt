/*
 * Composable slot content that shows the logbook title string in regularTextStyle(14), for use
 * where a slot lambda is expected.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import androidx.compose.ui.res.stringResource

internal val LogbookScreenLambda1: @Composable () -> Unit = {
  Text(
    text = stringResource(R.string.user_account_logbook_title), 
    style = regularTextStyle(14), 
  )
}
