/*
 * Shows a fixed information screen about deposits, made of three title and description pairs that
 * all come from string resources. The content object is filled in first and then handed to the
 * data-bound layout. After that the toolbar becomes the action bar with an up arrow, and newIntent
 * is the way to open the screen.
 */
package com.tormetor.android.stocks.app.transfer.deposit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import df.DepositInfoContent
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import sh.ActivityTransferInfoBinding

class DepositInfoActivity : StocksActivity() {

    private lateinit var viewBinding: ActivityTransferInfoBinding
    private lateinit var viewBinder: DepositInfoContent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every text is read at creation time, so the screen matches the current locale and holds
        // no state of its own.
        viewBinder = DepositInfoContent().apply {
            firstTitle = getString(R.string.deposit_information_transfer_time_title)
            firstDescription = getString(R.string.deposit_information_transfer_time_message)
            secondTitle = getString(R.string.deposit_information_regulation_title)
            secondDescription = getString(R.string.deposit_information_regulation_message)
            thirdTitle = getString(R.string.deposit_information_abn_anro_title)
            thirdDescription = getString(R.string.deposit_information_abn_anro_message)
        }

        // The layout's content variable is set to the filled-in binder, so the view reads its
        // texts from there.
        viewBinding = setDataBindingContentView(R.layout.activity_transfer_info) {
            content = viewBinder
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    companion object {
        /**
         * The intent carries no extras, because the screen needs no input.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, DepositInfoActivity::class.java)
        }
    }
}
