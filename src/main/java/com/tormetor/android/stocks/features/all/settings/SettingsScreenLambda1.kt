/*
 * Composable content that shows the settings title as text, read from a string resource.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
internal object SettingsScreenLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The string is looked up on each composition, and the text style comes from
        // regularTextStyle with fixed arguments.
        Text(
            text = stringResource(R.string.settings_title),
            style = regularTextStyle(14, 0, 0L, 6))
    }
}
