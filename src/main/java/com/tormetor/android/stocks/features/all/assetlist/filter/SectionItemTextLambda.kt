/*
 * Shows a filter's name as Text styled by regularTextStyle with fixed arguments; the filter is
 * fixed when the instance is constructed.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import com.tormetor.android.stocks.ui.theme.regularTextStyle

internal class SectionItemTextLambda(private val item: ToggleFilter) {

    @Composable
    operator fun invoke() {
        Text(
            text = item.name,
            style = regularTextStyle(16, 0, 0L, 6)
        )
    }
}
