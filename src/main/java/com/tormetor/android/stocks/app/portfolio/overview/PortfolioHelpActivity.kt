package com.tormetor.android.stocks.app.portfolio.overview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import sh.PortfolioHelpBinding

/**
 * The screen which provides the user with help regarding the portfolio.
 */
class PortfolioHelpActivity : StocksActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: PortfolioHelpBinding

    companion object {
        fun newIntent(context: Context) =
            Intent(context, PortfolioHelpActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the portfolio help content.
        viewBinding = setDataBindingContentView(R.layout.activity_portfolio_help)

        // Style the system bars around the root view.
        setSystemBarsStyle(headerView = viewBinding.root)

        // The toolbar must be installed first, or supportActionBar stays null and the next call is
        // skipped.
        setSupportActionBar(viewBinding.toolbar)

        supportActionBar?.o(true)
    }
}
