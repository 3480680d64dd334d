/*
 * Shows the details for a manual bank transfer: beneficiary, IBAN, BIC and reference. They are
 * fetched from DepositDataController inside a coroutine started by manageCoroutine and pushed into
 * BankTransferViewBinder. The binder calls sendToClipboard to copy a value. An HttpError shows a
 * retry alert, and choosing the action runs loadData again. A screen analytics event is sent on
 * every resume.
 */
package com.tormetor.android.stocks.app.transfer.deposit.manual

import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.AnalyticsScreens
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import banktransfer.BankTransferViewBinder
import app.binding.BankTransferBinding
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.transfer.deposit.DepositDataController
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import javax.inject.Inject
import themes.getColor
import ui.hideSystemUI
import ui.setDataBindingContentView
import ui.setNavigationBarLight

class BankTransferActivity : StocksActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var dataController: DepositDataController

    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    private lateinit var viewBinding: BankTransferBinding
    private lateinit var viewBinder: BankTransferViewBinder

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, BankTransferActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binder is created before the layout is inflated so the binding block can receive it.
        viewBinder = BankTransferViewBinder(::sendToClipboard)
        viewBinding = setDataBindingContentView<BankTransferBinding>(R.layout.activity_bank_transfer) {
            viewBinder = this@BankTransferActivity.viewBinder
        }
        hideSystemUI(window)
        window.statusBarColor = theme.getColor(R.attr.generalDetailsBackground)
        // The navigation bar colour is set only when setNavigationBarLight returns true.
        if (setNavigationBarLight(true, viewBinding.root)) {
            window.navigationBarColor = theme.getColor(R.attr.colorBackground)
        }
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Sending this in onResume logs the screen each time it returns to the foreground, not
        // only on the first launch.
        analyticsManager.sendScreen(AnalyticsScreens.BankTransferScreen())
    }

    private fun loadData() {
        viewBinder.setLoading(true)
        manageCoroutine {
            // This flag keeps the finally block from clearing the loading state while a retried
            // loadData is in progress. The retried call manages the loading state itself.
            var retrying = false
            try {
                val bankTransfer = dataController.fetchBankTransferInfo()
                val userLinkedBankAccount = bankTransfer.userLinkedBankAccount
                viewBinder.setBeneficiary(bankTransfer.beneficiaryName)
                // The IBAN is grouped in fours for display, so "DE89370400440532013000" becomes
                // "DE89 3704 0044 0532 0130 00".
                viewBinder.setIban(bankTransfer.iban.chunked(4).joinToString(separator = " "))
                viewBinder.setBic(bankTransfer.bic)
                viewBinder.setDescription(bankTransfer.referenceNumber)
                // Gives a masked label such as the bank name followed by "****" and the IBAN
                // ending. It is null when no bank account is linked.
                viewBinder.userLinkedBankAccount = userLinkedBankAccount?.let { bankAccount ->
                    "${bankAccount.bankName} ****${bankAccount.ibanEnd}"
                }
                // A null or empty linked-account label picks the general info text. Otherwise the
                // linked-account variant is shown.
                viewBinder.setSubtitle(
                    if (viewBinder.userLinkedBankAccount.isNullOrEmpty()) {
                        getString(R.string.onboarding_deposit_bank_transfer_label_info)
                    } else {
                        getString(R.string.onboarding_deposit_bank_transfer_label_info_account_linked)
                    }
                )
            } catch (e: HttpError) {
                // Only HttpError is caught here. The alert's result decides whether to retry, and
                // any other action leaves the screen without data.
                val action = showErrorAlert(e, AlertStyle.Retry)
                if (action == AlertAction.ACTION) {
                    retrying = true
                    // Each retry starts a new coroutine, so repeated failures with repeated
                    // retries chain further loadData calls.
                    loadData()
                }
            } finally {
                if (!retrying) {
                    viewBinder.setLoading(false)
                }
            }
        }
    }

    private fun sendToClipboard(message: String) {
        val clipboard: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", message)
        // The copied value replaces the current primary clip, and the toast confirms the copy.
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.log_viewer_copy_text_toast), Toast.LENGTH_SHORT).show()
    }
}
