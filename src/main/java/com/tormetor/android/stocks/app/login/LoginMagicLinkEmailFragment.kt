/*
 * Shows an email input for requesting a login magic link. onViewCreated builds the view binder and
 * an input binder whose validity callback turns the Next button on or off and copies the typed
 * text into the saved email. Tapping Next sends the email through the data controller in a managed
 * coroutine, then tells the host, which must implement the nested handler interface. An HTTP error
 * shows a retry alert that can run the request again.
 */
package com.tormetor.android.stocks.app.login

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import base.BaseFragment
import com.evernote.android.state.State
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.databinding.FragmentMagicLinkEmailBinding
import input.ErrorEditTextViewBinder
import magiclink.MagicLinkEmailDataController
import magiclink.MagicLinkEmailViewBinder
import validation.ValidatorRule
import viewbinding.binding
import javax.inject.Inject

class LoginMagicLinkEmailFragment : BaseFragment(R.layout.fragment_magic_link_email) {
    interface MagicLinkEmailFragmentEventHandler {
        fun onEmailRequested(email: String)
    }

    /**
     * Kept across recreation and put back into the input when the view is rebuilt.
     */
    @State
    var email: String? = null

    private lateinit var viewBinder: MagicLinkEmailViewBinder
    @Inject
    lateinit var dataController: MagicLinkEmailDataController
    private lateinit var eventHandler: MagicLinkEmailFragmentEventHandler

    private val viewBinding by binding(FragmentMagicLinkEmailBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the handler fails here with a clearer message.
            eventHandler = context as MagicLinkEmailFragmentEventHandler
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MagicLinkEmailFragmentEventHandler")
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus is only requested while the fragment is visible.
        if (!isHidden) {
            viewBinding.emailInput.requestEditTextFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binder = MagicLinkEmailViewBinder(::onNextClick)
        viewBinding.viewBinder = binder
        binder.errorEditTextViewBinder = ErrorEditTextViewBinder(::onValidityChange).apply {
            hint = getString(R.string.onboarding_email_input_placeholder)
            validator = ValidatorRule(getString(R.string.onboarding_email_input_invalid_message))
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            binder.errorEditTextViewBinder = null
            value = email.orEmpty()
        }
        // Must be assigned before the callback below, because onValidityChange reads viewBinder
        // and would fail on an uninitialized lateinit property.
        viewBinder = binder
        binder.errorEditTextViewBinder?.let { input ->
            input.onValidityChange?.invoke(input.validator?.isValid(input.value.orEmpty()) ?: false)
        }
    }

    private fun onValidityChange(isValid: Boolean) {
        // Next needs both a passing validator and non-empty text.
        viewBinder.showNext = isValid && viewBinder.errorEditTextViewBinder?.value.isNullOrEmpty().not()
        email = viewBinder.errorEditTextViewBinder?.value
    }

    private fun onNextClick() {
        viewBinder.buttonLoading = true
        manageCoroutine {
            var retrying = false
            try {
                // With no value, nothing is sent and loading is simply cleared.
                viewBinder.errorEditTextViewBinder?.value?.let { email ->
                    dataController.requestMagicLinkEmail(email)
                    eventHandler.onEmailRequested(email)
                }
            } catch (error: HttpError) {
                if (showErrorAlert(error, AlertStyle.Retry) == AlertAction.ACTION) {
                    // The nested call sets loading again, so this run must not clear it in
                    // finally.
                    retrying = true
                    onNextClick()
                }
            } finally {
                if (!retrying) viewBinder.buttonLoading = false
            }
        }
    }

    companion object {
        fun newInstance() = LoginMagicLinkEmailFragment()
    }
}
