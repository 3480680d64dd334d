/*
 * Shows the editorials list, backed by an EditorialsViewModel built through the injected assisted
 * factory. onCreate binds the layout to the view model and sets up the toolbar with an up button.
 * It then attaches a LoadMoreScrollListener whose onLoadMore calls loadData again, and observes
 * navigation events, handing their content to NewsNavigator. onResume loads data and reports the
 * screen to analytics each time the activity comes back to the foreground.
 */
package com.tormetor.android.stocks.app.news.editorials

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import viewmodel.AssistedViewModelFactory
import binding.setDataBindingContentView
import binding.setSystemBarsStyleForCollapsibleHeader
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.features.all.news.editorials.EditorialsViewModel
import editorialsviewmodel.EditorialsViewModelFactory
import databinding.ActivityEditorialsBinding
import editorialsadapter.EditorialsAdapter
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import newsnavigator.NewsNavigator
import javax.inject.Inject

class EditorialsActivity : StocksActivity() {
    @Inject
    lateinit var viewModelFactory: EditorialsViewModelFactory
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The delegate is lazy, so the factory is built on first access and viewModelFactory must
     * already be injected by then; the resulting view model is kept across configuration changes.
     */
    internal val viewModel: EditorialsViewModel by viewModels {
        AssistedViewModelFactory(viewModelFactory, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityEditorialsBinding =
            setDataBindingContentView(R.layout.activity_editorials) {
                viewModel = this@EditorialsActivity.viewModel
                // Without a lifecycle owner, LiveData expressions in the layout would not update
                // the views.
                lifecycleOwner = this@EditorialsActivity
                // The adapter gets the screen width in pixels, read once here, so the same value
                // stays in use until the activity is recreated.
                list.adapter = EditorialsAdapter(
                    this@EditorialsActivity.viewModel,
                    lifecycle,
                    resources.displayMetrics.widthPixels
                )
            }

        setSystemBarsStyleForCollapsibleHeader(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast assumes the layout gives the list a LinearLayoutManager; any other manager
        // throws ClassCastException here.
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
        // This runs on every resume, not only after creation, so returning to the screen triggers
        // another load.
        viewModel.loadData()
        analyticsManager.sendScreen(AnalyticsEvents.EditorialsScreen())
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, EditorialsActivity::class.java)
    }
}
