/*
 * Fills a bank-account list item with the bank name and a masked account number, and forwards taps
 * to onItemClick.
 */
package app.bankaccount.ui

import app.news.list.ItemBindingDelegate
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.account.BankAccount
import app.binding.TwoTextBinding as LayoutBankAccountItemBinding

class BankAccountItemAdapter(val onItemClick: (BankAccount) -> Unit) :
    ItemBindingDelegate<BankAccount, LayoutBankAccountItemBinding, BankAccountBindings>(BankAccount::class.java) {

    override fun createBinding(binding: LayoutBankAccountItemBinding): BankAccountBindings =
        BankAccountBindings()

    override fun getLayoutId(): Int = R.layout.layout_bank_account_item

    override fun bindItem(viewBinder: BankAccountBindings, item: BankAccount) {
        viewBinder.setBankAccountName(item.bankName)
        // Only the tail of the IBAN is shown: ibanEnd "1234" displays as "**** 1234".
        viewBinder.setBankAccountNumber("**** ${item.ibanEnd}")
        // The lambda captures this item, so each tap reports the account that was bound.
        viewBinder.setOnClickListener { onItemClick(item) }
    }
}
