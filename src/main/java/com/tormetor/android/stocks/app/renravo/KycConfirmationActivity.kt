/*
 * Shows the renravo confirmation screen, binds it to a RenravoViewModel, and turns the view
 * model's one-shot events into alerts, a support chat or closing the screen. Data is fetched on
 * every onStart, and again on each websocket event while the screen is resumed. A failed load asks
 * whether to retry, which calls getRenravo again, or to close the screen. Support chat opens both
 * from the view model's chat event and from a tap on the support text.
 */
package com.tormetor.android.stocks.app.renravo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import databinding.ActivityKycConfirmationBinding
import viewmodel.ViewModelFactory
import dialog.AlertDialogs
import kotlinx.coroutines.launch
import ui.setDataBindingContentView
import ui.setSystemBarsStyle
import viewmodel.RenravoViewModel
import javax.inject.Inject

class KycConfirmationActivity : StocksActivity() {
    @Inject
    lateinit var freshChatHelper: FreshChatHelper
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewBinding: ActivityKycConfirmationBinding

    /**
     * Created lazily, so the injected factory is first read when the binding block in onCreate
     * assigns the view model.
     */
    val viewModel by viewModels<RenravoViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = setDataBindingContentView(R.layout.activity_kyc_confirmation) {
            viewModel = this@KycConfirmationActivity.viewModel
        }
        viewBinding.apply {
            setSystemBarsStyle(root)
            // Without a lifecycleOwner, LiveData used in the layout's binding expressions would
            // not refresh the views.
            lifecycleOwner = this@KycConfirmationActivity
        }
        viewModel.loadError.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { content ->
                val error = content as HttpError
                launch {
                    // ACTION retries the load and CANCEL finishes; any other result leaves the
                    // screen as it is.
                    when (showErrorAlert(error, AlertStyle.Retry)) {
                        AlertAction.ACTION -> viewModel.getRenravo()
                        AlertAction.CANCEL -> finish()
                        else -> {}
                    }
                }
            }
        })
        viewModel.onSubmitRenravoEvent.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                launch {
                    // The screen closes only when this alert resolves to CANCEL.
                    if (AlertDialogs.showAlertAsync(
                            this@KycConfirmationActivity,
                            getString(R.string.renravo_confirmation_information_confirmed_alert_title),
                            getString(R.string.renravo_confirmation_information_confirmed_alert_text),
                            AlertStyle.Simple(R.string.renravo_confirmation_information_confirmed_alert_button)
                        ).await() == AlertAction.CANCEL
                    ) {
                        finish()
                    }
                }
            }
        })
        viewModel.onChatWithSupportEvent.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                freshChatHelper.showAnnualRenravoConversation(this@KycConfirmationActivity)
            }
        })
        setSupportText()
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.apply {
            o(true)
        }

        // Reload the renravo whenever the server pushes an update while the screen is resumed
        lifecycleScope.launch {
            // The collection is cancelled when the activity leaves RESUMED and a new subscription
            // starts on each resume, so pushes while paused trigger no reload.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
               viewModel.subscribeToRenravoWebSocketEvent().collect {
                   viewModel.getRenravo()
               }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the screen becomes visible, so returning from the support chat fetches
        // fresh data.
        viewModel.getRenravo()
    }

    private fun setSupportText() {
        // A ClickableSpan gets no taps unless the TextView has LinkMovementMethod.
        viewBinding.supportTextView.movementMethod = LinkMovementMethod()
        val spannable = SpannableString(getString(R.string.renravo_confirmation_validation_chat_support)).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    freshChatHelper.showAnnualRenravoConversation(this@KycConfirmationActivity)
                }
            }, 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        viewBinding.supportTextView.text = spannable
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, since the screen needs no input to load.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, KycConfirmationActivity::class.java)
    }
}
