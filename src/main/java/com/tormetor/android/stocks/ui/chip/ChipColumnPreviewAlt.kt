/*
 * Shows the same Row of "Crypto" and "AUSTRIA" chips as ChipColumnPreview, but neither chip has an
 * icon. Clicks go to ChipPreviewClickC and ChipPreviewClickD, which do nothing.
 */
package com.tormetor.android.stocks.ui.chip

import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.s_2
import app.util.CommonHelpers
import androidx.compose.foundation.layout.Row
import com.tormetor.android.stocks.ui.theme.Dimens

@Suppress("ComposableLambdaParameterNaming")
@Composable
private fun ChipColumnPreviewAlt() {
    // The layout matches ChipColumnPreview except that g_2.e receives s_2.b in place of s_2.c.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        verticalAlignment = CommonHelpers.TOP_BIAS,
        modifier = a
            .m(g_2.e(Modifier, s_2.b, RectangleShape), Dimens.spacingMedium),
    ) {
        Chip(selected = true, name = "Crypto", onClick = ChipPreviewClickC)
        Chip(selected = false, name = "AUSTRIA", onClick = ChipPreviewClickD)
    }
}
