/*
 * Holds a composable with a LazyItemScope receiver, so it can only run inside a lazy list item; it
 * draws one divider padded by Dimens.padding on every side.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

internal val DebugUserFlagsScreenLambda2: @Composable LazyItemScope.() -> Unit = {
    Divider(modifier = Modifier.padding(Dimens.padding))
}
