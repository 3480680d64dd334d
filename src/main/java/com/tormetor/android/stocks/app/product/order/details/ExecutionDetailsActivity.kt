/*
 * Shows execution details for either an order or a logbook entry passed in through the launch
 * intent. The companion builders store the object under the "ORDER" or "ENTRY" extra, and the
 * activity reads those same keys back. onCreate sets up the data-bound layout, gives the adapter
 * to the view binder and derives the toolbar title. Each onResume re-reads the extra and pushes it
 * into the adapter; if both extras exist, the entry wins.
 */
package com.tormetor.android.stocks.app.product.order.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.domain.model.logbook.LogbookEntry
import com.tormetor.android.stocks.domain.model.order.Order
import databinding.ExecutionDetailsBinding
import executiondetails.ExecutionDetailsAdapter
import executiondetails.ExecutionDetailsViewBinder
import app.money.format.MoneyFormatter as NumberFormats
import ui.setDataBindingContentView
import ui.setSystemBarsStyle
import javax.inject.Inject

class ExecutionDetailsActivity : StocksActivity() {
    companion object {
        /**
         * Each builder sets only one extra, so the reader's fallback order picks the branch.
         */
        fun newIntent(context: Context, order: Order): Intent {
            return Intent(context, ExecutionDetailsActivity::class.java).apply {
                putExtra("ORDER", order)
            }
        }

        fun newIntent(context: Context, entry: LogbookEntry): Intent {
            return Intent(context, ExecutionDetailsActivity::class.java).apply {
                putExtra("ENTRY", entry)
            }
        }
    }

    @Inject lateinit var numberFormats: NumberFormats
    lateinit var viewBinder: ExecutionDetailsViewBinder
    lateinit var viewBinding: ExecutionDetailsBinding

    /**
     * The adapter is built on first use and reads numberFormats then, so that field must already
     * be set when onCreate assigns the adapter.
     */
    val adapter by lazy {
        ExecutionDetailsAdapter(numberFormats, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinder = ExecutionDetailsViewBinder()
        viewBinding = setDataBindingContentView(R.layout.activity_execution_details) {
            setViewBinder(this@ExecutionDetailsActivity.viewBinder)
        }
        val contentRoot = viewBinding.root

        setSystemBarsStyle(contentRoot)
        viewBinder.adapter = adapter

        // Prefer a logbook entry; otherwise fall back to the order extra
        val keyData = intent.getParcelableExtra<Parcelable>("ENTRY") as? LogbookEntry
            ?: intent.getParcelableExtra<Parcelable>("ORDER")
        // An order numbered 42 gives the order title string followed by " 42". An entry type with
        // no title resource gives an empty title, and so does a missing extra.
        val title = when (keyData) {
            is Order -> getString(R.string.order_details_order_order_title) + " ${keyData.orderNumber}"
            is LogbookEntry -> keyData.type.titleResId?.let { getString(it) }.orEmpty()
            else -> ""
        }
        viewBinder.setTitle(title)
        setSupportActionBar(viewBinding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Unlike onCreate, a missing extra here throws. A Parcelable of any other type matches neither
     * branch and leaves the adapter unchanged.
     */
    private fun loadData() {
        val entry = intent.getParcelableExtra<Parcelable>("ENTRY") as? LogbookEntry
            ?: intent.getParcelableExtra<Parcelable>("ORDER")
            ?: throw IllegalArgumentException("Expected ORDER to have non-null ${Order::class.java.simpleName}")

        when (entry) {
            is LogbookEntry -> adapter.setEntry(entry)
            is Order -> adapter.setOrder(entry)
        }
    }
}
