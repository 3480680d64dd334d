/*
 * Fills the icon slot of the selected chip in ChipColumnPreview by calling i2_2.b with b8_2.a()
 * and null.
 */
package com.tormetor.android.stocks.ui.chip

import androidx.compose.material.i2_2
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_barcode.b8_2

@Suppress("ComposableLambdaParameterNaming")
@Composable
internal fun ChipIconPreview() {
    i2_2.b(b8_2.a(), null)
}
