/*
 * Builds the intro step of the crypto test flow: three texts with tappable links, two agreement
 * checkboxes and a continue control. The link spans are CryptoPropTestLinkSpan objects that call
 * back into this fragment's viewModel. That view model is scoped to the parent fragment, so the
 * other steps share the same instance. Checkbox changes are passed to the view model, and the
 * observed state sets whether the continue control is enabled, so the view model decides when the
 * user may submit.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest.steps

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics.events.CryptoPropAgreementScreen
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel
import com.tormetor.android.stocks.features.all.databinding.FragmentCryptoPropTestIntroBinding
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.ui.viewbinding.viewBinding

class CryptoPropTestIntroFragment(private val analyticsManager: AnalyticsManager) :
    HiltInjectedFragment(R.layout.fragment_crypto_prop_test_intro, 3) {

    private val viewBinding: FragmentCryptoPropTestIntroBinding by viewBinding(FragmentCryptoPropTestIntroBinding::bind)
    /**
     * Public because CryptoPropTestLinkSpan casts its owner to this class and calls this view
     * model directly; scoping it to the parent fragment gives every step the same instance.
     */
    val viewModel: CryptoPropTestViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this step reports the screen again.
        analyticsManager.setEventListener(CryptoPropAgreementScreen())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without LinkMovementMethod these TextViews would not pass taps to the ClickableSpan
        // links set below.
        viewBinding.label.movementMethod = LinkMovementMethod()
        viewBinding.errorText.movementMethod = LinkMovementMethod()
        viewBinding.hintText.movementMethod = LinkMovementMethod()

        val accentColor = ThemeAttributeResolver.resolveColor(
            android.R.attr.colorPrimary,
            requireActivity().theme,
        )

        viewBinding.label.text = SpannableStringBuilder().apply {
            append(getString(R.string.crypto_risk_test_first_step_body))
            append(" ")

            // The color span and the click span start at the same offset, just past the space; for
            // example, a 40-character body gives length 41, so both spans cover 41 up to the end
            // of the read-more text.
            val linkColorStart = length
            val linkColorSpan = ForegroundColorSpan(accentColor)

            val linkStart = length
            val linkAppearanceSpan =
                TextAppearanceSpan(requireContext(), R.style.TextAppearance_MaisonDemi_Small)
            val linkClickSpan =
                CryptoPropTestLinkSpan(
                    this@CryptoPropTestIntroFragment,
                    CryptoPropTestLinkSpan.TYPE_READ_MORE,
                )

            append(getString(R.string.crypto_risk_test_first_step_body_read_more))

            // Only the read-more link gets the small demi text appearance; the two agreement links
            // below keep the surrounding style.
            setSpan(linkAppearanceSpan, linkStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(linkClickSpan, linkStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            setSpan(linkColorSpan, linkColorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let { SpannedString(it) }

        // Uses the same title and colored-link pattern as hintText below, but this link opens the
        // risk disclosure agreement instead of the client agreement.
        viewBinding.errorText.text = SpannableStringBuilder().apply {
            append(getString(R.string.crypto_risk_test_risk_disclosure_checkbox_title))
            append(" ")
            val linkColorStart = length
            val linkColorSpan = ForegroundColorSpan(accentColor)

            val linkStart = length
            val linkClickSpan =
                CryptoPropTestLinkSpan(
                    this@CryptoPropTestIntroFragment,
                    CryptoPropTestLinkSpan.TYPE_LINK_RISK_AGREEMENT,
                )

            append(getString(R.string.crypto_risk_test_risk_disclosure_checkbox_agreement))

            setSpan(linkClickSpan, linkStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            setSpan(linkColorSpan, linkColorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let { SpannedString(it) }

        // The second checkbox is wired before the first; each listener reports only its own ticked
        // state to the view model.
        viewBinding.secondCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onSecondCheckboxSelected(isChecked)
        }

        viewBinding.hintText.text = SpannableStringBuilder().apply {
            append(getString(R.string.crypto_risk_test_risk_disclosure_checkbox_title))
            append(" ")
            val linkColorStart = length
            val linkColorSpan = ForegroundColorSpan(accentColor)

            val linkStart = length
            val linkClickSpan =
                CryptoPropTestLinkSpan(
                    this@CryptoPropTestIntroFragment,
                    CryptoPropTestLinkSpan.TYPE_LINK_CLIENT_AGREEMENT,
                )

            append(getString(R.string.crypto_bux_client_agreement))

            setSpan(linkClickSpan, linkStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            setSpan(linkColorSpan, linkColorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let { SpannedString(it) }

        viewBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onFirstCheckboxSelected(isChecked)
        }

        // A disabled view does not receive clicks, so submitAgreementIntro runs only while the
        // observer below leaves this control enabled.
        viewBinding.spinner.setOnClickListener {
            viewModel.submitAgreementIntro()
        }
        // Continuing needs both agreements ticked.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            viewBinding.spinner.isEnabled = state.canContinueIntro
        }
    }
}
