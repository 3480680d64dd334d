/*
 * Renders one tag labelled "Tag" under the dark theme for the design preview.
 */
package com.tormetor.android.stocks.ui.chip

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Preview
@Composable
private fun ChipPreview() {
    BuxTheme(darkTheme = true) {
        TagWidget(text = "Tag")
    }
}
