/*
 * Displays a fixed information screen about withdrawals. Three title and description pairs are
 * read from string resources into a DepositInfoContent holder. That holder is handed to the
 * data-bound activity_transfer_info layout, and the layout's toolbar becomes the action bar.
 */
package com.tormetor.android.stocks.app.transfer.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import binding.setDataBindingContentView
import binding.setSystemBarsStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import databinding.ActivityTransferInfoBinding
import transferinfo.DepositInfoContent

class WithdrawInfoActivity : StocksActivity() {

    private lateinit var viewBinding: ActivityTransferInfoBinding
    private lateinit var viewBinder: DepositInfoContent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The holder is filled before the binding is created, so the layout receives populated
        // text when it is bound.
        viewBinder = DepositInfoContent().apply {
            firstTitle = getString(R.string.withdraw_information_bank_accounts_title)
            firstDescription = getString(R.string.withdraw_information_bank_accounts_message)

            secondTitle = getString(R.string.withdraw_information_amount_available_title)
            secondDescription = getString(R.string.withdraw_information_amount_available_message)

            thirdTitle = getString(R.string.withdraw_information_transfer_time_title)
            thirdDescription = getString(R.string.withdraw_information_transfer_time_message)
        }

        viewBinding = setDataBindingContentView<ActivityTransferInfoBinding>(R.layout.activity_transfer_info) {
            this.viewBinder = this@WithdrawInfoActivity.viewBinder
        }

        setSystemBarsStyle(viewBinding.root)
        // The toolbar exists only after the layout is inflated above, so this call must follow
        // setDataBindingContentView.
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)
    }

    companion object {
        /**
         * No extras are passed, so everything the screen shows comes from resources.
         */
        fun newIntent(context: Context): Intent = Intent(context, WithdrawInfoActivity::class.java)
    }
}
