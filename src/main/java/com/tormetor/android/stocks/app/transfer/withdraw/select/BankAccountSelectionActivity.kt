/*
 * Lets the user pick one bank account from a list supplied by the caller and returns it as an
 * activity result. newIntent packs the list into the intent, and onCreate reads it back and loads
 * it into a BankAccountAdapter. A tap on an item reaches onBankAccountSelected through the adapter
 * callback. A selection finishes with RESULT_OK and the account stored under
 * EXTRA_SELECTED_BANK_ACCOUNT, while pressing back finishes with RESULT_CANCELED and no data.
 */
package com.tormetor.android.stocks.app.transfer.withdraw.select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bankaccount.BankAccountAdapter
import bankaccount.BankAccountSelectionBinder
import binding.setDataBindingContentView
import binding.setSystemBarsStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.domain.model.account.BankAccount
import com.tormetor.android.stocks.features.all.transfer.withdraw.select.BankAccountSelectionBinding

class BankAccountSelectionActivity : StocksActivity() {

    private lateinit var viewBinding: BankAccountSelectionBinding
    private lateinit var viewBinder: BankAccountSelectionBinder

    /**
     * The adapter is created on first access in onCreate and calls back with the tapped account.
     */
    private val adapterLazy = lazy { BankAccountAdapter(::onBankAccountSelected) }
    private val adapter: BankAccountAdapter by adapterLazy
    /**
     * The caller reads the chosen account from the result intent under
     * EXTRA_SELECTED_BANK_ACCOUNT, and finishing here ends the screen after the first tap.
     */
    private fun onBankAccountSelected(bankAccount: BankAccount) {
        val data = Intent().apply {
            putExtra(EXTRA_SELECTED_BANK_ACCOUNT, bankAccount)
        }

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    /**
     * The list is read lazily from the launching intent on first use in onCreate. If the extra is
     * missing, the list is empty, so the screen shows no accounts instead of failing.
     */
    private val bankAccountListLazy = lazy {
        intent.getParcelableArrayListExtra<BankAccount>(EXTRA_BANK_ACCOUNT_LIST)
            ?: run {
                // Report the missing extra and fall back to an empty list.
                zn.a_2.getCrashlytics(qo.a_2.a).a(
                    IllegalArgumentException("Expected $EXTRA_BANK_ACCOUNT_LIST to have non-null list of ${BankAccount::class.java}")
                )
                emptyList()
            }
    }
    private val bankAccountList by bankAccountListLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinder = BankAccountSelectionBinder().apply {
            adapter = this@BankAccountSelectionActivity.adapter
        }

        viewBinding = setDataBindingContentView<BankAccountSelectionBinding>(R.layout.activity_bank_account_selection) {
            this.viewBinder = this@BankAccountSelectionActivity.viewBinder
        }

        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        adapter.setBankAccountList(bankAccountList)
    }

    companion object {
        const val EXTRA_BANK_ACCOUNT_LIST = "EXTRA_BANK_ACCOUNT_LIST"
        const val EXTRA_SELECTED_BANK_ACCOUNT = "EXTRA_SELECTED_BANK_ACCOUNT"

        fun newIntent(context: Context, bankAccountList: List<BankAccount>): Intent {
            return Intent(context, BankAccountSelectionActivity::class.java).apply {
                // The list is copied into an ArrayList because the matching read uses
                // getParcelableArrayListExtra, which expects that list type.
                putExtra(EXTRA_BANK_ACCOUNT_LIST, ArrayList(bankAccountList))
            }
        }
    }
}
