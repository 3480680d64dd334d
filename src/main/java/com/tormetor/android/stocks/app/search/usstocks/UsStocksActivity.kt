/*
 * Shows a screen listing US stocks, with header text picked by a remote-config flag that says
 * whether US stocks are available. onCreate builds the view binder and binds the layout. Every
 * onResume reloads the list in a coroutine and subscribes to live quote updates, and onPause
 * unsubscribes. Row taps open a product profile, and value taps switch the display mode between
 * value and today's performance. The lateinit dependencies are read from onCreate onward, so they
 * must be assigned before super.onCreate returns.
 */
package com.tormetor.android.stocks.app.search.usstocks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.evernote.android.state.State
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.product.ProductProfileActivity
import com.tormetor.android.stocks.app.webview.WebViewActivity
import com.tormetor.android.stocks.domain.model.security.Security
import com.tormetor.android.stocks.domain.model.security.SecurityListItem
import config.LeanplumManager
import databinding.ActivityUsStocksBinding
import display.DisplayMode
import app.money.format.MoneyFormatter as NumberFormats
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage
import session.getUserCanViewUsStockPrices
import session.isOnboarded
import ui.getStatusBarTopInset
import ui.setDataBindingContentView
import ui.setSystemBarsStyleForCollapsibleHeader
import usstocks.DataController
import usstocks.UsStocksAdapter
import usstocks.UsStocksViewBinder
import variables.app_CuratedLists_USStocksAvailable
import variables.app_CuratedLists_USStocksHeaderFAQ
import views.doOnOnApplyWindowInsets

class UsStocksActivity : StocksActivity() {

    /**
     * Saved and restored across activity recreation, so a toggled display mode survives rotation.
     */
    @State
    var displayMode = DisplayMode.PERFORMANCE_TODAY

    lateinit var dataController: DataController

    lateinit var numberFormats: NumberFormats

    lateinit var userSession: UserSession

    lateinit var userSessionStorage: UserSessionStorage

    lateinit var leanplumManager: LeanplumManager

    /**
     * Built on first access, which in onCreate happens at the assignment to viewBinder.adapter, so
     * numberFormats must already be set by then.
     */
    val adapter: UsStocksAdapter by lazy({ UsStocksAdapter(numberFormats, ::startStockDetails, ::onValueClick) })
    private lateinit var viewBinder: UsStocksViewBinder
    private lateinit var viewBinding: ActivityUsStocksBinding

    companion object {
        fun newIntent(context: Context) = Intent(context, UsStocksActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinder = UsStocksViewBinder().apply {
            title = getString(R.string.curated_list_us_stocks_coming_soon_header_title)
            topTitle = title
            // The same flag is read again for the paragraph, so subtitle and description switch
            // together.
            subtitle = if (leanplumManager.valueOrDefault(app_CuratedLists_USStocksAvailable)) {
                getString(R.string.curated_list_us_stocks_available_header_subtitle)
            } else {
                getString(R.string.curated_list_us_stocks_coming_soon_header_subtitle)
            }
        }

        viewBinding = setDataBindingContentView<ActivityUsStocksBinding>(R.layout.activity_us_stocks) {
            setViewBinder(this@UsStocksActivity.viewBinder)
        }
        setSystemBarsStyleForCollapsibleHeader(viewBinding.root)
        viewBinder.adapter = adapter
        adapter.setDisplayMode(displayMode)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        // When the flag is on, the paragraph is plain description text. Otherwise it is the
        // description, a narrow no-break space, then the whole FAQ string as one link.
        viewBinder.paragraph = SpannableStringBuilder().apply {
            if (leanplumManager.valueOrDefault(app_CuratedLists_USStocksAvailable)) {
                append(getString(R.string.curated_list_us_stocks_available_header_description))
            } else {
                // Without a LinkMovementMethod the TextView does not pass taps to the
                // ClickableSpan. It is only set in the branch that adds a link.
                viewBinding.description.movementMethod = LinkMovementMethod()
                val spannableStringBuilder = SpannableString(getString(R.string.curated_list_us_stocks_coming_soon_header_faq))
                // The span covers the full FAQ string, from 0 to its length. EXCLUSIVE_EXCLUSIVE
                // keeps text added at either edge out of the link.
                spannableStringBuilder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        showUSStocksFAQ()
                    }
                }, 0, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                append(getString(R.string.curated_list_us_stocks_coming_soon_header_description))
                // narrow no-break space keeps the FAQ link attached to the description
                append("\u202f")
                append(spannableStringBuilder)
            }
        }

        // Adds the status bar inset to the collapsed header height, truncated to whole pixels. For
        // example, 24 + 56 gives 80, which is passed with R.id.toolbar_image only when
        // header.i(R.id.collapsed) is non-null.
        viewBinding.toolbarImage.doOnOnApplyWindowInsets { insets ->
            val statusBarHeight = getStatusBarTopInset(window, insets)
            viewBinding.header.i(R.id.collapsed)?.let {
                val toolbarHeight = this.resources.getDimension(R.dimen.collapsed_header_height).toInt()
                it.i(R.id.toolbar_image, statusBarHeight + toolbarHeight)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the handler so quote updates stop reaching the adapter while the screen is
        // paused. onResume sets it again.
        dataController.setEventHandler(null)
    }

    override fun onResume() {
        super.onResume()

        loadData()

        dataController.setEventHandler { quote -> adapter.updateStock(quote) }
    }

    private fun loadData() {
        // The loading state is shown only when the adapter is empty, so a refresh on resume keeps
        // existing rows visible.
        viewBinder.isLoading = !adapter.hasData()

        manageCoroutine {
            try {
                adapter.setStocks(dataController.getUsStocks().map {
                    // The price-visibility permission is read once per security and stored in each
                    // list item.
                    SecurityListItem(it, userSession.getUserCanViewUsStockPrices())
                })
                viewBinder.isLoading = false
            } catch (e: HttpError) {
                viewBinder.isLoading = false
                if (showErrorAlert(e, AlertStyle.Retry) == AlertAction.ACTION) {
                    loadData()
                }
            }
        }
    }

    private fun onValueClick() {
        // VALUE becomes PERFORMANCE_TODAY, and any other mode becomes VALUE. The saved field and
        // the adapter are updated together.
        displayMode = if (displayMode == DisplayMode.VALUE) DisplayMode.PERFORMANCE_TODAY else DisplayMode.VALUE
        adapter.setDisplayMode(displayMode)
    }

    private fun showUSStocksFAQ() {
        // The FAQ URL comes from remote config, falling back to the key's default value.
        val faqUrl = leanplumManager.valueOrDefault(app_CuratedLists_USStocksHeaderFAQ)
        startActivity(WebViewActivity.newIntent(this, faqUrl))
    }

    private fun startStockDetails(security: Security) {
        // Onboarding and price-visibility flags are read at tap time, so they reflect the current
        // session.
        ProductProfileActivity.startProductProfile(
            this,
            supportFragmentManager,
            security,
            userSession.isOnboarded,
            userSession.getUserCanViewUsStockPrices()
        )
    }
}
