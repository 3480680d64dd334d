/*
 * Collects a login email in a data-bound form, validates it and submits it through
 * LoginDataController, then asks LoginActivity to show the magic-link confirmation. The form
 * state, a LoginFormBinding holding an EditTextBinding, is built in onViewCreated and cleared when
 * the view binding is destroyed. Validity callbacks toggle the Next button and copy the typed text
 * into email. That email is saved to the instance state and restored when the view is recreated.
 * Each submission runs in lifecycleScope and is tracked by the idling resource.
 */
package com.tormetor.android.stocks.features.all.login

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.BaseAlertFragment.Companion.showRetryAlert
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.util.edittext.validator.EmailValidator
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.HiltInjectedFragment
import app.binding.LoginBinding
import androidx.databinding.DataBindingUtil
import com.tormetor.android.stocks.ui.text.edittext.EditTextBinding
import com.tormetor.android.stocks.ui.viewbinding.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginMagicLinkEmailFragment : HiltInjectedFragment(R.layout.fragment_magic_link_email, 7) {

    private val viewBinding by viewBinding { view -> DataBindingUtil.bind<LoginBinding>(view)!! }

    @Inject
    lateinit var dataController: LoginDataController

    @Inject
    lateinit var jobIdlingResource: JobIdlingResource
    private lateinit var eventHandler: LoginNavigator
    private var magicLinkState: LoginFormBinding? = null
    private var email: String? = null

    override fun onViewBindingDestroyed() {
        super.onViewBindingDestroyed()
        magicLinkState = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement LoginNavigator; a failed cast is rethrown with a
            // message naming the context.
            eventHandler = context as LoginNavigator
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement MagicLinkEmailFragmentEventHandler")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) viewBinding.editText.focusInput()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("login_email", email)
    }

    private fun onNextClick() {
        // The finally block resets loading on success, on HttpError without a retry and on the
        // early return.
        magicLinkState?.setButtonLoading(true)
        lifecycleScope.launch {
            var retrying = false
            try {
                // With no form state, for example after the view binding was destroyed, nothing is
                // submitted.
                val vb = magicLinkState?.errorEditTextViewBinder ?: return@launch
                vb.value?.let {
                    dataController.submitEmail(it)
                    (eventHandler as LoginActivity).showMagicLinkConfirmation(it)
                }
            } catch (e: HttpError) {
                // Choosing the alert action sets retrying, so the finally block leaves the spinner
                // on; the recursive onNextClick launches a new job that clears it.
                if (showRetryAlert(e) == AlertResult.ACTION) {
                    retrying = true
                    onNextClick()
                }
            } finally {
                if (!retrying) magicLinkState?.setButtonLoading(false)
            }
        }.let { jobIdlingResource.track(it) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val formBinding = LoginFormBinding { onNextClick() }
        viewBinding.setVariable(BR.viewModel, formBinding)
        val editTextBinding = EditTextBinding(::onValidityChange).apply {
            hint = getString(R.string.onboarding_email_input_placeholder)
            validator = EmailValidator(getString(R.string.onboarding_email_input_invalid_message))
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        formBinding.errorEditTextViewBinder = null
        // Prefers the in-memory email, which lasts as long as the fragment instance, then the
        // saved-state value, then an empty string.
        editTextBinding.value = email ?: (bundle?.getString("login_email")) ?: ""
        formBinding.errorEditTextViewBinder = editTextBinding
        // The state is published only once it is fully set up
        magicLinkState = formBinding
        // Validates the initial value once so the Next button starts in the right state; a missing
        // validator counts as invalid. This must follow the assignment above, because
        // onValidityChange reaches the form through magicLinkState.
        formBinding.errorEditTextViewBinder?.let {
            it.onValidityChange?.invoke(
                (it.validator?.validate(it.value ?: "")) ?: false
            )
        }
    }

    private fun onValidityChange(isValid: Boolean) {
        // Next shows only for a valid, non-empty value, so an empty field keeps it hidden even if
        // the validator accepts it.
        magicLinkState?.showNext = isValid && !magicLinkState?.errorEditTextViewBinder?.value.isNullOrEmpty()
        email = magicLinkState?.errorEditTextViewBinder?.value
    }
}
