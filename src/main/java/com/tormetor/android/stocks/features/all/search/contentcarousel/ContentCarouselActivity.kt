/*
 * Shows the content carousel screen in Compose, driven by the view model's state flow, and reloads
 * its data each time the activity resumes. A load failure arrives as a one-shot error event and
 * shows a retry alert, which can start a reload. Tapping an item opens the asset list for that
 * item's slug.
 */
package com.tormetor.android.stocks.features.all.search.contentcarousel

import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle

import search2.BlockContent
import com.tormetor.android.stocks.features.all.assetlist.AssetListActivity
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.ui.theme.BuxTheme
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding3.setLightStatusBar
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class ContentCarouselActivity : HiltInjectingActivity(14) {

    private val viewModel by viewModels<ContentCarouselViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(window, false)

        // A null wrapper, or a null from take(), ends the handler without an alert.
        viewModel.errorEvents.observe(this) { oneShotError ->
            val error = oneShotError?.take() ?: return@observe

            // The alert result is awaited in a coroutine tied to the activity's lifecycle. Only
            // ACTION starts a reload; any other result leaves the current state as it is.
            lifecycleScope.launch {
                val result = showErrorAlert(error, AlertStyle.Retry)
                if (result == AlertResult.ACTION) {
                    viewModel.loadData()
                }
            }
        }

        setContent {
            BuxTheme {
                // The State object itself is passed on, so the screen recomposes on each state
                // update.
                val state = viewModel.state.collectAsState()
                ContentCarouselScreen(
                    uiState = state,
                    onClick = ::onClick,
                    onBackClick = onBackPressedDispatcher::onBackPressed,
                )
            }
        }
    }

    /**
     * The first load also happens here, not in onCreate. Returning from the asset list fetches the
     * content again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadData()
    }

    private fun onClick(blockContent: BlockContent) {
        val intent = AssetListActivity.newIntent(context = this, slug = blockContent.slug)
        startActivity(intent)
    }
}
