/*
 * RowScope slot content that passes the external-link drawable id to startButtonIcon;
 * PrimaryButtonLambda14 uses it as its start icon.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R

internal val PrimaryButtonLambda12: @Composable RowScope.() -> Unit = {
    startButtonIcon(R.drawable.ic_external_link)
}
