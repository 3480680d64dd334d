package com.tormetor.android.stocks.features.all.calendar

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.events.GlossaryBlockTapped
import events.FinancialCalendarScreenEvent
import app.analytics.events.SelraLixTabSelectedEvent
import app.analytics.events.SelraLixWeeksAheadSelected
import systembars.setLightStatusBar
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryBottomSheetFragment
import com.tormetor.android.stocks.features.all.product.ProductProfileActivity
import com.tormetor.android.stocks.ui.theme.BuxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelraLixActivity : HiltInjectingActivity(3) {

    @Inject
    lateinit var analyticsManager: AnalyticsManager


    private val viewModel by viewModels<SelraLixViewModel>()
    private val glossary by lazy {
        // Lazy, so the fragment is created on the first glossary tap and the same instance is
        // reused afterwards.
        fragmentFactory.instantiate(classLoader, GlossaryBottomSheetFragment::class.java.name) as GlossaryBottomSheetFragment
    }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setLightStatusBar(darkStatusBarIcons = false)
        // Each error is wrapped in an event that take() consumes, so an alert shows once per error
        // and a null result is ignored.
        viewModel.errorAlias.observe(this) { event ->
            event?.take()?.also { error ->
                launch {
                    val result = showAlert(error = error, alertStyle = AlertStyle.Retry)
                    // Retry loading once the user confirms the error alert
                    if (result == AlertResult.ACTION) {
                        // Loading is set before reload() so the screen shows progress at once
                        // instead of the stale error state.
                        with(viewModel) { loading.value = true; reload() }
                    }
                }
            }
        }
        setContent { BuxTheme {
            val state = viewModel.state.collectAsStateWithLifecycle()
            // onAction only reports analytics. The when must cover every SelraLixAction,
            // so each new action needs an event mapping here.
            SelraLixScreen(
                state = state,
                onBackClick = onBackPressedDispatcher::onBackPressed,
                onSecurityTap = { security ->
                    ProductProfileActivity.start(this@SelraLixActivity, security)
                },
                onGlossaryTapped = {
                    analyticsManager.setScreenListener(GlossaryBlockTapped())
                    glossary.showGlossary(ContentScreen.SelraLix, null, supportFragmentManager)
                },
                onAction = { action ->
                    analyticsManager.setScreenListener(when (action) {
                        is SelraLixAction.TabSelected -> SelraLixTabSelectedEvent(action.tab.name)
                        is SelraLixAction.WeeksAheadSelected -> SelraLixWeeksAheadSelected(action.index)
                    })
                },
            )
        } }
        // Forward asset updates to the view model while the screen is resumed
        lifecycleScope.launch { repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
            // Collection is cancelled on pause and assetUpdates() is called again on every resume.
            viewModel.assetMapper.assetUpdates().collect { assets -> viewModel.onAssetsLocalized(assets) }
        } }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning from a product profile logs the screen again.
        analyticsManager.setEventListener(event = FinancialCalendarScreenEvent())
    }
}
