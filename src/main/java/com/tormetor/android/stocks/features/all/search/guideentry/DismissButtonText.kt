/*
 * Shows the shared dismiss string in a bold text style.
 */
package com.tormetor.android.stocks.features.all.search.guideentry

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
fun RowScope.DismissButtonText() {
    Text(text = stringResource(R.string.common_dismiss), style = boldTextStyle(18, 0, 0L, 6))
}
