/*
 * Shows a confirmation screen from a data-bound layout with a toolbar and one button, and the
 * button closes the screen without setting any result.
 */
package com.tormetor.android.stocks.features.all.delayedtin.input.confirmation

import android.os.Bundle
import android.content.Context
import android.content.Intent
import app.binding.ToolbarButtonBinding2
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import dagger.hilt.android.AndroidEntryPoint
import com.tormetor.android.stocks.common.app.setDataBindingContentView

@AndroidEntryPoint
class DelayedTinConfirmationActivity : HiltInjectingActivity(11) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setDataBindingContentView<ToolbarButtonBinding2>(this, R.layout.activity_delayed_tin_confirmation, null).apply {
            // No setResult call precedes finish, so a caller that started this screen for a result
            // receives the platform default, RESULT_CANCELED.
            button.setOnClickListener { finish() }

            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, DelayedTinConfirmationActivity::class.java)
    }
}
