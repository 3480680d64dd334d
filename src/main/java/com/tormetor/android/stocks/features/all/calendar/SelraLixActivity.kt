/*
 * Hosts a Compose screen whose state comes from SelraLixViewModel and routes taps to the product
 * profile, a glossary bottom sheet or analytics. Errors published by the view model are shown as a
 * retry alert, and confirming that alert turns loading on and reloads. Asset updates from the view
 * model's asset mapper are collected only while the activity is resumed and handed back to
 * onAssetsLocalized. A screen analytics event is sent on each resume.
 */
package com.tormetor.android.stocks.features.all.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.events.GlossaryBlockTapped
import app.analytics.events.SelraLixScreen as SelraLixScreenEvent
import app.analytics.events.SelraLixTabSelectedEvent
import app.analytics.events.SelraLixWeeksAheadSelected
import app.onboarding3.setLightStatusBar
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryBottomSheetFragment
import com.tormetor.android.stocks.features.all.product.ProductProfileNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt field-injects analyticsManager during super.onCreate, so the lateinit field must not be
 * read before that call.
 */
@AndroidEntryPoint
class SelraLixActivity : HiltInjectingActivity(3) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager


    private val viewModel by viewModels<SelraLixViewModel>()
    /**
     * Built through the activity's fragment factory on the first glossary tap, then reused for
     * every later tap.
     */
    private val glossary by lazy {
        fragmentFactory.instantiate(classLoader, GlossaryBottomSheetFragment::class.java.name) as GlossaryBottomSheetFragment
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, SelraLixActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar(window, false)
        // An alert is shown only when take() returns an error, so an event that yields nothing
        // produces no alert.
        viewModel.errorAlias.observe(this) { event ->
            event?.take()?.also { error ->
                lifecycleScope.launch {
                    // The alert result is awaited inside the coroutine, and its result decides
                    // whether to retry.
                    val result = showErrorAlert(error, AlertStyle.Retry)
                    // Retry loading once the user confirms the error alert
                    if (result == AlertResult.ACTION) {
                        // Loading is set before reload so the screen reflects the pending request
                        // right away.
                        with(viewModel) { loading.value = true; reload() }
                    }
                }
            }
        }
        setContent { BuxTheme {
            // Collection is lifecycle-aware, so state updates are not collected while the activity
            // is stopped.
            val state = viewModel.state.collectAsStateWithLifecycle()
            // onAction only reports analytics; an action without an event mapping is not reported.
            SelraLixScreen(
                state = state,
                onBackClick = onBackPressedDispatcher::onBackPressed,
                onSecurityTap = { security ->
                    ProductProfileNavigator.startProductProfile(this@SelraLixActivity, security)
                },
                onGlossaryTapped = {
                    analyticsManager.setScreenListener(GlossaryBlockTapped())
                    glossary.showGlossary(ContentScreen.SelraLix, null, supportFragmentManager)
                },
                onAction = { action ->
                    when (action) {
                        is TabSelected -> SelraLixTabSelectedEvent(action.tab.name)
                        is WeeksAheadSelected -> SelraLixWeeksAheadSelected(action.index)
                        else -> null
                    }?.let(analyticsManager::setScreenListener)
                },
            )
        } }
        // Forward asset updates to the view model while the screen is resumed
        lifecycleScope.launch { repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
            // Collection is cancelled on pause and restarted on each resume, so updates arriving
            // while paused are not forwarded.
            viewModel.assetMapper.observeAssets().collect { quote -> viewModel.onAssetsLocalized(quote) }
        } }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from the product profile or from the
        // background.
        analyticsManager.setEventListener(SelraLixScreenEvent())
    }
}
