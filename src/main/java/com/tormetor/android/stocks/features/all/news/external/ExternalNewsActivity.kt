/*
 * Shows the full feed of external news articles for one ExternalNewsType, which getIntent puts in
 * the intent and ExternalNewsViewModel reads. onCreate binds the layout to the view model and
 * gives the list an adapter built on that same view model. It also sets up the toolbar, the scroll
 * listener and the header animation. TagClick events from the view model go to NewsRouter, and
 * each resume starts a load and reports the matching analytics screen.
 */
package com.tormetor.android.stocks.features.all.news.external

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.news.editorials.NewsScrollListener
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import com.tormetor.android.stocks.features.all.news.NewsRouter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ExternalNewsBinding
import app.analytics.events.NewsroomHeadlinesScreen
import app.analytics.events.NewsroomYourNewsScreen
import ui.header.HeaderAnimator
import javax.inject.Inject
import news.external.ExternalNewsSubscriber

@AndroidEntryPoint
class ExternalNewsActivity : HiltInjectingActivity(26) {

    val viewModel: ExternalNewsViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = setDataBindingContentView<ExternalNewsBinding>(R.layout.activity_external_news) {
            viewModel = this@ExternalNewsActivity.viewModel
            lifecycleOwner = this@ExternalNewsActivity
            // The adapter gets the same view model instance that the binding uses.
            newsList.adapter = ExternalNewsSubscriber(this@ExternalNewsActivity.viewModel)
        }
        setSystemBarsStyle(binding.root, true)
        // The status bar takes the colorBackground attribute, resolved against this activity's
        // theme.
        window.statusBarColor = ThemeAttributeResolver.resolveColor(R.attr.colorBackground, theme)

        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            with(newsList) {
                addOnScrollListener(NewsScrollListener(this@ExternalNewsActivity, layoutManager))
            }
        }
        // Only a non-null value from take() reaches NewsRouter; a null event, or a take() that
        // returns null, does nothing.
        viewModel.eventState.observe(this) { event ->
            event?.take()?.let { tagClick -> NewsRouter.open(this, tagClick) }
        }

        HeaderAnimator(
            binding.appBar,
            binding.authorView,
            binding.titleView,
            binding.toolbar,
            binding.divider
        ).startAnimation()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen fetches again from the last loaded
        // article's date and appends the result.
        viewModel.loadNews()
        // USER reports the your-news screen; LATEST reports the headlines screen.
        val screenEvent = if (viewModel.newsType == ExternalNewsType.USER) {
            NewsroomYourNewsScreen()
        } else {
            NewsroomHeadlinesScreen()
        }
        analyticsManager.setEventListener(screenEvent)
    }

    /**
     * The "EXTERNAL_NEWS_TYPE" key used by getIntent must match the key ExternalNewsViewModel
     * reads from SavedStateHandle, or that view model's non-null assertion throws.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        /** The whole feed of [type]: the user's news or the latest news. */
        fun getIntent(context: Context, type: ExternalNewsType): Intent =
            Intent(context, ExternalNewsActivity::class.java).putExtra("EXTERNAL_NEWS_TYPE", type)
    }
}
