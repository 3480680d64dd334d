/*
 * RowScope slot content that passes the external-link drawable id to endButtonIcon;
 * PrimaryButtonLambda14 uses it as its end icon.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R

internal val PrimaryButtonLambda13: @Composable RowScope.() -> Unit = {
    endButtonIcon(R.drawable.ic_external_link)
}
