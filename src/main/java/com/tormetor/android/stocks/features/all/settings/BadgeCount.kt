package com.tormetor.android.stocks.features.all.settings

import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.google.android.gms.internal.mlkit_vision_common.i8_2

/**
 * Shows count as plain decimal text; zero and negative values appear as given, with no clamping.
 */
@Composable
fun BadgeCount(count: Int) {
    Text(
        text = count.toString(),
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.margin_small)),
        style = i8_2.A(14),
    )
}
