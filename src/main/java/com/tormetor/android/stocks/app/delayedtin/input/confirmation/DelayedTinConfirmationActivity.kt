/*
 * Shows the DelayedTin confirmation screen from its data-binding layout, with a toolbar set as the
 * action bar; newIntent builds the explicit intent that starts it.
 */
package com.tormetor.android.stocks.app.delayedtin.input.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import databinding.ActivityDelayedTinConfirmationBinding
import extensions.setDataBindingContentView

class DelayedTinConfirmationActivity : StocksActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityDelayedTinConfirmationBinding =
            setDataBindingContentView(R.layout.activity_delayed_tin_confirmation)
        // The close icon only finishes the activity without calling setResult, so a caller waiting
        // on a result gets the default cancelled code.
        binding.closeIconButton.setOnClickListener { finish() }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.o(true)
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, DelayedTinConfirmationActivity::class.java)
    }
}
