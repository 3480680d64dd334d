package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tormetor.android.stocks.common.domain.model.onboarding.AgreementType
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import app.onboarding3.ConfigKeys

/**
 * Click handler whose action depends on type. The owner must be the fragment class that type
 * expects, because onClick casts it without checking.
 */
class CryptoPropTestLinkSpan(
    val owner: androidx.fragment.app.Fragment,
    val type: Int,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (type) {
            // If the agreement URL cannot be resolved, the IllegalStateException is passed to Crashlytics
            // and no event is emitted, so a tap never crashes.
            TYPE_LINK_CLIENT_AGREEMENT -> (owner as CryptoPropTestIntroFragment).viewModel
                .openAgreement(AgreementType.CRYPTO_BUX_AI_TC)
            // A null state stays null, so the step only moves on when a state already exists.
            // Moves the flow on to the risk disclosure step
            TYPE_READ_MORE -> (owner as CryptoPropTestIntroFragment).viewModel.showRiskDisclosure()
            TYPE_LINK_RISK_AGREEMENT -> (owner as CryptoPropTestIntroFragment).viewModel
                .openAgreement(AgreementType.CRYPTO_RISK_DISCLOSURE)
            else -> (owner as CryptoPropRiskTestFailedFragment).run {
                // Every type other than 0, 1 and 2 ends up here, including
                // TYPE_LINK_LEARNING_CENTER. The owner must be
                // CryptoPropTestRiskTestFailedFragment and the config value must be a String, or
                // the cast throws.
                startActivity(
                    android.content.Intent(requireContext(), WebViewActivity::class.java)
                        .putExtra("URL", crmManager.resolveValue(ConfigKeys.learningCenterLink) as String),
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
