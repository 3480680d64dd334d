/*
 * Shows two Chip composables side by side in a Row as a preview. The first is a selected "Crypto"
 * chip with an icon from ChipIconPreview. The second is an unselected "AUSTRIA" chip with no icon.
 * Each chip's click goes to an object whose invoke does nothing.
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
private fun ChipColumnPreview() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        verticalAlignment = CommonHelpers.TOP_BIAS,
        modifier = a
            .m(g_2.e(Modifier, s_2.c, RectangleShape), Dimens.spacingMedium),
    ) {
        // Only this chip gets an icon lambda, so the preview shows one chip with an icon and one
        // without.
        Chip(selected = true, name = "Crypto", icon = { ChipIconPreview() }, onClick = ChipPreviewClickA)
        Chip(selected = false, name = "AUSTRIA", onClick = ChipPreviewClickB)
    }
}
