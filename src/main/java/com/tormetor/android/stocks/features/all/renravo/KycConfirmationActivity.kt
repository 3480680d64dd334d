/*
 * Drives a confirmation screen whose data comes from KycConfirmationViewModel through data
 * binding. onCreate connects the view model's three event streams to the UI: an error shows a
 * retry alert, a successful submit shows a confirmation alert, and a save opens the support chat
 * for the annual data topic. While the screen is resumed, events from the repository's socket
 * subscription go to the view model's checkResult. onStart reloads the data each time the screen
 * becomes visible.
 */
package com.tormetor.android.stocks.features.all.renravo

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.AlertUtils
import com.tormetor.android.stocks.common.app.showAlert
import com.tormetor.android.stocks.features.all.common.ActionClickableSpan
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.freshchat.SupportTopic
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RenravoConfirmationBinding as ActivityKycConfirmationBinding
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import kotlinx.coroutines.launch

@AndroidEntryPoint
class KycConfirmationActivity : HiltInjectingActivity(12) {

    /**
     * viewModels() scopes this to the activity, so the binding and every observer below share the
     * same instance.
     */
    private val viewModel: KycConfirmationViewModel by viewModels()

    private lateinit var viewBinding: ActivityKycConfirmationBinding

    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // sets the data-binding content view and binds the view model (the activity's: inside the
        // block a bare viewModel is the binding's own)
        viewBinding =
            setDataBindingContentView(this, R.layout.activity_kyc_confirmation) { binding: ActivityKycConfirmationBinding ->
                binding.viewModel = this@KycConfirmationActivity.viewModel
            }
        setSystemBarsStyle(this, viewBinding.root, true)
        viewBinding.lifecycleOwner = this

        // A null event, or a null result from take(), is ignored. The alert suspends until it is
        // dismissed: ACTION retries getRenravo, CANCEL closes the screen, and any other result
        // leaves it open.
        viewModel.errorLiveData.observe(this) { event ->
            event?.take()?.let { error ->
                launch {
                    when (showAlert(error, AlertStyle.Retry)) {
                        AlertResult.ACTION -> viewModel.getRenravo()
                        AlertResult.CANCEL -> finish()
                        else -> Unit
                    }
                }
            }
        }

        // The alert is awaited inside launch, so the observer returns at once; only a CANCEL
        // result finishes the activity.
        viewModel.submitResultLiveData.observe(this) { event ->
            event?.take()?.let {
                launch {
                    when (AlertUtils.showAlertAsync(
                        this@KycConfirmationActivity,
                        getString(R.string.renravo_confirmation_information_confirmed_alert_title),
                        getString(R.string.renravo_confirmation_information_confirmed_alert_text),
                        AlertStyle.Simple(R.string.renravo_confirmation_information_confirmed_alert_button)
                    ).await()) {
                        AlertResult.CANCEL -> finish()
                        else -> Unit
                    }
                }
            }
        }

        // The payload is not used; the event only opens the AnnualData support conversations.
        viewModel.saveResultLiveData.observe(this) { event ->
            event?.take()?.let {
                freshChatHelper.showTopicConversations(this, SupportTopic.AnnualData)
            }
        }


        // Without a LinkMovementMethod the TextView does not pass taps to clickable spans, so the
        // support text would not react.
        viewBinding.labelTwo.movementMethod = LinkMovementMethod()
        val supportString = SpannableString(getString(R.string.renravo_confirmation_validation_chat_support))
        val supportClickableSpan =
            ActionClickableSpan(this, 4)
        // The span runs from 0 to length, so a tap anywhere in the text triggers it.
        supportString.setSpan(supportClickableSpan, 0, supportString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.labelTwo.text = supportString

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        lifecycleScope.launch {
            // Collection restarts on each resume and is cancelled on pause, so this collector
            // passes socket events to checkResult only while the screen is in the foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.renravoRepository.socketSubscription.subscribeToEvent().collect { event ->
                    viewModel.checkResult(event)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only the first, so the data is fetched again whenever the
        // activity becomes visible.
        viewModel.getRenravo()
    }

    companion object {
        fun createIntent(context: android.content.Context) =
            android.content.Intent(context, KycConfirmationActivity::class.java)
    }
}
