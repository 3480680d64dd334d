package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.google.android.gms.internal.mlkit_common.q_2

/**
 * Title text, styled the same as the agreement button label.
 */
class AgreementTitleText(private val title: String) {
    @Composable
    operator fun invoke(): Unit = Text(text = title, style = q_2.q(14, 0, 0L, 6))
}
