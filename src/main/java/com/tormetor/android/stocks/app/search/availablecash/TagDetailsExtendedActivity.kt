/*
 * Shows the stocks under available cash as a list filtered by one checkable available-cash tag,
 * with the starting tag taken from the launching intent. onCreate builds the header binder and tag
 * chips, and each onResume reloads the list for the checked tag inside manageCoroutine and
 * subscribes to live security updates, which onPause cancels. Checking a chip stores it in
 * checkedItem and triggers a reload. checkedItem and displayMode are @State fields, so the checked
 * tag and the value/performance toggle are kept with the activity's saved state.
 */
package com.tormetor.android.stocks.app.search.availablecash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evernote.android.state.State
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.product.ProductProfileActivity
import com.tormetor.android.stocks.domain.model.search.AvailableCashTag
import com.tormetor.android.stocks.domain.model.search.BasicTag
import com.tormetor.android.stocks.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.domain.model.security.Security
import com.tormetor.android.stocks.domain.model.security.SecurityListItem
import ui.getStatusBarTopInset
import ui.setDataBindingContentView
import ui.setSystemBarsStyleForCollapsibleHeader
import viewutils.doOnOnApplyWindowInsets
import app.money.format.MoneyFormatter as NumberFormats
import tagdetails.AvailableCashAdapter
import tagdetails.AvailableCashViewBinder
import search.DataController
import search.RelevantTagsAdapter
import display.DisplayMode
import databinding.ActivityTagDetailsExtendedBinding
import com.tormetor.android.stocks.user.core.UserSession
import session.getUserCanViewUsStockPrices
import session.isOnboarded
import analytics.AnalyticsEvents2
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

class TagDetailsExtendedActivity : StocksActivity() {
    companion object {
        private const val EXTRA_TAG: String = "EXTRA_TAG"

        /**
         * The tag travels as a serializable extra under EXTRA_TAG and is read back by selectedTag.
         */
        fun newIntent(context: Context, tag: AvailableCashTag): Intent = Intent(context, TagDetailsExtendedActivity::class.java).apply {
            putExtra(EXTRA_TAG, tag)
        }
    }

    lateinit var dataController: DataController

    lateinit var numberFormats: NumberFormats

    @State
    var displayMode: DisplayMode = DisplayMode.PERFORMANCE_TODAY

    lateinit var userSession: UserSession

    lateinit var analyticsManager: AnalyticsManager


    private lateinit var viewBinding: ActivityTagDetailsExtendedBinding
    private lateinit var viewBinder: AvailableCashViewBinder

    @State
    var checkedItem: CheckableBasicTag? = null

    /**
     * Read on first access; the cast throws if the activity was started without the EXTRA_TAG
     * extra.
     */
    private val selectedTag: AvailableCashTag by lazy {
        intent.getSerializableExtra(EXTRA_TAG) as AvailableCashTag
    }

    /**
     * Lazy so that the injected numberFormats is already set when the adapter is first built in
     * onCreate.
     */
    private val adapter: AvailableCashAdapter by lazy {
        AvailableCashAdapter(
            this,
            numberFormats,
            ::onProductClick,
            ::onValueClick
        )
    }

