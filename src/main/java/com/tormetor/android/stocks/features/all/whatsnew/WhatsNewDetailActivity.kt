/*
 * Hosts a Compose detail screen driven by an activity-scoped WhatsNewViewModel. onCreate sets the
 * content, then starts two coroutines that pass the view model's error and navigation events to
 * collector objects built with this activity, collecting only while resumed. On each resume, the
 * detailed item's id is wrapped in an OrderFlowConfirmationEvent and registered on the view
 * model's analytics manager.
 */
package com.tormetor.android.stocks.features.all.whatsnew

import app.analytics.events.OrderFlowConfirmationEvent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession

@AndroidEntryPoint
class WhatsNewDetailActivity : BaseActivity(6) {

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var tracker: UserSession

    companion object

    /**
     * Kept across configuration changes, so the screen and both event flows come from one
     * instance.
     */
    private val viewModel: WhatsNewViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BuxTheme {
                WhatsNewDetailScreen(viewModel)
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.errorEventFlow.collect(WhatsNewFailureCollector(this@WhatsNewDetailActivity))
            }
        }
        // Launched separately because collect suspends until cancelled, so a second collect in the
        // same block would never start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.navigationEventFlow.collect(WhatsNewEventCollector(this@WhatsNewDetailActivity))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is registered when no item is held or it has no id.
        viewModel.detailedItemFlow.value?.id?.let {
            val orderConfirmationEvent = OrderFlowConfirmationEvent(it)
            viewModel.analyticsManager.setEventListener(orderConfirmationEvent)
        }
    }
}
