package com.tormetor.android.stocks.app.navigation

import android.content.Intent
import android.net.Uri
import api.PaymentApi
import api.PortfolioQueryApi
import api.SecurityProfileApi
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.database.draftplan.datasource.DraftPlanLocalDataSource
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.DraftPlan
import com.tormetor.android.stocks.common.pin.PinCoordinator
import com.tormetor.android.stocks.contentful.ContentfulService
import com.tormetor.android.stocks.features.all.assetlist.AssetListActivity
import com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsActivity
import com.tormetor.android.stocks.features.all.product.ProductProfileActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferActivity
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage
import java.math.BigDecimal

/** What [AppDefaultNavigator] needs besides its activity; one set for every navigator of the app. */
class AppDefaultNavigatorDependencies(
    val userSession: UserSession,
    val userSessionStorage: UserSessionStorage,
    val analyticsManager: AnalyticsManager,
    val contentfulService: ContentfulService,
    val freshchatHelper: FreshChatHelper,
    val onboardingCoordinator: OnboardingCoordinator,
    val pinCoordinator: PinCoordinator,
    val productNavigator: ProductNavigator,
    val logbookNavigator: LogbookNavigator,
    val curatedListNavigator: CuratedListNavigator,
    val depositCoordinator: DepositCoordinator,
    val tikkieCoordinator: TikkieCoordinator,
    val savingsPlanRepository: SavingsPlanDraftRepository,
)

/** Opens the product page of a security known only by its id (links, widgets). */
class ProductNavigator(private val securityProfileApi: SecurityProfileApi) {
    suspend fun showProductProfile(activity: StocksBaseActivity, productId: String) {
        ProductProfileActivity.start(activity, securityProfileApi.getSecurityProfile(productId).security)
    }
}

/** Opens the details of a logbook entry known only by its id. */
class LogbookNavigator(private val portfolioQueryApi: PortfolioQueryApi) {
    suspend fun showLogbookDetails(activity: StocksBaseActivity, logbookId: String) {
        portfolioQueryApi.getLogbookById(logbookId).logbookEntries.firstOrNull()?.let {
            activity.startActivity(Intent(activity, LogbookDetailsActivity::class.java).putExtra("CONTENT", it))
        }
    }
}

/** Opens a curated list of securities, which the asset list shows by its Contentful id. */
class CuratedListNavigator {
    fun showCuratedList(activity: StocksBaseActivity, listId: String?) {
        listId?.let { activity.startActivity(AssetListActivity.createIntent(activity, it)) }
    }
}

/** Starts a recurring deposit: the bank details for a standing order of the amount chosen. */
class DepositCoordinator {
    fun startRecurringDepositPayment(activity: StocksBaseActivity, paymentMethod: String, amount: String, currency: String) {
        activity.startActivity(BankTransferActivity.createIntent(activity, true))
    }
}

/** A Tikkie deposit: the backend makes the payment request, the user pays it in the browser. */
class TikkieCoordinator(private val paymentApi: PaymentApi) {
    suspend fun startDeposit(activity: StocksBaseActivity, amount: String?) {
        val money = BigMoney("EUR", 2, BigDecimal(amount ?: return))
        val response = paymentApi.createTikkieDeposit(money)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.paymentUrl)))
    }
}

/** The savings-plan drafts kept on the device. */
class SavingsPlanDraftRepository(private val draftPlans: DraftPlanLocalDataSource) {
    /** The draft saved last, or null when there is none. */
    suspend fun getLatestDraft(): DraftPlan? = draftPlans.getDraftPlans().maxByOrNull { it.draftId }
}
