/*
 * A search screen lets the user pick products for auto-investing. It starts from a list passed in
 * the launching intent and returns the final selection as the activity result. The selection comes
 * in under the "SELECTED_PRODUCTS" extra, reaches the view model through its factory bundle, and
 * goes back out under the same key in finishAfterTransition. Load errors, product clicks and done
 * clicks arrive from the view model as one-shot events observed in onCreate. A product profile
 * opened from here can return a product id, which is passed back to the view model as an
 * auto-invest action.
 */
package com.tormetor.android.stocks.app.autoinvest.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsEvents2
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import autoinvestsearch.AutoInvestSearchAdapter
import autoinvestsearch.AutoInvestSearchViewModel
import autoinvestsearch.AutoInvestSearchViewModelFactory
import autoinvestsearch.ProductClickData
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.product.ProductProfileActivity
import com.tormetor.android.stocks.domain.model.autoinvest.InvestmentItem
import contract.StartActivityForResultContract
import databinding.ActivityAutoInvestSearchBinding
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder
import ui.hideSoftKeyboard
import ui.setDataBindingContentView
import ui.setSystemBarsStyle
import viewmodel.AssistedViewModelFactory

class AutoInvestSearchActivity : StocksActivity() {

    /**
     * The view model is created lazily, so the extra is read on first access in onCreate, when the
     * intent is available; a missing extra puts null into the bundle.
     */
    private val viewModel: AutoInvestSearchViewModel by viewModels {
        AssistedViewModelFactory(
            viewModelFactory,
            this,
            bundleOf("SELECTED_PRODUCTS" to intent.getParcelableArrayListExtra<InvestmentItem>("SELECTED_PRODUCTS"))
        )
    }

    /**
     * Must be assigned before onCreate first touches viewModel, since reading an unset lateinit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: AutoInvestSearchViewModelFactory

    /**
     * Read in every onResume, so it must be assigned before the screen first resumes.
     */
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Registered in a property initializer so registration happens before the activity starts, as
     * the result API requires; any result without a "STOCK_ID" extra, including one with no data,
     * is ignored.
     */
    private val productProfileResult = registerForActivityResult(StartActivityForResultContract()) { result ->
        val productId = result.data?.getStringExtra("STOCK_ID") ?: return@registerForActivityResult
        viewModel.onAutoInvestAction(productId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = setDataBindingContentView<ActivityAutoInvestSearchBinding>(R.layout.activity_auto_invest_search) {
            // Waiting for layout lets the icon animation run once the bar has its measured size.
            searchBar.doOnLayout {
                searchBar.animateIcons(true)
            }

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Reacting only to the start of a drag hides the keyboard once per gesture
                    // rather than on every state change.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideSoftKeyboard()
                    }
                }
            })
        }

        setSystemBarsStyle(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.searchBar.viewBinder = SearchBarViewBinder(
            ::finish,
            viewModel::clearQuery,
            viewModel::setQuery
        ).apply {
            shouldFocus = false
            hint = getString(R.string.auto_invest_search_bar_placeholder)
        }

        binding.recyclerView.adapter = AutoInvestSearchAdapter(viewModel)

        // contentIfNotHandled yields each event once, so a redelivered error does not show the
        // alert again; Retry reruns the search, any other choice cancels and closes.
        viewModel.loadError.observe(this) { event ->
            val error = event?.contentIfNotHandled ?: return@observe
            launch {
                when (showErrorAlert(error, AlertStyle.Retry)) {
                    AlertAction.ACTION -> viewModel.search()
                    else -> {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }

        viewModel.productClick.observe(this) { event ->
            val productClickData = event?.contentIfNotHandled ?: return@observe
            startStockDetails(productClickData)
        }

        viewModel.doneClick.observe(this) {
            it?.contentIfNotHandled ?: return@observe
            finishAfterTransition()
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.sendScreen(AnalyticsEvents2.AutoInvestSearch())
    }

    /**
     * newIntent may return null, in which case nothing is launched; otherwise the pair's two parts
     * are passed to launch as they are.
     */
    private fun startStockDetails(productClickData: ProductClickData) {
        val transition = ProductProfileActivity.newIntent(
            this,
            supportFragmentManager,
            productClickData.item,
            productClickData.isOnboarded,
            productClickData.userCanViewUsStockPrices,
            productClickData.action
        ) ?: return

        productProfileResult.launch(transition.first, transition.second)
    }

    override fun finishAfterTransition() {
        // A null selection yields RESULT_CANCELED; otherwise RESULT_OK carries the products under
        // the key newIntent uses, set before the finish so the result goes out with it.
        viewModel.selectedProducts?.also { products ->
            val intent = Intent().apply {
                putExtra("SELECTED_PRODUCTS", products)
            }
            setResult(Activity.RESULT_OK, intent)
        } ?: run { setResult(Activity.RESULT_CANCELED) }

        super.finishAfterTransition()
        hideSoftKeyboard()
    }

    companion object {

        /**
         * The list is copied into an ArrayList because the extra needs that type; the default
         * empty list starts the screen with nothing selected.
         */
        fun newIntent(
            context: Context,
            initialItems: List<InvestmentItem> = listOf()
        ): Intent = Intent(context, AutoInvestSearchActivity::class.java).apply {
            putParcelableArrayListExtra(
                "SELECTED_PRODUCTS",
                ArrayList(initialItems)
            )
        }
    }
}
