/*
 * Shows the bank transfer details screen for a deposit, binding its layout to a
 * BankTransferViewModel that fetches the details on its own. The activity only reacts to one-shot
 * events from that view model: error events open a retry alert, and copy events put text on the
 * clipboard. The recurring flag from createIntent reaches the view model as an intent extra under
 * a shared key.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.manual

import androidx.lifecycle.lifecycleScope
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.binding.BankTransferBinding
import app.analytics.events.TopUpBankTransferScreen
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.showAlert
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.features.all.settings.communication.notification.SwitchableFunctionObserver
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.header.HeaderAnimator

class BankTransferActivity : HiltInjectingActivity(27) {

    companion object {
        /** With [recurring] the details are shown for setting up a standing order. */
        fun createIntent(context: Context, recurring: Boolean): Intent =
            Intent(context, BankTransferActivity::class.java).putExtra("recurring_deposit_flow", recurring)
    }

    private lateinit var viewBinding: BankTransferBinding
    private val viewModel: BankTransferViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is set as lifecycle owner so LiveData bound in the layout updates only
        // while the screen is active.
        viewBinding = setDataBindingContentView(R.layout.activity_bank_transfer) {
            lifecycleOwner = this@BankTransferActivity
            viewModel = this@BankTransferActivity.viewModel
        }
        setSystemBarsStyle(viewBinding.root, true)
        window.statusBarColor =
            ThemeAttributeResolver.resolveColor(R.attr.colorBackground, theme)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // showAlert is suspending, so it runs in lifecycleScope. Choosing the retry action calls
        // loadData, which blanks the details and fetches them again. A null event or an empty
        // take() does nothing.
        viewModel.error.observe(this, SwitchableFunctionObserver({ event: OnceValue<HttpError>? ->
            event?.take()?.let {
                lifecycleScope.launch {
                    if (showAlert(it, AlertStyle.Retry) == AlertResult.ACTION) viewModel.loadData()
                }
            }
        }, 7))
        // Copy requests come from the view model, which only wraps the text, because the clipboard
        // needs this Context.
        viewModel.copyText.observe(this, SwitchableFunctionObserver({ event: OnceValue<String>? ->
            event?.take()?.copyToClipboard()
        }, 7))
        HeaderAnimator(
            viewBinding.appBar,
            viewBinding.titleView,
            viewBinding.subtitleView,
            viewBinding.toolbar,
            viewBinding.contentView).startAnimation()
    }

    private fun String.copyToClipboard() {
        getSystemService(CLIPBOARD_SERVICE).let {
            // The clip is plain text with an empty label. The toast confirms the copy after the
            // primary clip is replaced.
            val clip = ClipData.newPlainText("", this)
            (it as ClipboardManager).setPrimaryClip(clip)
        }
        Toast.makeText(this@BankTransferActivity, getString(R.string.log_viewer_copy_text_toast), Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        // The screen event is set again on every resume, so returning from another screen marks
        // this one as current again.
        analyticsManager.setEventListener(TopUpBankTransferScreen())
    }
}
