/*
 * Captures the footer's texts, enabled flag and CTA callback so Footer can be called again as a
 * no-argument composable. The enabled flag is fixed when this holder is built.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import androidx.compose.runtime.Composable

class FooterRestartLambda(
    private val footerText: String,
    private val footerCtaText: String,
    private val enabled: Boolean,
    private val onFooterCtaClick: () -> Unit,
) {
    @Composable
    operator fun invoke(): Unit = Footer(footerText, footerCtaText, enabled, onFooterCtaClick)
}
