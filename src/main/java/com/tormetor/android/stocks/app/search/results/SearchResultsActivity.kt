/*
 * Shows search results and suggested tags, driven by a view model built from the query and tag id
 * in the launching intent. The search bar's back, clear and text-change callbacks feed that view
 * model. LiveData flows back into the screen: suggestions rebuild the tag row, navigation events
 * open a product profile or a web page, and HTTP errors show an alert. Each navigation and error
 * event is consumed once. Window transitions are requested before super.onCreate, and a fresh
 * search runs on every resume.
 */
package com.tormetor.android.stocks.app.search.results

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionInflater
import android.view.View
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import bg.AssistedViewModelFactory
import bh.hideSoftKeyboard
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.product.ProductProfileActivity
import com.tormetor.android.stocks.app.webview.WebViewActivity
import ae.SearchNavigation
import com.tormetor.android.stocks.features.all.search.results.SearchResultsViewModel
import ae.SearchViewModelFactory
import ae.SuggestionsAdapter
import search2.SelectableTag
import ce.TagItemViewModel
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.ui.search.bar.SearchBarViewBinder
import sh.ActivitySearchResultsBinding
import sh.LayoutSearchResultTagBinding
import uf.Event
import wf.AnalyticsEvents2
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import javax.inject.Inject

class SearchResultsActivity : StocksActivity() {

    companion object {

        /**
         * Both extras are put even when null. The view model bundle reads them back under the same
         * "arg_query" and "arg_tag_id" keys, so renaming a key here means renaming it there too.
         */
        fun newIntent(
            context: Context,
            query: String? = null,
            tagId: String? = null
        ): Intent =
            Intent(context, SearchResultsActivity::class.java).apply {
                putExtra("arg_query", query)
                putExtra("arg_tag_id", tagId)
            }
    }

    @Inject lateinit var analyticsManager: AnalyticsManager

    @Inject lateinit var viewModelFactory: SearchViewModelFactory

    /**
     * The factory runs lazily on first access, after the activity has its intent. It hands the
     * launch extras, possibly null, to the assisted factory.
     */
    private val viewModel: SearchResultsViewModel by viewModels {
        AssistedViewModelFactory(
            viewModelFactory,
            this,
            bundleOf(
                "arg_query" to intent.getStringExtra("arg_query"),
                "arg_tag_id" to intent.getStringExtra("arg_tag_id")
            )
        )
    }

    private lateinit var viewBinding: ActivitySearchResultsBinding

    /**
     * This is also the search bar's back action. After the parent starts the exit transition, the
     * keyboard is hidden and the bar icons animate back out.
     */
    override fun finishAfterTransition() {
        super.finishAfterTransition()
        hideSoftKeyboard()
        viewBinding.searchBar.animateIcons(false)
    }

