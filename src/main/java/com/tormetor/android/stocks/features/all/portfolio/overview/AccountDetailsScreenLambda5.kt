package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import com.google.crypto.tink.internal.u_2
import com.tormetor.android.stocks.R

internal object AccountDetailsScreenLambda5 {

    @Composable
    operator fun RowScope.invoke() {
        // Same theme tint as the deposit icon so both actions match; changing one alone breaks
        // that pairing.
        val tint = MaterialTheme.colors.g()
        Icon(
            painter = u_2.h(R.drawable.ic_settings_withdraw, currentComposer),
            contentDescription = null,
            tint = tint
        )
    }
}