    private val relevantTagsAdapter: RelevantTagsAdapter by lazy {
        RelevantTagsAdapter(::onTagChecked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinder = AvailableCashViewBinder().apply {
            title = getString(R.string.stocks_under_available_cash_title)
            // The collapsed and expanded headers show the same title text.
            topTitle = title
            subtitle = getString(R.string.stocks_under_available_cash_subtitle)
            relevantTagsAdapter = this@TagDetailsExtendedActivity.relevantTagsAdapter
        }

        viewBinding = setDataBindingContentView(R.layout.activity_tag_details_extended) {
            viewBinder = this@TagDetailsExtendedActivity.viewBinder
        }

        setSystemBarsStyleForCollapsibleHeader(viewBinding.root)

        // Set after the binding exists so the adapter is attached through the bound layout.
        viewBinder.adapter = adapter

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        viewBinding.h()

        // Keeps the toolbar image below the status bar in the collapsed state
        viewBinding.toolbarImage.doOnOnApplyWindowInsets { insets ->
            val statusBarTopInset = window.getStatusBarTopInset(insets)
            // The collapsed constraint set places the toolbar image at the status bar inset plus
            // the header subtitle margin, for example 24 px + 16 px = 40 px.
            viewBinding.motionLayout.i(R.id.collapsed)?.apply {
                i(R.id.toolbar_image, statusBarTopInset + resources.getDimension(R.dimen.header_subtitle_top_margin).toInt())
            }
        }

        // Runs last in onCreate, so a checkedItem already present is kept and the intent tag is
        // only the fallback.
        setupAvailableTags()
    }

    override fun onPause() {
        super.onPause()
        // Stops live security updates from reaching the adapter while the screen is not in the
        // foreground.
        dataController.eventHandler = null
    }

    override fun onResume() {
        super.onResume()

        loadData()

        // Subscribed after loadData is started; each pushed security replaces its row using the
        // current US price permission.
        dataController.eventHandler = { security ->
            adapter.updateStock(SecurityListItem(security, userSession.getUserCanViewUsStockPrices()))
        }

        analyticsManager.sendScreen(AnalyticsEvents2.TagDetailsScreen("AvailableCash"))
    }

    private fun loadData() {
        // The spinner is shown only when nothing is listed yet, so reloads over existing rows
        // happen silently.
        viewBinder.loading = !adapter.hasData() && !viewBinder.isEmpty()
        manageCoroutine {
            try {
                // With no checked tag nothing is fetched and the list is left as it was.
                checkedItem?.run {
                    // The tag id must equal an AvailableCashTag constant name; any other value
                    // makes valueOf throw, which this catch does not handle.
                    val availableCashTag = AvailableCashTag.valueOf(id)
                    val list = if (checked) {
                        // The under-available-cash tag is fetched without a tag id
                        val tagId = if (availableCashTag == AvailableCashTag.UNDER_AVAILABLE_CASH || !checked) null else availableCashTag.id
                        dataController.fetchStocksByAvailableCash(tagId)
                    } else {
                        emptyList()
                    }
                    val items = list.map { SecurityListItem(it, userSession.getUserCanViewUsStockPrices()) }

                    // An unchecked tag clears the list and passes no tag to the adapter.
                    adapter.setStocks(items, if (!checked) null else availableCashTag)
                }

                viewBinder.loading = false
            } catch (e: HttpError) {
                viewBinder.loading = false

                // Choosing the retry action reruns loadData, which may show the spinner again.
                showErrorAlert(e, AlertStyle.Retry).also {
                    if (it == AlertAction.ACTION) {
                        loadData()
                    }
                }
            }
        }
    }

    private fun onProductClick(security: Security) {
        ProductProfileActivity.startProductProfile(
            this,
            supportFragmentManager,
            security,
            userSession.isOnboarded(),
            userSession.getUserCanViewUsStockPrices()
        )
    }

    private fun onValueClick() {
        // VALUE switches to PERFORMANCE_TODAY, and any other mode switches to VALUE.
        displayMode = if (displayMode == DisplayMode.VALUE) DisplayMode.PERFORMANCE_TODAY else DisplayMode.VALUE
        adapter.setDisplayMode(displayMode)
    }

    private fun onTagChecked(checkedTag: CheckableBasicTag) {
        // The chip adapter is given the new checked tag before the list for it is reloaded.
        checkedItem = checkedTag
        relevantTagsAdapter.checkedTag = checkedItem
        loadData()
    }

    private fun setupAvailableTags() {
        val tags = AvailableCashTag.values().map {
            // Each enum constant becomes a chip, and only the one whose name matches the intent
            // tag starts checked.
            CheckableBasicTag(BasicTag(it.name, it.title(this)), it.name == selectedTag.name)
        }
        relevantTagsAdapter.relevantTags = tags
        // An existing checkedItem takes precedence, so a reload keeps the tag the user last
        // picked.
        checkedItem = checkedItem ?: tags.firstOrNull { it.checked }
        relevantTagsAdapter.checkedTag = checkedItem
    }
}