    private fun onRequestEvent(link: String) {
        startActivity(WebViewActivity.newIntent(this, link))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content transitions must be requested before super.onCreate sets up the window's
        // content; requesting a feature after content exists throws.
        setupTransitions()
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView(R.layout.activity_search_results) {
            // Hide the keyboard as soon as the user starts dragging the list
            suggestionsRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only a user drag hides the keyboard; programmatic scrolls and settling do
                    // not.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideSoftKeyboard()
                    }
                }
            })

            // Icons animate in only once the bar has been laid out, so the animation starts from
            // measured sizes.
            searchBar.doOnLayout {
                viewBinding.searchBar.animateIcons(true)
            }
        }

        // Constructor order matters: back, clear, then query change.
        viewBinding.searchBar.setViewBinder(
            SearchBarViewBinder(
                ::finishAfterTransition,
                viewModel::clearQuery,
                viewModel::onQueryChange
            ).apply {
                setHint(getString(R.string.search_results_search_bar_placeholder))
            }
        )

        viewBinding.lifecycleOwner = this
        viewBinding.viewModel = viewModel
        // After adapter updates, this callback re-reads areSuggestionsVisible and hides
        // resultsLayout while suggestions are showing.
        viewBinding.suggestionsRecycler.adapter =
            SuggestionsAdapter(viewModel) {
                viewBinding.resultsLayout.isVisible = viewModel.areSuggestionsVisible
            }

        viewModel.suggestions.observe(this, ::showSuggestions)

        viewModel.navigation.observe(this, object : Observer<Event<SearchNavigation>> {
            override fun onChanged(event: Event<SearchNavigation>?) {
                // getContentIfNotHandled yields null once an event has been consumed, so a
                // re-delivered value, for example after re-observing, does not navigate twice. A
                // null event also returns early.
                val navigation = event?.getContentIfNotHandled() ?: return
                when (navigation) {
                    is SearchNavigation.OpenProduct -> startStockDetails(navigation)
                    is SearchNavigation.OpenLink -> onRequestEvent(navigation.link)
                }
            }
        })
        viewModel.httpError.observe(this, object : Observer<Event<HttpError>> {
            override fun onChanged(event: Event<HttpError>?) {
                val error = event?.getContentIfNotHandled() ?: return
                // showErrorAlert runs inside a coroutine launched on this activity.
                launch { showErrorAlert(error) }
            }
        })

        setSystemBarsStyle(viewBinding.root)
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, including a return from a product or web page.
        analyticsManager.sendScreen(AnalyticsEvents2.SearchResultsScreen())

        // Re-running the search on each resume refreshes results when the user comes back.
        viewModel.search()
    }

    private fun setupTransitions() {
        with(window) {
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)

            // Status and navigation bar backgrounds are excluded so the fade does not animate the
            // system bars.
            val fade = Fade().apply {
                duration = resources.getInteger(R.integer.animation_duration_default).toLong()
                excludeTarget(android.R.id.statusBarBackground, true)
                excludeTarget(android.R.id.navigationBarBackground, true)
            }

            // Shared elements move with an accelerate-decelerate curve, using the same duration as
            // the fade.
            val sharedElementTransition = TransitionInflater.from(context)
                .inflateTransition(android.R.transition.move)
                .apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = resources.getInteger(R.integer.animation_duration_default).toLong()
                }

            returnTransition = fade
            enterTransition = fade
            sharedElementEnterTransition = sharedElementTransition
            sharedElementReturnTransition = sharedElementTransition
        }
    }

    private fun showSuggestions(tags: List<SelectableTag>) {
        // Clearing first makes each emission replace the row instead of appending. An empty list
        // leaves the row empty.
        viewBinding.tagsContainer.removeAllViews()
        tags.forEach { suggestedTag ->
            DataBindingUtil.inflate<LayoutSearchResultTagBinding>(
                layoutInflater,
                R.layout.layout_search_result_tag,
                viewBinding.resultsLayout,
                false,
                null
            ).apply {
                item = TagItemViewModel().apply {
                    // A tag whose type is "query", in any letter case, shows the localized
                    // price-search label in uppercase. Every other tag shows its uppercaseName.
                    name = if (suggestedTag.tag.type.equals("query", ignoreCase = true)) {
                        getString(R.string.search_results_suggested_tags_price_search).uppercase()
                    } else {
                        suggestedTag.tag.uppercaseName
                    }
                    // Tags act as plain buttons: never checkable or checked, and a tap is
                    // forwarded to onSuggestedTagClick.
                    isCheckable = false
                    isChecked = false
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    onClick = View.OnClickListener { viewModel.onSuggestedTagClick(suggestedTag) }
                }
                viewBinding.tagsContainer.addView(root)
            }
        }
    }

    private fun startStockDetails(navigation: SearchNavigation.OpenProduct) {
        ProductProfileActivity.startProductProfile(
            this,
            supportFragmentManager,
            navigation.item,
            navigation.isOnboarded,
            navigation.userCanViewUsStockPrices
        )
    }
}
