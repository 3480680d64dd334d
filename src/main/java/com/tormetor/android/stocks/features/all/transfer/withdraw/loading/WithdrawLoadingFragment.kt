/*
 * Shows a non-cancelable dialog that withdraws an amount to a bank account, with both values read
 * from the fragment arguments. On a fresh creation, onViewCreated builds a WithdrawLoadingBinding
 * and starts withdrawToAccount. That method calls the repository and marks SUCCESS, or shows a
 * retryable alert on an HttpError. A cancelled alert, or the binding's own callback, leads to
 * closeFragment, which dismisses the dialog and posts a boolean result under
 * WITHDRAW_RESULT_REQUEST.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw.loading

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import app.analytics.events.BankCallbackEvent
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.analytics.tracking.HiltInjectedFragment
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.setDialogResult
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.showRetryableError
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.utils.format.currency.format
import app.binding.WithdrawLoadingBinding as FragmentWithdrawLoadingBinding
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawViewModelFactory
import com.tormetor.android.stocks.ui.viewbinding.viewBindingOf
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class WithdrawLoadingFragment(
    private val withdrawApi: WithdrawViewModelFactory,
    private val analyticsManager: AnalyticsManager,
    private val numberFormats: MoneyFormatter,
) : HiltInjectedFragment(R.layout.fragment_withdraw_loading, 7) {

    /**
     * The binder moves to SUCCESS after the repository call returns, and to ERROR only when the
     * user cancels the error alert.
     */
    enum class State {
        LOADING,
        SUCCESS,
        ERROR,
    }

    private val viewBinding by viewBindingOf(this, ::FragmentWithdrawLoadingBinding)

    private val bankAccountId by lazy {
        requireNotNull(requireArguments().getString(ARG_BANK_ACCOUNT_ID))
    }

    /**
     * Read lazily and first used in onViewCreated. If the parcelable is missing, requireNotNull
     * throws IllegalArgumentException there.
     */
    private val amount by lazy {
        requireNotNull(
            BundleCompat.getParcelable(requireArguments(), ARG_AMOUNT, BigMoney::class.java)
        ) { "Expected ARG_AMOUNT to have non-null ${Int::class.simpleName}" }
    }

    private lateinit var viewBinder: WithdrawLoadingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding's callback always closes with a true result. If the fragment has no context,
        // the description text is null.
        viewBinder = WithdrawLoadingBinding {
            closeFragment(true)
        }.also {
            it.descriptionText = context?.getString(
                R.string.withdraw_loading_finished_message,
                numberFormats.format(amount),
            )
        }
        viewBinding.setVariable(BR.viewModel, viewBinder)
        // The dialog can't be dismissed by the user while the request runs, so it closes only
        // through closeFragment.
        setCancelable(false)

        // After a restore, savedInstanceState is non-null, so the withdraw is not sent again.
        if (savedInstanceState == null) {
            withdrawToAccount()
        }
    }

    private fun withdrawToAccount() {
        // The coroutine runs in the fragment's lifecycle scope and is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            try {
                withdrawApi.repository.updateAccount(bankAccountId, amount)
                viewBinder.state = State.SUCCESS
                analyticsManager.setScreenListener(BankCallbackEvent())
            } catch (e: HttpError) {
                // Only CANCEL ends the flow with a false result. Any other choice sends the
                // withdraw again.
                val action = (requireActivity() as StocksBaseActivity).showRetryableError(e)

                if (action == AlertResult.CANCEL) {
                    viewBinder.state = State.ERROR

                    closeFragment(false)
                } else {
                    // A retry launches a new coroutine from within this one. Retries have no
                    // limit, so the loop ends only on success or CANCEL.
                    withdrawToAccount()
                }
            }
        }
    }

    // Dismisses the dialog and reports the withdraw outcome to the caller.
    private fun closeFragment(success: Boolean) {
        // launchWhenResumed holds the dismiss and the result until the view lifecycle is resumed,
        // so a close requested while paused waits.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            dismiss()

            setDialogResult(this@WithdrawLoadingFragment, WITHDRAW_RESULT_REQUEST, success)
        }
    }

    override fun getTheme() = R.style.LoadingDialogTheme

    companion object {
        const val ARG_BANK_ACCOUNT_ID = "ARG_BANK_ACCOUNT_ID"
        const val ARG_AMOUNT = "ARG_AMOUNT"
        /**
         * The caller reads the boolean withdraw outcome under this key.
         */
        const val WITHDRAW_RESULT_REQUEST = "WITHDRAW_RESULT_REQUEST"
    }
}
