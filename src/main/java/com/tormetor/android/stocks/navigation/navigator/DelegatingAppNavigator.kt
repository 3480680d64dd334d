package com.tormetor.android.stocks.navigation.navigator

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.common.domain.model.raltatec.DraftPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.create.CreatePlanConfiguration
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController.PaymentPath

/**
 * Forwards every navigation call to delegate unchanged and adds no state of its own.
 */
abstract class DelegatingAppNavigator(
  @JvmField val delegate: AppNavigator,
) : AppNavigator {
  final override fun openAlerts() {
    delegate.openAlerts()
  }

  final override fun openBalancePaymentOptions() {
    delegate.openBalancePaymentOptions()
  }

  final override fun openBuxAvatars() {
    delegate.openBuxAvatars()
  }

  /**
   * Returns the delegate's LiveData, so observers here see the same events as observers of the
   * delegate.
   */
  final override fun navigationEvents(): LiveData<*> {
    return delegate.navigationEvents()
  }

  final override fun openPayment(paymentPath: PaymentPath) {
    delegate.openPayment(paymentPath)
  }

  final override fun openCalendar() {
    delegate.openCalendar()
  }

  final override fun openCreatePlan(configuration: CreatePlanConfiguration?) {
    delegate.openCreatePlan(configuration)
  }

  final override fun openContentAction(action: String?, slug: String?, source: String?) {
    delegate.openContentAction(action, slug, source)
  }

  final override fun openCrypto() {
    delegate.openCrypto()
  }

  final override fun openContent(slug: String?) {
    delegate.openContent(slug)
  }

  final override fun openCryptoDashboard() {
    delegate.openCryptoDashboard()
  }

  /**
   * Left open so a subclass can intercept dashboard navigation while everything else still
   * forwards.
   */
  override fun openDashboard() {
    delegate.openDashboard()
  }

  final override fun openDocument(documentUrl: String) {
    delegate.openDocument(documentUrl)
  }

  final override fun mainIntent(): Intent {
    return delegate.mainIntent()
  }

  final override fun openFaqHub() {
    delegate.openFaqHub()
  }

  final override fun openExploreStock(symbolUri: String?) {
    delegate.openExploreStock(symbolUri)
  }

  final override fun openMain() {
    delegate.openMain()
  }

  final override fun openFaq(id: String?) {
    delegate.openFaq(id)
  }

  final override fun openMarkets() {
    delegate.openMarkets()
  }

  /**
   * The flag is passed through as given, so an overriding subclass must forward it itself to keep
   * it.
   */
  override fun openOnboarding(offerNotificationsOnFinish: Boolean) {
    delegate.openOnboarding(offerNotificationsOnFinish)
  }

  final override fun openMarketsSearch() {
    delegate.openMarketsSearch()
  }

  final override fun openMonetisationHub() {
    delegate.openMonetisationHub()
  }

  final override fun openSheet(manager: FragmentManager?) {
    delegate.openSheet(manager)
  }

  final override fun openNews() {
    delegate.openNews()
  }

  final override fun openOrders(orderType: String?) {
    delegate.openOrders(orderType)
  }

  final override fun openPlanDetails(planId: String?) {
    delegate.openPlanDetails(planId)
  }

  final override fun openNotifications() {
    delegate.openNotifications()
  }

  final override fun openRewardsDetailForCampaign(campaignId: String?) {
    delegate.openRewardsDetailForCampaign(campaignId)
  }

  final override fun openOnboardingWelcome() {
    delegate.openOnboardingWelcome()
  }

  override fun openOnboardingStart() {
    delegate.openOnboardingStart()
  }

  final override fun openStock(symbolUri: String?) {
    delegate.openStock(symbolUri)
  }

  final override fun openPaymentOptions() {
    delegate.openPaymentOptions()
  }

  final override fun openPendingWithdrawal() {
    delegate.openPendingWithdrawal()
  }

  final override fun openStockAlert(symbolUri: String?) {
    delegate.openStockAlert(symbolUri)
  }

  final override fun openPlanSuccess() {
    delegate.openPlanSuccess()
  }

  override fun openProfile() {
    delegate.openProfile()
  }

  /**
   * The picker intent is built entirely by the delegate from these arguments.
   */
  final override fun countryPickerIntent(selectedCountry: String?, countries: List<String>, enabled: Boolean): Intent {
    return delegate.countryPickerIntent(selectedCountry, countries, enabled)
  }

  final override fun openRewards() {
    delegate.openRewards()
  }

  final override fun openRewardsDetail() {
    delegate.openRewardsDetail()
  }

  final override fun openRewardsList() {
    delegate.openRewardsList()
  }

  /**
   * Suspends until the delegate's awaitResult completes and returns its value, null included.
   */
  final override suspend fun awaitResult(): Any? {
    return delegate.awaitResult()
  }

  final override fun onboardingIntent(): Intent {
    return delegate.onboardingIntent()
  }

  final override fun openSavingsPlan() {
    delegate.openSavingsPlan()
  }

  final override fun openSearch() {
    delegate.openSearch()
  }

  final override fun openSettings() {
    delegate.openSettings()
  }

  final override fun openSettingsCertificates() {
    delegate.openSettingsCertificates()
  }

  final override fun openSettingsProfile() {
    delegate.openSettingsProfile()
  }

  final override fun openDraftPlan(draftPlan: DraftPlan) {
    delegate.openDraftPlan(draftPlan)
  }

  final override fun launchIntent(): Intent {
    return delegate.launchIntent()
  }

  final override fun openSettingsRiskAssessment() {
    delegate.openSettingsRiskAssessment()
  }

  final override fun openSettingsSecurity() {
    delegate.openSettingsSecurity()
  }

  final override fun openUrl(url: String) {
    delegate.openUrl(url)
  }

  /**
   * The manager may be null, and the delegate decides how to handle that.
   */
  final override fun openContentScreen(contentScreen: ContentScreen, slug: String, manager: FragmentManager?) {
    delegate.openContentScreen(contentScreen, slug, manager)
  }

  final override fun openSupport() {
    delegate.openSupport()
  }

  final override fun openSuspended() {
    delegate.openSuspended()
  }

  final override fun openStockNews(symbolUri: String?) {
    delegate.openStockNews(symbolUri)
  }

  override fun openSuspendedDetail() {
    delegate.openSuspendedDetail()
  }

  /**
   * A null title or file list reaches the delegate as null.
   */
  final override fun documentIntent(documentUrl: String, title: String?, files: List<String>?): Intent {
    return delegate.documentIntent(documentUrl, title, files)
  }

  final override fun openTab(tab: String?) {
    delegate.openTab(tab)
  }

  final override fun openTransactions() {
    delegate.openTransactions()
  }

  override fun openTaxes() {
    delegate.openTaxes()
  }

  final override fun openWatchlist() {
    delegate.openWatchlist()
  }

  final override fun openAuthorization() {
    delegate.openAuthorization()
  }
}
