/*
 * Shows the securities for one tag, passed in the launching intent, with a row of filter chips
 * above them. onCreate attaches the stocks and chip adapters to the view binder and builds the
 * collapsible header. Each onResume fetches the tag's stocks, filtered by the chip held in
 * checkedItem, and subscribes to live stock updates until onPause. Tapping a chip replaces
 * checkedItem and loads the data again. checkedItem and displayMode survive recreation through the
 * generated state saver, and an HTTP error shows an alert whose action runs the load again.
 */
package com.tormetor.android.stocks.app.tag

import analytics.AnalyticsEvents.UnderAvailableCashChecked
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.AnalyticsScreens.TagDetailsScreen
import analytics.LeanplumManager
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
import com.tormetor.android.stocks.app.search.results.SearchResultsActivity
import com.tormetor.android.stocks.app.transfer.deposit.DepositLandingActivity
import com.tormetor.android.stocks.domain.model.search.AvailableCashTag.UNDER_AVAILABLE_CASH
import com.tormetor.android.stocks.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.domain.model.security.Security
import com.tormetor.android.stocks.domain.model.security.SecurityListItem
import databinding.TagDetailsBinding
import display.DisplayMode
import display.DisplayMode.PERFORMANCE_TODAY
import display.DisplayMode.VALUE
import extensions.getStatusBarTopInset
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyleForCollapsibleHeader
import extensions.toCheckableBasicTag
import app.money.format.MoneyFormatter as NumberFormats
import insets.doOnOnApplyWindowInsets
import javax.inject.Inject
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage
import session.getUserCanViewUsStockPrices
import session.isOnboarded
import tagdetails.DataController
import tagdetails.RelevantTagsAdapter
import tagdetails.StocksAdapter
import tagdetails.TagDetailsViewBinder

class TagDetailsActivity : StocksActivity() {

    /**
     * Read lazily from the intent. The first access throws IllegalArgumentException if the
     * activity was started without this extra, so launch it through newIntent.
     */
    private val tag: Tag by lazy {
        this.intent.getParcelableExtra(EXTRA_TAG)
            ?: throw IllegalArgumentException("Expected $EXTRA_TAG to have non-null ${Tag::class.java}")
    }

    @Inject lateinit var userSession: UserSession
    @Inject lateinit var leanplumManager: LeanplumManager
    @Inject lateinit var userSessionStorage: UserSessionStorage
    @Inject lateinit var dataController: DataController
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var numberFormats: NumberFormats

    private lateinit var viewBinder: TagDetailsViewBinder
    private lateinit var viewBinding: TagDetailsBinding

    @State var displayMode: DisplayMode = DisplayMode.PERFORMANCE_TODAY

    private val stocksAdapter: StocksAdapter by lazy {
        // The four function references send row taps back to this activity's handlers below.
        StocksAdapter(
            numberFormats,
            ::onProductClick,
            ::onValueClick,
            ::onTopUpClick,
            ::onPriceSearchClick
        )
    }

    private val relevantTagsAdapter: RelevantTagsAdapter by lazy { RelevantTagsAdapter(::onTagChecked) }
    
    /**
     * Only one chip is remembered: tapping another replaces it. A stored item whose checked flag
     * is false applies no filter.
     */
    @State var checkedItem: CheckableBasicTag? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinder = TagDetailsViewBinder().apply {
            setStocksByTagAdapter(stocksAdapter)
            setRelevantTagsAdapter(relevantTagsAdapter)
        }

        viewBinding = setDataBindingContentView(R.layout.activity_tag_details) {
            viewBinder = this@TagDetailsActivity.viewBinder
        }

        setSystemBarsStyleForCollapsibleHeader(viewBinding.root)

