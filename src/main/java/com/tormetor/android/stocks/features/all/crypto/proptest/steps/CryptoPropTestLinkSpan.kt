package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tormetor.android.stocks.common.app.BaseAlertFragment
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAgreementsMapper
import com.tormetor.android.stocks.features.all.crypto.proptest.OpenPdfDocumentEvent
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.google.android.gms.internal.mlkit_vision_barcode.i6_2
import app.onboarding3.ConfigKeys
import event.Event

/**
 * Click handler whose action depends on type. The owner must be the fragment class that type
 * expects, because onClick casts it without checking.
 */
class CryptoPropTestLinkSpan(
    val owner: BaseAlertFragment,
    val type: Int,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (type) {
            // If the agreement URL cannot be resolved, the IllegalStateException is passed to i6_2
            // and no event is emitted, so a tap never crashes.
            TYPE_LINK_CLIENT_AGREEMENT -> (owner as CryptoPropTestIntroFragment).run {
                val model = viewModel
                try {
                    model.event.value = Event(
                        OpenPdfDocumentEvent(
                            CryptoAgreementsMapper.getAgreementUrl(
                                model.state.value,
                                AgreementType.CRYPTO_BUX_AI_TC,
                            ),
                        ),
                    )
                } catch (e: IllegalStateException) {
                    i6_2.e().a(e)
                }
            }
            // A null state stays null, so the step only moves on when a state already exists.
            TYPE_READ_MORE -> (owner as CryptoPropTestIntroFragment).run {
                val model = viewModel
                // Moves the flow on to the risk disclosure step
                model.mutableState.value =
                    model.state.value?.copy(step = CryptoPropTestStep.RiskDisclosure)
            }
            TYPE_LINK_RISK_AGREEMENT -> (owner as CryptoPropTestIntroFragment).run {
                val model = viewModel
                try {
                    model.event.value = Event(
                        OpenPdfDocumentEvent(
                            CryptoAgreementsMapper.getAgreementUrl(
                                model.state.value,
                                AgreementType.CRYPTO_RISK_DISCLOSURE,
                            ),
                        ),
                    )
                } catch (e: IllegalStateException) {
                    i6_2.e().a(e)
                }
            }
            else -> (owner as CryptoPropTestRiskTestFailedFragment).run {
                // Every type other than 0, 1 and 2 ends up here, including
                // TYPE_LINK_LEARNING_CENTER. The owner must be
                // CryptoPropTestRiskTestFailedFragment and the config value must be a String, or
                // the cast throws.
                startActivity(
                    WebViewActivity.createWebOrSavingsPlanIntent(
                        requireContext(),
                        crmManager.resolveValue(ConfigKeys.learningCenterLink) as String,
                    ),
                )
            }
        }
    }

    /**
     * Each type keeps the link colour from super and drops the underline.
     */
    override fun updateDrawState(ds: TextPaint) =
        when (type) {
            TYPE_READ_MORE,
            TYPE_LINK_CLIENT_AGREEMENT,
            TYPE_LINK_RISK_AGREEMENT,
            -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
            else -> {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

    /**
     * onClick matches only 0, 1 and 2 explicitly and sends any other value to the learning-centre
     * branch.
     */
    companion object {
        const val TYPE_LINK_CLIENT_AGREEMENT = 0
        const val TYPE_LINK_LEARNING_CENTER = 3
        const val TYPE_LINK_RISK_AGREEMENT = 2
        const val TYPE_READ_MORE = 1
    }
}
