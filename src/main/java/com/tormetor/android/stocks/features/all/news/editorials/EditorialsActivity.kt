/*
 * Shows a scrolling list of editorials. onCreate binds the layout to EditorialsViewModel, attaches
 * the list adapter and a scroll listener, and sends each event from the view model to NewsRouter.
 * onResume asks the view model to load and sets the analytics screen listener, so every return to
 * the screen starts a load. NewsScrollListener reads this activity's public viewModel.
 */
package com.tormetor.android.stocks.features.all.news.editorials

import android.content.Intent

import android.content.Context

import app.news.editorials.EditorialsViewBinder
import app.analytics.events.NewsroomMagazineScreen
import android.os.Bundle
import androidx.activity.viewModels
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.news.NewsRouter
import javax.inject.Inject
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import app.binding.NewsEditorialsBinding
import ui.header.HeaderAnimator

class EditorialsActivity: HiltInjectingActivity(25) {
    companion object {
        /**
         * Builds an explicit intent with no extras.
         */
        fun getIntent(context: Context): Intent = Intent(context, EditorialsActivity::class.java)
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Obtained through viewModels, so the same instance survives configuration changes; it is
     * public because NewsScrollListener reads its scrollState.
     */
    val viewModel by viewModels<EditorialsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = setDataBindingContentView<NewsEditorialsBinding>(R.layout.activity_editorials) {
            mViewModel = viewModel
            lifecycleOwner = this@EditorialsActivity

            // The adapter gets the screen width in pixels, read once at creation.
            recyclerView.adapter = EditorialsViewBinder(
                viewModel,
                lifecycle,
                resources.displayMetrics.widthPixels
            )
        }
        setSystemBarsStyle(binding.root, true)

        // The status bar takes the background color attribute, resolved against the current theme.
        window.statusBarColor = ThemeAttributeResolver.resolveAttribute(R.attr.colorBackground, theme)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        with(binding.recyclerView) {
            // NewsScrollListener casts this layout manager to LinearLayoutManager, so the layout
            // must use a linear one or construction fails.
            addOnScrollListener(NewsScrollListener(this@EditorialsActivity, layoutManager))
        }

        // Each event is handled only once, even after configuration changes
        viewModel.events.observe(this) {
            // If the value is null or take() returns null, nothing is opened.
            it?.take()?.let {
                NewsRouter.open(this, it)
            }
        }

        HeaderAnimator(
            binding.appBarLayout,
            binding.subtitleText,
            binding.titleText,
            binding.toolbar,
            binding.rootView,
        ).startAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Loading on each resume refreshes the list when the user comes back; loadData returns at
        // once if an earlier load is still active.
        viewModel.loadData()
        analyticsManager.setEventListener(NewsroomMagazineScreen())
    }
}
