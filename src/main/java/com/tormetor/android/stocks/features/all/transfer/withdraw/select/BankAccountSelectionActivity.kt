/*
 * Lets the user pick one bank account from a list passed in the launching intent and returns it to
 * the caller. onCreate binds the layout, fills the adapter from the intent extra and registers a
 * back handler. A tap in the adapter calls onBankAccountSelected, which sets RESULT_OK with the
 * chosen account and finishes. The caller then reads that result through handleResult.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw.select

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.DiffUtil
import app.binding.WithdrawSelectBinding
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.account.BankAccount
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import app.news.list.NewsItemDiffCallback

class BankAccountSelectionActivity : BaseActivity(4) {

    companion object {
        /**
         * Activity.RESULT_CANCELED is also 0; the back handler sends this code with no intent, so
         * handleResult returns null for it.
         */
        const val resultCode = 0

        /** The account picked in this screen, or null when it was left without a choice. */
        fun handleResult(result: ActivityResult): BankAccount? =
            result.data?.takeIf { result.resultCode == RESULT_OK }?.let {
                // The key must match the one written in onBankAccountSelected; any result code
                // other than RESULT_OK, or a missing intent, gives null.
                IntentCompat.getParcelableExtra(it, "EXTRA_SELECTED_BANK_ACCOUNT", BankAccount::class.java)
            }
    }

    val adapter: BankAccountSelectionHandler by lazy {
        BankAccountSelectionHandler(
            ::onBankAccountSelected
        )
    }

    /**
     * Read once, on first access in onCreate; a launch without this extra throws here and the
     * screen cannot open.
     */
    private val bankAccountList: List<BankAccount> by lazy {
        IntentCompat.getParcelableArrayListExtra(
            intent,
            "EXTRA_BANK_ACCOUNT_LIST",
            BankAccount::class.java
        )
            ?: throw IllegalArgumentException("Expected EXTRA_BANK_ACCOUNT_LIST to have non-null list of ${BankAccount::class.simpleName}")
    }

    lateinit var viewBinding: WithdrawSelectBinding
    lateinit var viewBinder: BankAccountSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before the layout is inflated so the binding's viewModel variable already holds
        // the adapter when it is set.
        viewBinder = BankAccountSelectionBinding().apply {
            setAdapter(this@BankAccountSelectionActivity.adapter)
        }
        viewBinding = setDataBindingContentView(R.layout.activity_bank_account_selection) {
            setVariable(BR.viewModel, viewBinder)
        }

        setSystemBarsStyle(viewBinding.root, true)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The old list is taken before the assignment so the diff compares the adapter's previous
        // contents with the accounts from the intent.
        val oldItems = adapter.items
        val newItems = bankAccountList.toMutableList()
        adapter.items = newItems
        DiffUtil.calculateDiff(NewsItemDiffCallback(oldItems, newItems)).dispatchUpdatesTo(adapter)

        // Registered with this activity as lifecycle owner; it replaces the default back behaviour
        // and finishes with result code 0.
        onBackPressedDispatcher.addCallback(this) {
            setResult(resultCode)
            finish()
        }
    }

    private fun onBankAccountSelected(bankAccount: BankAccount) {
        val intent = Intent().apply {
            putExtra("EXTRA_SELECTED_BANK_ACCOUNT", bankAccount)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
