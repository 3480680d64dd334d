/*
 * Holds a shared composable lambda that shows the localized glossary title as text, styled through
 * regularTextStyle with fixed arguments; it takes no parameters, so one instance can be reused.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletonsSettingsGlossaryKtLambda-1` {

    @JvmField
    val lambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.glossary_title),
            style = regularTextStyle(16, 0, 0L, 6),
        )
    }
}
