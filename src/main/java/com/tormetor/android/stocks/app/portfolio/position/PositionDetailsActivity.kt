/*
 * Shows the details of one portfolio position, starting from a ProfileResponse passed in as an
 * intent extra. The view model is built lazily by an assisted factory that gets this extra in a
 * bundle, and it is first touched inside onCreate's binding block. onCreate then styles the system
 * bars, attaches the list adapter and observes three one-shot event streams: a load error leads to
 * a retry alert, a missing position closes the screen, and a history request opens the logbook.
 * While the screen is resumed it also stays subscribed to view model events, and every resume
 * fetches the profile again.
 */
package com.tormetor.android.stocks.app.portfolio.position

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import bg.AssistedViewModelFactory
import bh.getStatusBarTopInset
import bh.hideSystemUI
import bh.setDataBindingContentView
import bh.setNavigationBarLight
import bh.setStatusBarAppearance
import ch.getColor
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.logbook.LogbookActivity
import com.tormetor.android.stocks.domain.model.security.Security
import com.tormetor.android.stocks.domain.model.security.profile.ProfileResponse
import fh.doOnOnApplyWindowInsets
import app.money.format.MoneyFormatter as NumberFormats
import kotlinx.coroutines.launch
import md.Loadable
import app.binding.PositionDetailsBinding
import wc.PositionDetailsAdapter
import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsViewModel
import wc.PositionDetailsViewModelFactory
import wf.AnalyticsEvents2
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

/**
 * The position details screen.
 */
class PositionDetailsActivity : StocksActivity(), Loadable {
    private lateinit var viewBinding: PositionDetailsBinding

    /**
     * Must be assigned before onCreate, because the adapter reads it there.
     */
    lateinit var numberFormats: NumberFormats

    /**
     * Read only when viewModel is first accessed, so it must be set before
     * setDataBindingContentView runs in onCreate.
     */
    lateinit var viewModelFactory: PositionDetailsViewModelFactory

    lateinit var analyticsManager: AnalyticsManager

    /**
     * ViewModelLazy asks the factory only when viewModelStore holds no PositionDetailsViewModel
     * yet; otherwise the stored instance is returned.
     */
    private val viewModel: PositionDetailsViewModel by ViewModelLazy(
        PositionDetailsViewModel::class,
        { viewModelStore },
        {
            AssistedViewModelFactory(
                viewModelFactory,
                this,
                bundleOf(
                    STOCK_PROFILE to (intent.getParcelableExtra<Parcelable>(STOCK_PROFILE)
                        ?: throw IllegalArgumentException(
                            "Expected $STOCK_PROFILE to have non-null ${Parcelable::class.java.simpleName}"
                        ))
                )
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Giving the binding the view model and this lifecycle owner lets LiveData expressions in
        // the layout update while the activity is active.
        viewBinding = setDataBindingContentView(R.layout.activity_position_details) {
            viewModel = this@PositionDetailsActivity.viewModel
            lifecycleOwner = this@PositionDetailsActivity
        }

        // Hide the system UI.
        hideSystemUI(window)
        setStatusBarAppearance(isRoundedHeader = false, headerView = viewBinding.root)
        // Overwrite the statusBarColor with detailsBackground value.
        window.statusBarColor = theme.getColor(R.attr.generalDetailsBackground)

        // The navigation bar colour is overwritten only when setNavigationBarLight returns true.
        if (setNavigationBarLight(light = true, headerView = viewBinding.root)) {
            window.navigationBarColor = theme.getColor(R.attr.colorBackground)
        }

        viewBinding.recyclerView.adapter =
            PositionDetailsAdapter(
                context = this,
                numberFormats = numberFormats,
                viewModel = viewModel,
            )

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        // Add top padding to the list.
        viewBinding.recyclerView.setPadding(
            0,
            resources.getDimension(R.dimen.margin_medium).toInt(),
            0,
            0
        )

        // Add the status bar inset to the collapsed header height of the toolbar image.
        viewBinding.toolbarImage.doOnOnApplyWindowInsets { insets ->
            val topSystemBarInsets =
                getStatusBarTopInset(window, insets)
            // This runs on every inset dispatch, so the height is recomputed each time; a 24 px
            // inset with a 56 px dimension gives 80. If the collapsed constraint set is null,
            // nothing is applied.
            viewBinding.motionLayout.getConstraintSet(R.id.collapsed)?.i(
                R.id.toolbar_image,
                topSystemBarInsets +
                        resources.getDimension(R.dimen.collapsed_header_height).toInt()
            )
        }

        viewModel.profileLoadError
            .observe(this) { event ->
                event?.contentIfNotHandled?.let { errorData ->
                    launch {
                        // The button the user picks decides the outcome: ACTION refetches the
                        // profile, CANCEL closes the screen, and any other result leaves it as it
                        // is.
                        when (showErrorAlert(errorData, AlertStyle.Retry)) {
                            AlertAction.ACTION -> {
                                viewModel.fetchProfileResponse()
                            }
                            AlertAction.CANCEL -> {
                                finish()
                            }
                            else -> {}
                        }
                    }
                }
            }

        viewModel.noPositionError
            .observe(this) { event ->
                event?.contentIfNotHandled?.let {
                    // The event's content is ignored; it only signals that the screen should
                    // close.
                    finish()
                }
            }

        viewModel.launchHistoryEvent
            .observe(this) { event ->
                event?.contentIfNotHandled?.let { security ->
                    launchHistoryScreen(security)
                }
            }

        lifecycleScope.launch {
            // The block starts each time the activity reaches RESUMED and is cancelled when it
            // drops below RESUMED, so the subscription lives only while the activity is resumed.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscribeToEvents()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.fetchProfileResponse()
        // profileResponse is read right after the fetch is requested; if it or its security id is
        // null, no screen event is sent.
        val securityId = viewModel.profileResponse?.security?.id ?: return
        analyticsManager.sendScreen(AnalyticsEvents2.PositionDetailsScreen(securityId))
    }

    /**
     * Launch the [LogbookActivity].
     */
    private fun launchHistoryScreen(security: Security) {
        startActivity(LogbookActivity.newIntent(this, security.id))
    }

    /**
     * Starts the loading process for data.
     */
    override fun loadData() {
        // This is the same fetch that onResume triggers.
        viewModel.fetchProfileResponse()
    }

    companion object {
        /**
         * The same key writes the extra in newIntent and reads it in the view model factory, so
         * the two must stay equal.
         */
        const val STOCK_PROFILE = "STOCK_PROFILE"

        /**
         * Creates an [Intent] that starts this activity.
         * @param context The context in which the activity is to be created.
         * @param stockProfile The profile passed to the activity.
         * @return [Intent].
         */
        fun newIntent(context: Context, stockProfile: ProfileResponse) =
            Intent(context, PositionDetailsActivity::class.java).apply {
                // The view model factory reads this value back as a Parcelable.
                putExtra(STOCK_PROFILE, stockProfile)
            }
    }
}
