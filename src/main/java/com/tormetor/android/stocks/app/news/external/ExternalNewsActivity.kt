/*
 * Shows a list of external news whose NewsType comes from the launching intent. The type is passed
 * to the view model as a default-args bundle through the assisted factory. onCreate binds the
 * layout, sets up the toolbar, attaches a LoadMoreScrollListener that calls loadNews for more
 * items, and forwards navigation events to NewsNavigator. onResume reloads news and picks the
 * analytics screen from the view model's type.
 */
package com.tormetor.android.stocks.app.news.external

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import viewmodel.AssistedViewModelFactory
import binding.setDataBindingContentView
import binding.setSystemBarsStyleForCollapsibleHeader
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import databinding.ActivityExternalNewsBinding
import com.tormetor.android.stocks.features.all.news.external.ExternalNewsViewModel
import externalnewsviewmodel.ExternalNewsViewModelFactory
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import externalnewsadapter.ExternalNewsAdapter
import newsnavigator.NewsNavigator
import javax.inject.Inject

class ExternalNewsActivity : StocksActivity() {
    @Inject
    lateinit var viewModelFactory: ExternalNewsViewModelFactory
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The type is read from the extra put by newIntent; if the activity is started without it,
     * getSerializableExtra yields null and that null goes into the bundle.
     */
    internal val viewModel: ExternalNewsViewModel by viewModels {
        AssistedViewModelFactory(
            viewModelFactory,
            this,
            bundleOf(EXTERNAL_NEWS_TYPE to intent.getSerializableExtra(EXTERNAL_NEWS_TYPE))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityExternalNewsBinding =
            setDataBindingContentView(R.layout.activity_external_news) {
                viewModel = this@ExternalNewsActivity.viewModel
                lifecycleOwner = this@ExternalNewsActivity
                list.adapter = ExternalNewsAdapter(this@ExternalNewsActivity.viewModel)
            }

        setSystemBarsStyleForCollapsibleHeader(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        binding.list.addOnScrollListener(LoadMoreScrollListener(this, layoutManager))

        viewModel.navigation.observe(this, Observer { event ->
            event?.contentIfNotHandled?.let {
                NewsNavigator.navigate(this, it)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadNews()
        // USER maps to the user news screen; any other type, including a missing one, is reported
        // as the general news screen.
        analyticsManager.sendScreen(
            if (viewModel.type == NewsType.USER) AnalyticsEvents.UserNewsScreen()
            else AnalyticsEvents.GeneralNewsScreen()
        )
    }

    companion object {
        /**
         * The same key is used to write the extra in newIntent and to build the view model's
         * bundle, so both sides must keep it.
         */
        private const val EXTERNAL_NEWS_TYPE = "EXTERNAL_NEWS_TYPE"

        fun newIntent(context: Context, type: NewsType): Intent {
            val intent = Intent(context, ExternalNewsActivity::class.java)
            intent.putExtra(EXTERNAL_NEWS_TYPE, type)
            return intent
        }
    }
}
