/*
 * Shows the failed risk test screen. The body text is built from a formatted string, the learning
 * center name inside it is tinted with the theme's primary color and made clickable, and the
 * continue button advances the test. The test state lives in a view model owned by the parent
 * fragment, so it is shared with the other step fragments. The analytics screen is reported again
 * on every resume.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.viewModels
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.features.all.databinding.FragmentCryptoPropRiskTestFailedBinding
import com.tormetor.android.stocks.ui.viewbinding.viewBinding
import app.analytics.events.CryptoPropRiskTestFailedScreen

class CryptoPropRiskTestFailedFragment(
    private val analyticsManager: AnalyticsManager,
    crmManager: LeanplumManagerImpl,
) : HiltInjectedFragment(R.layout.fragment_crypto_prop_risk_test_failed, 0) {

    /**
     * Kept as the CrmEventListener interface type and internal, so code in the same module can
     * reach it.
     */
    internal val crmManager: CrmEventListener = crmManager
    val viewBinding: FragmentCryptoPropRiskTestFailedBinding by viewBinding(FragmentCryptoPropRiskTestFailedBinding::bind)
    /**
     * Scoped to the parent fragment, so this step shares test state with its sibling steps; first
     * access throws if the fragment has no parent fragment.
     */
    private val viewModel: CryptoPropTestViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onResume() {
        super.onResume()
        analyticsManager.setEventListener(CryptoPropRiskTestFailedScreen())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.continueButton.setOnClickListener { viewModel.goToNextStep() }

        val learningCenterName =
            getString(R.string.crypto_risk_test_fail_body_learning_center_name)
        // The name is inserted through the format argument, so the same string is searched for
        // below.
        val fullText = getString(R.string.crypto_risk_test_fail_body, learningCenterName)
        val spannableString = SpannableString(fullText)

        // Without LinkMovementMethod the text view does not pass taps on to clickable spans.
        viewBinding.titleView.movementMethod = LinkMovementMethod()

        val theme = requireContext().theme
        val colorRes = ThemeAttributeResolver.resolveColor(android.R.attr.colorPrimary, theme)
        val colorSpan = ForegroundColorSpan(colorRes)

        // Precondition: the formatted body contains the name. indexOf gives its first occurrence;
        // for example, a start of 20 with a 15-character name covers characters 20 to 34.
        val learningCenterNameStart = spannableString.indexOf(learningCenterName)

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled; the color span and
        // the link span share the same range.
        spannableString.setSpan(
            colorSpan,
            learningCenterNameStart,
            learningCenterNameStart + learningCenterName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // Makes the learning center name clickable.
        spannableString.setSpan(
            CryptoPropTestLinkSpan(this, CryptoPropTestLinkSpan.TYPE_LINK_LEARNING_CENTER),
            learningCenterNameStart,
            learningCenterNameStart + learningCenterName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        viewBinding.titleView.text = spannableString
    }
}
