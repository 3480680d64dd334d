/*
 * Lists logbook entries, either for an optional ISIN or from a list passed in the intent. onResume
 * and the end-of-list scroll listener both call loadData, which hands both extras to the view
 * model. The view model reports load errors, shown as a retry alert, and navigation events, which
 * open a detail screen for an entry or an order. Live updates are subscribed only while the screen
 * is resumed.
 */
package com.tormetor.android.stocks.app.logbook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.AnalyticsScreen
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.logbook.details.LogbookDetailsActivity
import com.tormetor.android.stocks.app.product.order.details.OrderDetailsActivity
import com.tormetor.android.stocks.domain.model.logbook.LogbookEntry
import databinding.LogbookActivityBinding
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import app.money.format.MoneyFormatter as NumberFormats
import javax.inject.Inject
import kotlinx.coroutines.launch
import logbook.LogbookAdapter
import logbook.LogbookNavigationEvent
import com.tormetor.android.stocks.features.all.logbook.LogbookViewModel
import app.scroll.EndlessScrollListener

class LogbookActivity : StocksActivity() {

    @Inject
    lateinit var numberFormats: NumberFormats

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewBinding: LogbookActivityBinding
    private val viewModel: LogbookViewModel by viewModels { viewModelFactory }

    /**
     * Each newIntent overload sets at most one of these two extras, so at least one of them is
     * null when it reaches loadData.
     */
    private val isin: String? by lazy { intent.getStringExtra(EXTRA_ISIN) }
    private val logbookEntries: List<LogbookEntry>? by lazy { intent.getParcelableArrayListExtra(EXTRA_LOGBOOK_ENTRIES) }
    /**
     * The adapter is lazy, so numberFormats and viewModel are read when it is first attached in
     * onCreate rather than when the activity is constructed.
     */
    private val adapter: LogbookAdapter by lazy {
        LogbookAdapter(numberFormats, this@LogbookActivity, viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView(R.layout.activity_logbook)
        setSystemBarsStyle(viewBinding.root)
        viewBinding.viewModel = viewModel
        viewBinding.recyclerView.adapter = adapter
        // A lifecycle owner lets LiveData expressions in the layout update the views.
        viewBinding.lifecycleOwner = this@LogbookActivity
        // The listener casts the layout manager, so the layout must give the RecyclerView a
        // LinearLayoutManager.
        viewBinding.recyclerView.addOnScrollListener(
            LoadMoreListener(viewBinding.recyclerView.layoutManager)
        )

        // Each event is consumed once, so the same error is not shown again when the observer
        // re-attaches. Retry reloads, cancel closes the screen, and any other result leaves it
        // open.
        viewModel.loadError.observe(this) { event ->
            event?.getContentIfNotHandled()?.also { error ->
                // Runs in the activity's own coroutine scope
                launch {
                    when (showErrorAlert(error, AlertStyle.Retry)) {
                        AlertAction.ACTION -> loadData()
                        AlertAction.CANCEL -> finishAfterTransition()
                        else -> Unit
                    }
                }
            }
        }

        viewModel.navigationEvent.observe(this) {
            // A handled or null event matches neither branch and does nothing.
            when (val navigationEvent = it?.getContentIfNotHandled()) {
                is LogbookNavigationEvent.LogbookEntryNavigation -> {
                    startActivity(
                        LogbookDetailsActivity.newIntent(
                            this,
                            navigationEvent.content
                        )
                    )
                }
                is LogbookNavigationEvent.OrderNavigation -> {
                    startActivity(
                        OrderDetailsActivity.newIntent(
                            this,
                            navigationEvent.order
                        )
                    )
                }
            }
        }

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Keeps the live updates subscription active only while the screen is resumed
        lifecycleScope.launch {
            // Leaving RESUMED cancels the block, and each return relaunches it, so
            // subscribeToUpdates runs again every time the screen resumes.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscribeToUpdates()
            }
        }
    }

    /**
     * Data is reloaded on every resume, so returning from a detail screen shows fresh entries. The
     * screen event carries the ISIN when there is one.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        analyticsManager.sendScreen(
            isin?.let {
                AnalyticsScreen.ScreenEventWithIsin(it)
            } ?: run { AnalyticsScreen.ScreenEventGeneric() }
        )
    }

    /**
     * The first load, the alert's retry and paging all use this same call with the same arguments.
     */
    fun loadData() = viewModel.loadData(isin, logbookEntries)

    companion object IntentFactory {

        private const val EXTRA_ISIN = "ISIN"
        private const val EXTRA_LOGBOOK_ENTRIES = "EXTRA_LOGBOOK_ENTRIES"

        fun newIntent(context: Context, isin: String? = null): Intent =
            Intent(context, LogbookActivity::class.java).apply {
                putExtra(EXTRA_ISIN, isin)
            }

        fun newIntent(context: Context, logbookEntries: List<LogbookEntry>): Intent =
            Intent(context, LogbookActivity::class.java).apply {
                // The list is copied into an ArrayList because the extra is read back with
                // getParcelableArrayListExtra.
                putExtra(EXTRA_LOGBOOK_ENTRIES, ArrayList(logbookEntries))
            }
    }

    // Reloads the data when the list is scrolled towards its end
    inner class LoadMoreListener(layoutManager: RecyclerView.LayoutManager?) :
        EndlessScrollListener(layoutManager as LinearLayoutManager) {
        /**
         * page and totalItemsCount are ignored; the whole request is repeated.
         */
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            loadData()
        }
    }
}
