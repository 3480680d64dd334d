/*
 * Shows a rounded dialog that confirms skipping the tax number. The window is sized to its content
 * on start, and the layout binds to the fragment itself. The FAQ line is built in code, with a
 * clickable span over its trailing link part.
 */
package com.tormetor.android.stocks.onboarding.taxnumber

import app.databinding.TaxNumberBindingBase
import app.databinding.TaxNumberBinding2
import com.tormetor.android.stocks.features.all.etf.risktest.CallbackClickableSpan
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.HiltInjectedFragment
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.common.ActionClickableSpan
import com.tormetor.android.stocks.ui.viewbinding.viewBinding

internal class SkipTinConfirmationDialogFragment(crmManager: LeanplumManagerImpl) :
    HiltInjectedFragment(R.layout.fragment_skip_tin_confirmation_dialog, 11) {

    val crmManager: CrmEventListener = crmManager

    private val viewBinding: TaxNumberBindingBase by
        viewBinding(::TaxNumberBinding2)

    override fun onStart() {
        super.onStart()

        // The null-aware calls skip resizing when no dialog exists; wrap-content on both axes lets
        // the layout set the dialog's size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // The fragment itself is the binding's viewModel, so layout expressions can reach its
            // public members such as crmManager.
            viewModel = this@SkipTinConfirmationDialogFragment
            // Using the view's lifecycle rather than the fragment's stops bound observers when the
            // view is destroyed.
            setLifecycleOwner(viewLifecycleOwner)
        }
        // Without a link movement method the TextView does not pass taps on to the clickable span.
        viewBinding.faqTextView.movementMethod = LinkMovementMethod()

        // The CRM layer declares no event call for the FAQ link, so the tap only follows the link text.
        val faqClickableSpan = CallbackClickableSpan {}

        viewBinding.faqTextView.text = with(requireContext()) {
            SpannableStringBuilder().apply {
                append(
                    getString(R.string.onboarding_tax_number_info_skip_alert_confirmation_faq_read_more)
                )
                append(" ")
                // If the read-more text has 9 characters, start is 10 after the space, so the span
                // covers only the link text.
                val start: Int = this.length
                append(
                    getString(R.string.onboarding_tax_number_info_skip_alert_confirmation_faq_link)
                )
                setSpan(faqClickableSpan, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun getTheme() = R.style.Widget_AppTheme_RoundedDialog
}
