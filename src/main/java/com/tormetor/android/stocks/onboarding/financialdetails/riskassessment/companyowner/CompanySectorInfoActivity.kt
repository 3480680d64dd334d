/*
 * Shows the sector options from the onboarding financial-details config as a list under a toolbar
 * with an up button. onCreate inflates the layout and attaches sectorAdapter to its recycler view.
 * It then styles the system bars and installs the toolbar. Next it reads the config from the
 * launching intent and hands the wrapped sector options to the adapter. Last, it registers a
 * screen listener on analyticsManager.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner

import android.os.Bundle
import android.os.Build
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.FinancialDetailsConfig
import app.databinding.RecyclerToolbarBinding
import app.analytics.events.ProductDescriptionScrollEvent
import com.tormetor.android.stocks.domain.model.onboarding.StocksTopicOption as TopicOptionItem
import java.io.Serializable
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle

class CompanySectorInfoActivity : BaseActivity(17) {
    lateinit var viewBinding: RecyclerToolbarBinding
    val sectorAdapter = CompanySectorInfoAdapter()

    /**
     * Must be assigned before onCreate reaches setScreenListener, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Read lazily, first in onCreate, so the intent is available by then. A missing extra fails
     * with IllegalArgumentException.
     */
    private val financialDetailsConfig: FinancialDetailsConfig by lazy {
        // From API 33 the typed overload is used; older versions fall back to the deprecated
        // untyped call.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS_CONFIG", Serializable::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_FINANCIAL_DETAILS_CONFIG") as? FinancialDetailsConfig
        }
        requireNotNull(serializable) {
            "Expected EXTRA_FINANCIAL_DETAILS_CONFIG to have non-null ${FinancialDetailsConfig::class.simpleName}"
        }
        serializable as FinancialDetailsConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDataBindingContentView(this, R.layout.activity_company_sector_info) {
            recyclerView.adapter = sectorAdapter
        }
        setSystemBarsStyle(this, viewBinding.root, true)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A null sector list gives an empty screen rather than a crash.
        val options = financialDetailsConfig.topicOptions.ownerDirectorSectors?.map(::TopicOptionItem) ?: emptyList()
        sectorAdapter.items = options

        analyticsManager.setScreenListener(ProductDescriptionScrollEvent())
    }
}
