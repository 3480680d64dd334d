/*
 * Shows the agreement info screen. onCreate inflates the layout through data binding, applies the
 * system bar style to its root and installs the toolbar as the action bar with an up arrow.
 */
package com.tormetor.android.stocks.app.search.usstocks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import databinding.ActivityAgreementInfoBinding
import ui.setDataBindingContentView
import ui.setSystemBarsStyle

class AgreementInfoActivity : StocksActivity() {

    lateinit var viewBinding: ActivityAgreementInfoBinding

    companion object {
        /**
         * Takes no extras, so the screen always opens the same way.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, AgreementInfoActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before the next lines, which read root and toolbar from it.
        viewBinding = setDataBindingContentView(R.layout.activity_agreement_info)
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
