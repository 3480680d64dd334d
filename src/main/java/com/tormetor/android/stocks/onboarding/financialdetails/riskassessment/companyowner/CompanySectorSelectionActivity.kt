/*
 * Shows the owner/director sector options from a FinancialDetailsConfig passed in the launching
 * intent, and returns the chosen option's id to the caller as an activity result. The config is
 * read lazily the first time the composition needs it. The screen's confirm callback sets the
 * result and finishes from a lifecycle-scoped coroutine, which is registered with
 * jobIdlingResource.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.os.BuildCompat
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.selector.CompanySectorSelectionScreen
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.ui.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.TopicOption
import annotations.OnboardingScreen

@AndroidEntryPoint
@OnboardingScreen
class CompanySectorSelectionActivity : BaseActivity(18) {

    companion object

    /**
     * Lazy, so the intent is read only when composition first touches it; a missing extra then
     * throws IllegalArgumentException from requireNotNull there, not earlier in onCreate.
     */
    private val financialDetailsConfig by lazy {
        // The typed getSerializableExtra overload only exists from API 33 on
        val config = if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS_CONFIG", FinancialDetailsConfig::class.java)
        } else {
            // On older APIs the safe cast turns an extra of another type into null, which
            // requireNotNull then rejects.
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS_CONFIG") as? FinancialDetailsConfig
        }
        requireNotNull(config) {
            "Expected EXTRA_FINANCIAL_DETAILS_CONFIG to have non-null ${FinancialDetailsConfig::class.simpleName}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)

        setContent {
            AppTheme {
                // A null sector list becomes an empty list, so the screen shows no options instead
                // of failing.
                val contentData = financialDetailsConfig.topicOptions.ownerDirectorSectors
                    .orEmpty()

                CompanySectorSelectionScreen(
                    onBackClick = onBackPressedDispatcher::onBackPressed,
                    options = contentData,
                    onConfirm = ::returnToCompanyOwner
                )
            }
        }
    }

    private fun returnToCompanyOwner(selectedItem: TopicOption) {
        val job = lifecycleScope.launch {
            // The result must be set before finish so the caller receives the id under
            // EXTRA_COMPANY_SECTOR.
            setResult(
                RESULT_OK,
                Intent().putExtra(
                    "EXTRA_COMPANY_SECTOR",
                    selectedItem.id
                )
            )
            finish()
        }
        // Hands the launched job to jobIdlingResource so the pending result-and-finish work is
        // tracked.
        jobIdlingResource.track(job)
    }
}
