/*
 * Renders the stored mandate id as a Material Text, showing the id string as is with no formatting
 * applied.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.mlkit_vision_common.A

internal class HeaderTitleLambda(private val mandateId: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = mandateId,
            style = A(20, 0, 0L, 6)
        )
    }
}
