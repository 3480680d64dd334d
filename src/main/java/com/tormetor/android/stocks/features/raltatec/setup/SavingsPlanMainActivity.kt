/*
 * Hosts the savings plan setup screen: it shows a progress bar while the view model loads, then
 * adds a single navigation holder fragment that carries the loaded state. Two coroutines collect
 * the view model's state and error flows only while the activity is resumed, so collection stops
 * on pause and starts again on resume. A load failure offers a retry, which calls fetch again, or
 * else closes the screen. A missing plan shows a simple alert and closes the screen only if that
 * alert is cancelled.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.layout.binding.NavContainerProgressBinding
import androidx.core.os.bundleOf
import app.onboarding3.setLightStatusBar
import app.raltatec.navigation.ApiStateNotFound
import app.raltatec.navigation.LoadFailure
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle

class SavingsPlanMainActivity : BaseActivity(7) {
    private val viewModel by viewModels<SavingsPlanMainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setDataBindingContentView<NavContainerProgressBinding>(this, R.layout.activity_savings_plan_main)
        setLightStatusBar(window, false)
        setSystemBarsStyle(this, binding.root, true)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collectLatest { state ->
                    when (state) {
                        is SavingsPlanState.Loaded -> {
                            binding.progressBar.visibility = View.GONE
                            // The tag lookup keeps the holder from being added twice when the
                            // state is collected again after a resume or after the fragment
                            // manager restores it on recreation. Because of this check, a later
                            // Loaded state never replaces the arguments of a holder that already
                            // exists.
                            if (supportFragmentManager.findFragmentByTag(TAG_HOLDER) == null) {
                                supportFragmentManager
                                    .beginTransaction()
                                    .setReorderingAllowed(true)
                                    .add(
                                        R.id.nav_container,
                                        SavingsPlanNavHolderFragment().apply {
                                            // The holder must read its state under this same key,
                                            // and Loaded must be a type that bundleOf accepts, or
                                            // bundleOf throws IllegalArgumentException.
                                            arguments = bundleOf("sp_state" to state)
                                        },
                                        TAG_HOLDER,
                                    ).commit()
                            }
                        }

                        // This branch matches by equality against the single loading instance, not
                        // by type.
                        SavingsPlanLoadingState.INSTANCE -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.errors.collectLatest { error ->
                    when {
                        error is LoadFailure -> {
                            // This launch runs in the repeatOnLifecycle scope, not the
                            // collectLatest block, so a newer error does not cancel an alert that
                            // is still pending, while leaving the resumed state does.
                            launch {
                                if (this@SavingsPlanMainActivity
                                        .showErrorAlert(error.httpError, AlertStyle.Retry) == AlertResult.ACTION
                                ) {
                                    // Only the ACTION result retries; any other result, such as a
                                    // dismissal, finishes the activity.
                                    viewModel.fetch()
                                } else {
                                    finish()
                                }
                            }
                        }

                        error == ApiStateNotFound -> {
                            launch {
                                val result = showErrorAlert(
                                    UserPresentableException(getString(R.string.auto_invest_plan_not_found)),
                                    AlertStyle.Simple(),
                                    ""
                                )
                                // Only CANCEL closes the screen; any other result leaves the
                                // activity open with no plan content.
                                if (result == AlertResult.CANCEL) {
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This tag is what the lookup in the Loaded branch uses to find an existing holder.
         */
        private const val TAG_HOLDER = "HOLDER"

        /** Opens the plan [planId] for editing, or a new plan without one. */
        @JvmStatic
        fun getIntent(context: Context, planId: String?): Intent =
            Intent(context, SavingsPlanMainActivity::class.java).putExtra("plan_id", planId)
    }
}