        viewBinder.setTagName(tag.name)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Whenever insets are applied, the status bar top inset plus the
        // header_subtitle_top_margin dimension is passed for toolbar_image in the collapsed
        // constraint set.
        viewBinding.toolbarImage.doOnOnApplyWindowInsets { insets ->
            val statusBarMargin = getStatusBarTopInset(window, insets)
            viewBinding.motionLayout.getConstraintSet(R.id.collapsed)?.apply {
                i(
                    R.id.toolbar_image,
                    statusBarMargin + resources.getDimension(R.dimen.header_subtitle_top_margin).toInt()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads on every resume, so the list refreshes after returning from the product or deposit
        // screens.
        loadData()
        // Each pushed stock replaces its single row in the adapter. onPause clears this handler,
        // so no updates arrive while the screen is paused.
        dataController.setEventHandler { stock ->
            stocksAdapter.updateStock(SecurityListItem(stock, getUserCanViewUsStockPrices(userSession)))
        }
        analyticsManager.sendScreen(TagDetailsScreen(tag.id))
    }

    override fun onPause() {
        super.onPause()
        dataController.setEventHandler(null)
    }

    private fun loadData() {
        // The spinner appears only while the adapter has no stocks and the binder is not empty.
        // Later reloads keep the current list on screen.
        viewBinder.setLoading(!stocksAdapter.hasData() && !viewBinder.isEmpty)
        manageCoroutine {
            try {
                // Splits the checked chip into the two request parameters. Checked
                // UNDER_AVAILABLE_CASH gives (null, true). Another checked tag with id 7 gives (7,
                // false). No chip, or an unchecked one, gives (null, false).
                val checkedTagId = if (checkedItem?.checked == true && checkedItem?.id != UNDER_AVAILABLE_CASH.id) checkedItem?.id else null
                val checkedUnderAvailableCash = checkedItem?.id == UNDER_AVAILABLE_CASH.id && checkedItem?.checked == true
                val detailedTagResponse = dataController.fetchStocksByTag(tag.id, checkedTagId, checkedUnderAvailableCash)
                stocksAdapter.setStocks(detailedTagResponse.securities.map {
                    SecurityListItem(it, getUserCanViewUsStockPrices(userSession))
                })
                // The under-available-cash chip comes first when it is shown. Each returned tag
                // follows, marked checked only if it matches the checked item.
                val relevantTags = if (userSession.isOnboarded) {
                    // "Under available cash" filter is available only to the onboarded users
                    listOf(UNDER_AVAILABLE_CASH.toCheckableBasicTag(
                        this@TagDetailsActivity,
                        checkedItem?.id == UNDER_AVAILABLE_CASH.id && checkedItem?.checked == true
                    ))
                } else {
                    listOf()
                } + detailedTagResponse.tags.map {
                    CheckableBasicTag(
                        it,
                        it.id == checkedItem?.id && checkedItem?.checked == true
                    )
                }
                relevantTagsAdapter.setRelevantTags(relevantTags)
                viewBinder.setLoading(false)
            } catch (ex: HttpError) {
                viewBinder.setLoading(false)
                // Choosing the alert's action calls loadData again, which repeats the spinner
                // check and the request.
                if (showErrorAlert(ex, AlertStyle.Retry) == AlertAction.ACTION) {
                    loadData()
                }
            }

        }
    }

    private fun onProductClick(security: Security) {
        ProductProfileActivity.startProductProfile(this, supportFragmentManager, security, userSession.isOnboarded,
            getUserCanViewUsStockPrices(userSession))
    }

    private fun onValueClick() {
        // Flips between VALUE and PERFORMANCE_TODAY. Any mode other than VALUE becomes VALUE.
        displayMode = if (displayMode == VALUE) {
            PERFORMANCE_TODAY
        } else {
            VALUE
        }
        stocksAdapter.setDisplayMode(displayMode)
    }

    private fun onTopUpClick() {
        startActivity(DepositLandingActivity.newIntent(this))
    }

    private fun onPriceSearchClick() {
        val percent = (10..50).random()
        val symbol = percent.toString()
        val intent = SearchResultsActivity.newIntent(this, symbol)
        startActivity(intent)
    }

    /**
     * The checked flag on the tapped item decides the next fetch. The analytics event fires only
     * when the under-available-cash chip becomes checked, not when it is cleared.
     */
    private fun onTagChecked(item: CheckableBasicTag) {
        checkedItem = item
        relevantTagsAdapter.setCheckedTag(item)
        if (item.checked && item.id == UNDER_AVAILABLE_CASH.id) {
            analyticsManager.sendEvent(UnderAvailableCashChecked())
        }
        loadData()
    }

    companion object {

        private const val EXTRA_TAG: String = "EXTRA_TAG"

        /**
         * The tag goes in as a Parcelable extra under EXTRA_TAG, which the lazy tag property reads
         * back.
         */
        fun newIntent(context: Context, tag: Tag): Intent {
            val intent = Intent(context, TagDetailsActivity::class.java)
            intent.putExtra(EXTRA_TAG, tag)
            return intent
        }

    }

}
