package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import com.google.crypto.tink.internal.u_2
import com.tormetor.android.stocks.R

internal object AccountDetailsScreenLambda3 {

    @Composable
    operator fun RowScope.invoke() {
        // Keeps the default tint from the surrounding content colour, unlike the deposit and
        // withdraw icons.
        Icon(
            painter = u_2.h(R.drawable.ic_prop_arrow, currentComposer),
            contentDescription = null
        )
    }
}
