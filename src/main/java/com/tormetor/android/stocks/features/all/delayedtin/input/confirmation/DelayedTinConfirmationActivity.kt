package com.tormetor.android.stocks.features.all.delayedtin.input.confirmation

import android.os.Bundle
import app.binding.DelayedTinConfirmationBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.ClickHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.y

/**
 * The toolbar comes from the binding, so it can only become the action bar after the layout is
 * inflated.
 */
@AndroidEntryPoint
class DelayedTinConfirmationActivity : HiltInjectingActivity(11) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        y<DelayedTinConfirmationBinding>(R.layout.activity_delayed_tin_confirmation, null).apply {
            // Inside apply, this is the binding, so the activity has to be passed as
            // this@DelayedTinConfirmationActivity.
            button.setOnClickListener(ClickHandler(this@DelayedTinConfirmationActivity, 2))

            setSupportActionBar(toolbar)
            supportActionBar?.o(true)
        }
    }

    companion object
}
