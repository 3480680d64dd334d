/*
 * Composable that calls i2_2.b with b8_2.a() and null, discarding any result.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.material.i2_2
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_barcode.b8_2

internal object SearchResultsScreenLambda2 {
    @Composable
    operator fun invoke() {
        i2_2.b(b8_2.a(), null)
    }
}
