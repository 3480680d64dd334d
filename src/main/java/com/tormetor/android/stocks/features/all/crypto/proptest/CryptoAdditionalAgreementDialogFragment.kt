/*
 * Shows an agreement dialog: it waits for the view model to load the agreement, then shows a
 * checkbox label with a tappable link, and enables confirm only while the box is ticked. The
 * fragment observes three view model streams (checked, state and events) and sends user actions
 * back through submitAgreement, onRadioButtonClicked and loadAgreement. On an error it shows a
 * retry alert, and the retry action reruns whichever step failed. An IntroStepAction event
 * dismisses the dialog, and every dismissal finishes the host activity.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest

import android.content.DialogInterface
import android.content.res.Resources
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.tracking.HiltInjectedFragment
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.showRetryableError
import com.tormetor.android.stocks.features.all.databinding.FragmentCryptoAdditionalAgreementBinding
import com.tormetor.android.stocks.ui.button.widget.ButtonLoadingState
import com.tormetor.android.stocks.features.all.pdf.PdfViewActivity
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.ui.viewbinding.viewBinding
import kotlinx.coroutines.launch

class CryptoAdditionalAgreementDialogFragment : HiltInjectedFragment(R.layout.fragment_crypto_additional_agreement, 2) {
    internal val viewModel: CryptoAdditionalAgreementViewModel by viewModels()
    internal val viewBinding: FragmentCryptoAdditionalAgreementBinding
            by viewBinding(FragmentCryptoAdditionalAgreementBinding::bind)

    /**
     * Style applied to this dialog.
     */
    override fun getTheme(): Int = R.style.Widget_AppTheme_RoundedDialog

    override fun onStart() {
        super.onStart()

        // Full width, 90% of the screen height
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps outside the dialog do not close it. Because onDismiss finishes the activity, a
        // stray tap would otherwise end the whole screen.
        dialog?.setCanceledOnTouchOutside(false)

        // The submit result comes back through state (RiskTestAction, ErrorState) and events
        // (IntroStepAction).
        viewBinding.confirmButton.setOnClickListener { viewModel.submitAgreement() }
        // Confirming needs the box ticked.
        viewModel.checked.observe(viewLifecycleOwner) { checked -> viewBinding.confirmButton.isEnabled = checked }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is AgreementSuccess -> {
                    // Content stays hidden behind the progress bar until the agreement has loaded.
                    viewBinding.progressBar.isVisible = false
                    viewBinding.content.isVisible = true

                    // The link colour comes from the activity theme's colorPrimary.
                    val textColorPrimary: Int = ThemeAttributeResolver.resolveColor(
                        android.R.attr.colorPrimary, requireActivity().theme
                    )

                    // Without a LinkMovementMethod, taps on the clickable span below would not
                    // reach it.
                    viewBinding.agreementText.movementMethod = LinkMovementMethod()

                    // The label is the prefix, then a space, then the coloured link text.
                    viewBinding.agreementText.text = buildSpannedString {
                        append(getString(R.string.crypto_additional_agreement_dialog_checkbox_prefix))
                        append(" ")

                        color(textColorPrimary) {
                            inSpans(LinkClickableSpan(0, this@CryptoAdditionalAgreementDialogFragment, state)) {
                                append(getString(R.string.crypto_additional_agreement_dialog_bux_tc))
                            }
                        }
                    }

                    // Each AgreementSuccess sets a new listener, replacing the old one. Ticking
                    // the box feeds the view model's checked value, which enables or disables the
                    // confirm button.
                    viewBinding.agreementCheckbox.setOnCheckedChangeListener { _, isChecked ->
                        viewModel.onRadioButtonClicked(isChecked)
                    }
                }
                is RiskTestAction -> viewBinding.confirmButton.state = ButtonLoadingState.PROGRESS
                is ErrorState -> {
                    // The button goes back to idle so it can be pressed again.
                    viewBinding.confirmButton.state = ButtonLoadingState.IDLE
                    // The retry alert is awaited inside a coroutine on the fragment's
                    // lifecycleScope.
                    lifecycleScope.launch {
                        val result = (requireActivity() as StocksBaseActivity).showRetryableError(state.httpError!!, AlertStyle.Retry)

                        // Only the alert's action triggers a retry. Any other result leaves the
                        // screen as it is.
                        if (result == AlertResult.ACTION) {
                            // LOAD_AGREEMENT reloads the agreement. Every other error type is
                            // treated as a failed submit.
                            if (state.type == ErrorType.LOAD_AGREEMENT) {
                                viewModel.loadAgreement()
                            } else {
                                viewModel.submitAgreement()
                            }
                        }
                    }
                }
                else -> Unit
            }
        }

        // Each event is unwrapped with take(). Null events and other types are ignored.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (val state = event?.take()) {
                is OpenPdfEvent -> startActivity(
                    Intent(requireContext(), PdfViewActivity::class.java).putExtra(PdfViewActivity.EXTRA_DOCUMENT_URL, state.url).putExtra(PdfViewActivity.EXTRA_PDF_TITLE, "")
                )
                is IntroStepAction -> dismiss()
                else -> Unit
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Every dismissal, including the one after a successful submit, closes the host activity.
        requireActivity().finish()
    }
}
