/*
 * Previews the sample inspiration block by rendering ContentCarouselLambda inside BuxTheme so
 * theme values resolve.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Composable
@Preview
private fun GetInspiredBlockPreview() {
    BuxTheme {
        ContentCarouselLambda()
    }
}
