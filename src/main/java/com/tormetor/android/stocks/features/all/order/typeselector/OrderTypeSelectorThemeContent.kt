/*
 * Wraps the order type selector screen in the app theme. It puts the screen on a full-width
 * surface in the theme's background color, with rounded top corners. The screen is bound to the
 * fragment's view model.
 */
package com.tormetor.android.stocks.features.all.order.typeselector

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class OrderTypeSelectorThemeContent(
    private val fragment: OrderTypeSelectorBottomSheetFragment
) {
    @Composable
    operator fun invoke() {
        BuxTheme {
            // This is read inside BuxTheme, so it is that theme's background color.
            val colors = MaterialTheme.colors.background

            // Only the top corners are rounded, by margin_medium. The bottom corners keep the
            // shape's zero default, so the lower edge stays square.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        shape = RoundedCornerShape(
                            dimensionResource(R.dimen.margin_medium),
                            topEnd = dimensionResource(R.dimen.margin_medium)
                        )
                    ),
                color = colors
            ) {
                // The view model is read from the fragment when this is composed.
                OrderTypeSelectorScreen(
                    viewModel = fragment.viewModel
                )
            }
        }
    }
}
