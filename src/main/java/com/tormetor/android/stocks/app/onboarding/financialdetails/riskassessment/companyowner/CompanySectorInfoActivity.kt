/*
 * Shows a read-only list of company sectors taken from the FinancialDetailsConfig passed in the
 * launching intent, and sends an analytics view event. newIntent stores the config as a
 * serializable extra under EXTRA_FINANCIAL_DETAILS_CONFIG, and the lazy property reads it back the
 * first time onCreate touches it. If the intent lacks that extra, the cast there throws. onCreate
 * binds the layout, attaches the adapter, sets up the bars and toolbar, fills the adapter with the
 * sectors and then sends the event.
 */
package com.tormetor.android.stocks.app.onboarding.financialdetails.riskassessment.companyowner

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import com.tormetor.android.onboarding.domain.step.financialDetails.FinancialDetailsConfig
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption
import ea.CompanySectorInfoBinding
import pa.SectorInfoAdapter
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import javax.inject.Inject

class CompanySectorInfoActivity : StocksActivity() {

    /**
     * Built at construction, so it already exists when onCreate attaches it to the recycler view.
     */
    private val sectorAdapter = SectorInfoAdapter()
    lateinit var viewBinding: CompanySectorInfoBinding

    /**
     * Must be injected before onCreate reaches the sendEvent call; otherwise the lateinit access
     * throws.
     */
    @Inject lateinit var analyticsManager: AnalyticsManager

    companion object IntentFactory {
        const val EXTRA_FINANCIAL_DETAILS_CONFIG = "EXTRA_FINANCIAL_DETAILS_CONFIG"

        fun newIntent(context: Context, financialDetailsConfig: FinancialDetailsConfig) =
            Intent(context, CompanySectorInfoActivity::class.java).apply {
                putExtra(
                    EXTRA_FINANCIAL_DETAILS_CONFIG,
                    financialDetailsConfig,
                )
            }
    }

    private val financialDetailsConfig by lazy {
        intent.getSerializableExtra(
            EXTRA_FINANCIAL_DETAILS_CONFIG,
        ) as FinancialDetailsConfig
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView(R.layout.activity_company_sector_info) {
            recyclerView.adapter = sectorAdapter
        }
        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        // A null sector list becomes an empty list through orEmpty, so the adapter always receives
        // a list. Options are wrapped unchanged, with no selection marking.
        financialDetailsConfig.topicOptions.ownerDirectorSectors?.map {
            StocksTopicOption(
                it,
            )
        }.orEmpty().also { sectorAdapter.addCompanySectors(it) }

        analyticsManager.sendEvent(AnalyticsEvents.CompanySectorInfoViewed())
    }
}
