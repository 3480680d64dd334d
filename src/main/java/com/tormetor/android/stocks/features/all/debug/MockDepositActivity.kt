/*
 * Debug screen for submitting a mock deposit: on create it loads transfer info and the user's full
 * name into a form view model, and the view model calls back into submitDeposit to send the
 * entered values. Both network calls run in lifecycleScope, toggle the view model's loading flag,
 * and on an HttpError show a retry alert that restarts the same call when accepted.
 */
package com.tormetor.android.stocks.features.all.debug

import android.os.Bundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingCallbacks
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingUseCaseImpl
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import app.binding.EditTextToolbarBinding

class MockDepositActivity : HiltInjectingActivity(7) {

    /**
     * Form state shared with the layout; its fields are filled by loadData and read by
     * submitDeposit.
     */
    private lateinit var viewBinder: MockDepositViewModel

    @Inject
    lateinit var depositLandingUseCase: DepositLandingCallbacks

    @Inject
    lateinit var mockDepositDataController: MockDepositDataController

    private lateinit var viewBinding: EditTextToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model receives submitDeposit as its submit action.
        viewBinder = MockDepositViewModel(::submitDeposit)
        viewBinding = setDataBindingContentView<EditTextToolbarBinding>(this, R.layout.activity_mock_deposit) {
            setVariable(0, viewBinder)
        }
        setSystemBarsStyle(this, viewBinding.root, true)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        loadData()

        viewBinding.textInput.setOnEditorActionListener(EditorActionHandler(this, 0))
    }

    internal fun submitDeposit() {
        // fullName is set only after loadData succeeds, so submitting before then does nothing.
        val fullName = viewBinder.fullName ?: return
        lifecycleScope.launch {
            viewBinder.isLoading = true
            var retry = false
            try {
                mockDepositDataController.submitDeposit(
                    eventId = viewBinder.iban,
                    fullName = fullName,
                    bankDescription = viewBinder.description,
                    amount = viewBinder.amount
                )
            } catch (error: HttpError) {
                // Retry only when the user picks the alert's action; any other result just ends
                // the attempt.
                retry = showErrorAlert(error, AlertStyle.Retry) == AlertResult.ACTION
            } finally {
                viewBinder.isLoading = false
            }
            // Runs after finally has cleared the loading flag; the recursive call launches a fresh
            // coroutine.
            if (retry) submitDeposit()
        }
    }

    private fun loadData() {
        lifecycleScope.launch {
            try {
                // Requires the injected callbacks to be a DepositLandingUseCaseImpl; any other
                // binding throws at this cast.
                val information = (depositLandingUseCase as DepositLandingUseCaseImpl).depositService.getTransferInfo()
                val fullName = mockDepositDataController.fetchUserFullName()

                viewBinder.description = information.referenceNumber
                viewBinder.fullName = fullName

                // Fallback account shown when the user has no linked bank account
                viewBinder.iban = information.userLinkedBankAccount?.let {
                    // For example, bankName "ABN" and ibanEnd "1234" give "ABN ****1234".
                    String.format("%s ****%s", it.bankName, it.ibanEnd)
                } ?: "NL00BANK0000000000"

            } catch (error: HttpError) {
                // Accepting the alert reloads both values from scratch in a new coroutine.
                if (showErrorAlert(error, AlertStyle.Retry) == AlertResult.ACTION)
                    loadData()
            } finally {
                viewBinder.isLoading = false
            }
        }
    }
}
