/*
 * Captures every argument of the CryptoAgreementScreen overload that takes texts, list state and
 * callbacks, so that screen can be called again as a no-argument composable. The agreement list is
 * held as a State rather than a plain list, so the screen reads its current value each time it
 * composes.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement

class ContentRestartLambda(
    private val title: String,
    private val description: String,
    private val footerText: String,
    private val footerCtaText: String,
    private val state: State<List<IdentifiableAgreement>>,
    private val onAgreementClick: (IdentifiableAgreement) -> Unit,
    private val onFooterCtaClick: () -> Unit,
    private val onBackClick: () -> Unit,
) {
    /**
     * Arguments are passed by position, so their order here must match the screen's parameter
     * order.
     */
    @Composable
    operator fun invoke(): Unit = CryptoAgreementScreen(
        title,
        description,
        footerText,
        footerCtaText,
        state,
        onAgreementClick,
        onFooterCtaClick,
        onBackClick,
    )
}
