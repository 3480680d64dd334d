/*
 * Keeps a view model reference so the view-model overload of CryptoAgreementScreen can be called
 * again with no arguments.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.compose.runtime.Composable

class CryptoAgreementScreenRestartLambda(private val viewModel: CryptoAgreementsViewModel) {
    @Composable
    operator fun invoke(): Unit =
        CryptoAgreementScreen(viewModel)
}
