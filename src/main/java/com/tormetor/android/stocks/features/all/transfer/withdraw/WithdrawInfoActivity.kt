/*
 * Shows an information screen about withdrawals. onCreate inflates the transfer info layout
 * through data binding and fills its six title and message views with withdraw-specific strings.
 * It then styles the system bars, installs the layout's toolbar as the action bar and turns on the
 * up arrow. Callers start the screen through the intent factory in the companion object.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import app.binding.TransferTimeBaseBinding
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle

class WithdrawInfoActivity : BaseActivity(3) {

  /**
   * Set in onCreate; any access before that throws, because the property is lateinit.
   */
  lateinit var viewBinding: TransferTimeBaseBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The binding has to exist before the texts are set and before the toolbar is handed to
    // setSupportActionBar below.
    viewBinding = setDataBindingContentView(this, R.layout.activity_transfer_info, null)
    viewBinding.bankAccountsTitle.text = getString(R.string.withdraw_information_bank_accounts_title)
    viewBinding.bankAccountsMessage.text = getString(R.string.withdraw_information_bank_accounts_message)
    viewBinding.amountAvailableTitle.text = getString(R.string.withdraw_information_amount_available_title)
    viewBinding.amountAvailableMessage.text = getString(R.string.withdraw_information_amount_available_message)
    viewBinding.transferTimeTitle.text = getString(R.string.withdraw_information_transfer_time_title)
    viewBinding.transferTimeMessage.text = getString(R.string.withdraw_information_transfer_time_message)

    setSystemBarsStyle(this, viewBinding.root, true)
    // The up arrow below needs an action bar, and this call provides it from the layout's toolbar.
    setSupportActionBar(viewBinding.toolbar)

    // The safe call skips the up arrow if no action bar is present.
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  companion object {

    fun intent(context: Context): Intent = Intent(context, WithdrawInfoActivity::class.java)
  }
}
