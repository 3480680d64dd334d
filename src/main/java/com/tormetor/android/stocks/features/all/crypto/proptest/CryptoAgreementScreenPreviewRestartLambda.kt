/*
 * Holds nothing and just calls the preview composable for the agreement screen.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.compose.runtime.Composable

class CryptoAgreementScreenPreviewRestartLambda() {
    @Composable
    operator fun invoke(): Unit = CryptoAgreementScreenPreview()
}
