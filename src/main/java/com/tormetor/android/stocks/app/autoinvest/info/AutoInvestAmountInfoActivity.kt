/*
 * Displays an info screen about the auto-invest amount. Callers build the launch Intent through
 * newIntent, and onCreate inflates the data-bound layout, turns on the toolbar's up button and
 * fills the answer text from a string resource.
 */
package com.tormetor.android.stocks.app.autoinvest.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import databinding.AutoInvestAmountInfoBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import java.math.BigDecimal

internal class AutoInvestAmountInfoActivity : StocksActivity() {

    companion object {
        private const val EXTRA_EXCESS_CASH_FACTOR = "EXCESS_CASH_FACTOR"

        /**
         * BigDecimal is Serializable, so putExtra stores excessCashFactor under
         * EXTRA_EXCESS_CASH_FACTOR through the Serializable overload.
         */
        fun newIntent(context: Context, excessCashFactor: BigDecimal): Intent {
            return Intent(context, AutoInvestAmountInfoActivity::class.java).apply {
                putExtra(EXTRA_EXCESS_CASH_FACTOR, excessCashFactor)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = setDataBindingContentView<AutoInvestAmountInfoBinding>(R.layout.activity_auto_invest_amount_info)
        // The system bar styling needs the inflated root view, so this call has to follow
        // setDataBindingContentView.
        setSystemBarsStyle(binding.root)

        setSupportActionBar(binding.toolbar)
        // supportActionBar is nullable, hence the safe call; the up arrow shows only when the
        // toolbar has been installed as the action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.answerText.text = getString(R.string.auto_invest_amount_input_info_answer_one)
    }
}
