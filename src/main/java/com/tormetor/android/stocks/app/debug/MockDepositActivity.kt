/*
 * Debug screen that fills a deposit form from the server and sends a mock deposit with the entered
 * amount. onCreate builds a DepositViewBinder around submitDeposit, binds it to the layout, then
 * calls loadData, which writes the reference number, full name and IBAN into the binder.
 * submitDeposit reads those values back, plus the amount, and passes them to
 * MockDepositDataController. Both network paths run in manageCoroutine, offer a retry alert on
 * HttpError that re-runs the same method, and clear the loading state in finally.
 */
package com.tormetor.android.stocks.app.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo

import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.transfer.deposit.DepositDataController
import databinding.ActivityMockDepositBinding
import debugtools.DepositViewBinder
import com.tormetor.android.stocks.features.all.debug.MockDepositDataController
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import javax.inject.Inject

class MockDepositActivity : StocksActivity() {

    @Inject
    lateinit var depositDataController: DepositDataController

    @Inject
    lateinit var mockDepositDataController: MockDepositDataController

    private lateinit var viewBinding: ActivityMockDepositBinding

    private lateinit var viewBinder: DepositViewBinder

    /**
     * Fetches transfer info, then the full name; no binder field is written until both calls
     * succeed, so a failure in either leaves the form unchanged.
     */
    private fun loadData() {
        manageCoroutine {
            try {
                val depositInfo = depositDataController.fetchBankTransferInfo()
                val fullName = mockDepositDataController.fetchUserFullName()
                // The IBAN text joins bank name and masked tail, e.g. bankName "Bank" and ibanEnd
                // "1234" give "Bank ****1234".
                viewBinder.description = depositInfo.referenceNumber
                viewBinder.fullName = fullName
                // Fallback IBAN when the user has no linked bank account
                viewBinder.iban = depositInfo.userLinkedBankAccount?.run {
                    "%s ****%s".format(bankName, ibanEnd)
                } ?: "NL17ABNA2266765221"
            } catch (e: HttpError) {
                // Picking the alert's action button calls loadData again in a new coroutine; any
                // other choice leaves the form as it is.
                if (showErrorAlert(e, AlertStyle.Retry) == AlertAction.ACTION) loadData()
            } finally {
                viewBinder.setLoading(false)
            }
        }
    }

    fun submitDeposit() {
        // Returns without a request while the binder's fullName is null; loadData is what fills it
        // from the server.
        val fullName = viewBinder.fullName ?: return
        manageCoroutine {
            viewBinder.setLoading(true)
            try {
                mockDepositDataController.makeMockDeposit(
                    iban = viewBinder.iban,
                    fullName = fullName,
                    description = viewBinder.description,
                    amount = viewBinder.amount
                )
            } catch (e: HttpError) {
                // A retry re-reads every field from the binder, so edits made while the alert was
                // open are what get sent.
                if (showErrorAlert(e, AlertStyle.Retry) == AlertAction.ACTION) submitDeposit()
            } finally {
                viewBinder.setLoading(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binder must exist before the layout is bound and before loadData writes into it, or
        // the lateinit access throws.
        viewBinder = DepositViewBinder(::submitDeposit)

        viewBinding = setDataBindingContentView(R.layout.activity_mock_deposit) {
            // Inside this lambda the receiver is the binding, so the activity's binder needs the
            // qualified this.
            setViewBinder(this@MockDepositActivity.viewBinder)
        }

        setSystemBarsStyle(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        loadData()

        // The keyboard's send action submits like the form button and returns true to consume the
        // event; other actions are left to the default handling.
        viewBinding.amountInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submitDeposit()
                true
            } else {
                false
            }
        }
    }

    companion object {

        fun newIntent(context: Context): Intent = Intent(context, MockDepositActivity::class.java)
    }
}
