/*
 * Shows the available-cash screen in Compose and turns its clicks and the view model's events into
 * navigation and error alerts. Click handlers set Event-wrapped actions on the view model's
 * actions. The activity observes navigationEvents and errorEvents as LiveData and acts on them
 * here. Data is reloaded on every resume, and updates are subscribed only while the activity is
 * resumed.
 */
package com.tormetor.android.stocks.features.all.search.availablecash

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.features.all.assetlist.AssetListActivity
import com.tormetor.android.stocks.features.all.assetlist.AssetListSource
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.search.results.SearchResultsActivity
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import com.tormetor.android.stocks.features.all.search.availablecash.ui.AvailableCashScreen
import com.tormetor.android.stocks.ui.theme.BuxTheme
import event.Event
import kotlinx.coroutines.launch
import app.onboarding3.setLightStatusBar

class AvailableCashActivity : HiltInjectingActivity(13) {
    private val viewModel by viewModels<AvailableCashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLightStatusBar(window, false)

        viewModel.errorEvents.observe(this) {
            it?.take()?.let { error: HttpError ->
                lifecycleScope.launch {
                    if (showErrorAlert(error, AlertStyle.Retry) == AlertResult.ACTION) {
                        viewModel.loadData()
                    }
                }
            }
        }

        viewModel.navigationEvents.observe(this) {
            // A null event, or a null returned by take(), is skipped by the safe calls, so nothing
            // navigates.
            it?.take()?.let { action ->
                when (action) {
                    is OpenAsset -> ProductProfileNavigator.startProductProfile(this, action.securityItem)
                    // The refresh action opens the asset list, passing the CRYPTO source under the
                    // "DataSource" extra.
                    AvailableCashActionObject.refresh -> {
                        val intent = Intent(this, AssetListActivity::class.java)
                        intent.putExtra("DataSource", AssetListSource.CRYPTO)
                        startActivity(intent)
                    }
                    // The retry action opens search results for the "fractional" search tag.
                    AvailableCashActionObject.retry -> startActivity(
                        SearchResultsActivity.getIntent(this, searchTag = "fractional")
                    )
                }
            }
        }

        setContent {
            BuxTheme {
                // collectAsState hands the screen a State, so the screen recomposes whenever
                // uiState emits.
                val uiState = viewModel.uiState.collectAsState()
                AvailableCashScreen(
                    uiState = uiState,
                    onBackClick = onBackPressedDispatcher::onBackPressed,
                    onAssetClick = ::openAsset,
                    onCryptoLinkClick = ::openCryptoLink,
                    onFractionalLinkClick = ::openFractionalLink,
                )
            }
        }

        lifecycleScope.launch {
            // repeatOnLifecycle starts this block each time the activity reaches RESUMED and
            // cancels it when the activity drops below that state. The subscription therefore
            // lives only while the activity is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscribeToUpdates()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the data is refreshed
        // whenever the user returns.
        viewModel.loadData()
    }

    private fun openAsset(security: SecurityItem) {
        // Each click handler sets a new Event on actions instead of starting an activity directly.
        viewModel.actions.value = Event(OpenAsset(security))
    }

    private fun openCryptoLink() {
        viewModel.actions.value = Event(AvailableCashActionObject.refresh)
    }

    private fun openFractionalLink() {
        viewModel.actions.value = Event(AvailableCashActionObject.retry)
    }

    companion object {
        /**
         * Builds a plain Intent with no extras; onCreate reads none.
         */
        fun getIntent(context: Context): Intent = Intent(context, AvailableCashActivity::class.java)
    }
}
