/*
 * Draws the dropdown arrow for an expandable section header, with its rotation set by isExpanded.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * isExpanded is fixed at construction, so the arrow turns only when a new instance is built with
 * the other value.
 */
internal class ExpandableSectionHeaderIcon(private val isExpanded: Boolean) {
    /**
     * contentDescription is null, so screen readers treat the arrow as decorative.
     */
    @Composable
    operator fun invoke() {
        // The arrow is turned upside down while the section is expanded.
        Icon(
            painter = painterResource(id = R.drawable.ic_dropdown_arrow),
            contentDescription = null,
            modifier = Modifier
                .padding(start = Dimens.spacingStart)
                .rotate(if (isExpanded) 180f else 0f),
        )
    }
}
