/*
 * Emits a Gap spanning the full width, with its height taken from the margin_small dimension
 * resource.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.tormetor.android.stocks.R
import com.google.android.gms.internal.mlkit_common.Gap

/**
 * Full-width gap with a small margin height.
 */
object SelraLixScreenLambda12 {

    @Composable
    operator fun invoke() {
        // The width and height modifiers constrain different axes, so swapping their order gives
        // the same size.
        Gap(
            modifier = Modifier.fillMaxWidth(1f)
                .height(dimensionResource(R.dimen.margin_small))
        )
    }
}
