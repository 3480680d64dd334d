/*
 * Shows the details of one logbook entry that arrives in the launching intent under the "CONTENT"
 * extra. onCreate styles the system bars, binds the layout and RecyclerView adapter to the view
 * model, then passes the entry to the view model with setupContent. From then on, the view model's
 * logbookEntry LiveData feeds the adapter. Its inner-details click event opens the execution
 * details screen for the same entry. Callers should build the intent with newIntent so that the
 * extra is present.
 */
package com.tormetor.android.stocks.app.logbook.details

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.product.order.details.ExecutionDetailsActivity
import com.tormetor.android.stocks.domain.model.logbook.LogbookEntry
import databinding.ActivityLogbookDetailsBinding
import extensions.getStatusBarTopInset
import extensions.setDataBindingContentView
import extensions.setNavigationBarLight
import extensions.setStatusBarAppearance
import app.money.format.MoneyFormatter as NumberFormats
import javax.inject.Inject
import logbookdetails.LogbookDetailsAdapter
import com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsViewModel
import themes.getColor
import views.doOnOnApplyWindowInsets

class LogbookDetailsActivity : StocksActivity() {

    @set:Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewBinding: ActivityLogbookDetailsBinding
    /**
     * Resolved lazily on first access, so viewModelFactory must already be injected when onCreate
     * first reads viewModel.
     */
    private val viewModel: LogbookDetailsViewModel by viewModels { viewModelFactory }

    @set:Inject
    lateinit var numberFormats: NumberFormats

    /**
     * Lazy so that numberFormats and viewModel are read only on first use in onCreate, after
     * injection has set them.
     */
    val adapter by lazy {
        LogbookDetailsAdapter(
            this,
            numberFormats,
            viewModel
        )
    }

    /**
     * Fails with IllegalArgumentException if the extra is missing. It is first read by
     * setupContent at the end of onCreate.
     */
    private val logbookEntry: LogbookEntry by lazy {
        requireNotNull(
            intent.getParcelableExtra<LogbookEntry>(
                "CONTENT"
            )
        ) { "Expected CONTENT to have non-null ${LogbookEntry::class.java.name}" }
    }

    @SuppressLint("DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView<ActivityLogbookDetailsBinding>(R.layout.activity_logbook_details)

        setStatusBarAppearance(false, viewBinding.root)
        window.statusBarColor = theme.getColor(R.attr.generalDetailsBackground)
        // The navigation bar colour is changed only when setNavigationBarLight returns true.
        if (setNavigationBarLight(true, viewBinding.root)) {
            window.navigationBarColor = theme.getColor(R.attr.colorBackground)
        }

        viewBinding.viewModel = viewModel
        viewBinding.recyclerView.adapter = adapter
        // Needed so the layout's data-bound expressions can observe LiveData from the view model.
        viewBinding.lifecycleOwner = this
        // Collapsed height is the status bar inset plus collapsed_header_height. For example, 63 +
        // 147 gives 210 px. The getConstraintSet call may return null, and then nothing is
        // changed.
        viewBinding.toolbarImage.doOnOnApplyWindowInsets { insets ->
            val statusBarTopMargin = window.getStatusBarTopInset(insets)

            // In the collapsed state the toolbar image also covers the status bar area
            viewBinding.constraintLayout.getConstraintSet(R.id.collapsed)?.apply {
                constrainHeight(
                    R.id.toolbar_image,
                    statusBarTopMargin +
                            resources.getDimension(R.dimen.collapsed_header_height).toInt()
                )
            }
        }
        viewModel.logbookEntry.observe(this, Observer {
            adapter.logbookEntry = it
        })

        viewModel.onInnerDetailsClickEvent.observe(this, Observer {
            // Starts the screen only when contentIfNotHandled returns a non-null value.
            it?.contentIfNotHandled?.let {
                // Opens the execution details screen with the entry from the intent, not the value
                // currently held in the LiveData.
                startActivity(ExecutionDetailsActivity.newIntent(this, logbookEntry))
            }
        })

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Sets top padding to margin_medium and the other sides to zero, replacing any padding set
        // in the layout.
        viewBinding.recyclerView.setPadding(
            0, resources.getDimension(R.dimen.margin_medium).toInt(),
            0, 0
        )
        // Runs on every onCreate, including recreation after a configuration change.
        viewModel.setupContent(logbookEntry)
    }

    companion object {
        /**
         * The extra key must match the "CONTENT" key read by the logbookEntry property.
         */
        fun newIntent(context: Context, content: LogbookEntry): Intent =
            Intent(context, LogbookDetailsActivity::class.java).apply {
                putExtra("CONTENT", content)
            }
    }

}
