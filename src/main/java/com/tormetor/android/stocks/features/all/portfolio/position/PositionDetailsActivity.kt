package com.tormetor.android.stocks.features.all.portfolio.position

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.events.OrderFlowInputEvent
import app.binding.PositionDetailsBinding
import app.lifecycle.FragmentRefreshable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.analytics.manager.track
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.showAlert
import com.tormetor.android.stocks.features.all.logbook.LogbookActivity
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import event.observeEvent
import ui.header.HeaderAnimator
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Shows a position's details in a list bound to PositionDetailsViewModel; every reload path
 * (refresh, retry, resume) goes through fetchProfile.
 */
class PositionDetailsActivity : HiltInjectingActivity(4), FragmentRefreshable {

    override fun refresh() {
        viewModel.fetchProfile()
    }

    lateinit var viewBinding: PositionDetailsBinding

    val viewModel: PositionDetailsViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewBinding is lateinit, so it must be assigned here before the toolbar, list or header
        // code below reads it.
        viewBinding =
            setDataBindingContentView(R.layout.activity_position_details) {
                viewModel = this@PositionDetailsActivity.viewModel
                lifecycleOwner = this@PositionDetailsActivity
            }
        setSystemBarsStyle(viewBinding.root, true)

        window.statusBarColor =
            ThemeAttributeResolver.resolveColor(
                R.attr.colorBackground,
                theme
            )

        viewBinding.recyclerView.also {
            it.adapter = PositionDetailsDelegates(viewModel)
            it.addItemDecoration(ItemSpacingDecoration())
        }

        setSupportActionBar(viewBinding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // An error shows a Retry alert. ACTION reloads the profile, CANCEL closes the screen and
        // any other result is ignored. The alert is handled inside launch, so the observer does
        // not wait for the user.
        viewModel.error.observeEvent(this) {
            launch {
                when (showAlert(it, AlertStyle.Retry)) {
                    AlertResult.ACTION -> {
                        viewModel.fetchProfile()
                    }
                    AlertResult.CANCEL -> finish()
                    else -> Unit
                }
            }
        }

        // Any value from events closes the screen; the payload is not read.
        viewModel.events.observeEvent(this) {
            finish()
        }

        // Each loading event opens LogbookActivity for the id it carries.
        viewModel.loading.observeEvent(this) {
            startActivity(LogbookActivity.createIntent(this, it.id))
        }

        // subscribeToEvents starts each time the activity reaches RESUMED and is cancelled when it
        // leaves that state, so the subscription is restarted on every resume.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscribeToEvents()
            }
        }

        HeaderAnimator(
            viewBinding.appBar,
            viewBinding.titleText,
            viewBinding.tickerText,
            viewBinding.toolbar,
            viewBinding.divider
        ).startAnimation()
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchProfile()
        // The analytics event uses profileResponse as it stands right after fetchProfile is
        // called. If the response, its security or the id is null, nothing is tracked.
        viewModel.profileResponse?.security?.id?.let { analyticsManager.track(OrderFlowInputEvent(it)) }
    }
}
