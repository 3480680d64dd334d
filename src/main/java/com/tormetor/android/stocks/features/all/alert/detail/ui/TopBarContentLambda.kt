/*
 * Draws the top bar's title column: a bold title, optionally followed by a tappable asset link.
 * Every value it reads is captured at construction, so the column reflects the state at the time
 * this lambda was built.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

internal class TopBarContentLambda(
    private val title: String,
    private val `$dirty`: Int,
    private val showAssetLink: Boolean,
    private val onAssetClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        Column(modifier = Modifier) {
            // The title always shows, in a bold 14-size style, even when the asset link is hidden.
            Text(text = title, style = boldTextStyle(14, 0, 0L, 6))
            // When showAssetLink is false, only the title is emitted and the link label string is
            // never read.
            if (showAssetLink) {
                val string: String =
                    stringResource(resource = R.string.alert_view_asset_label, composer = composer)
                // Keying remember on onAssetClick reuses one wrapper across recompositions. A new
                // wrapper is built only when a different callback instance arrives, so clickable
                // keeps receiving the same lambda.
                val onClick = remember(onAssetClick) { TopBarAssetClickLambda(onAssetClick) }
                Text(
                    text = string,
                    modifier = Modifier.clickable(onClick = onClick),
                    style = regularTextStyle(12, 0, 0L, 6)
                )
            }
        }
    }
}
