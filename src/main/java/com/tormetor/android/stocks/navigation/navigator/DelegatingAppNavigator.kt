/*
 * Forwards every AppNavigator call unchanged to a wrapped navigator, so a subclass can change only
 * chosen navigation steps. Most overrides are final. Only openWatchlist, openPlansTab,
 * openDiscoverTab, openPortfolioTab, openNewsroomTab and openGettingStarted stay open, so those
 * six are the only calls a subclass can intercept. The class keeps no state of its own beyond the
 * delegate. Intents, LiveData and suspension all come straight from the delegate, and every
 * argument, null or not, reaches it in the same order without checks.
 */
package com.tormetor.android.stocks.navigation.navigator

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.common.domain.model.raltatec.DraftPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.create.CreatePlanConfiguration
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController.PaymentPath

abstract class DelegatingAppNavigator(
  @JvmField val delegate: AppNavigator,
) : AppNavigator {
  final override fun openAlerts() {
    delegate.openAlerts()
  }

  final override fun openAccountDetails() {
    delegate.openAccountDetails()
  }

  final override fun openAccountClosure() {
    delegate.openAccountClosure()
  }

  /**
   * Hands back the delegate's own LiveData reference, so observers attached here and observers of
   * the delegate watch the same object.
   */
  final override fun observeResult(): LiveData<*> {
    return delegate.observeResult()
  }

  final override fun showPaymentStatus(paymentPath: PaymentPath) {
    delegate.showPaymentStatus(paymentPath)
  }

  final override fun openSelraLix() {
    delegate.openSelraLix()
  }

  final override fun openSavingsPlanMain(configuration: CreatePlanConfiguration?) {
    delegate.openSavingsPlanMain(configuration)
  }

  /**
   * All three nullable strings pass through untouched, so any null handling happens inside the
   * delegate.
   */
  final override fun showRecurringDepositPaymentScreen(action: String?, slug: String?, source: String?) {
    delegate.showRecurringDepositPaymentScreen(action, slug, source)
  }

  final override fun openDepositLanding() {
    delegate.openDepositLanding()
  }

  final override fun openSavingsPlanMainWithId(slug: String?) {
    delegate.openSavingsPlanMainWithId(slug)
  }

  final override fun openReminderSetup() {
    delegate.openReminderSetup()
  }

  /**
   * Left open for subclasses. An override that skips calling delegate means the wrapped navigator
   * never opens the watchlist.
   */
  override fun openWatchlist() {
    delegate.openWatchlist()
  }

  final override fun openPdf(documentUrl: String) {
    delegate.openPdf(documentUrl)
  }

  /**
   * The Intent is built by the delegate and returned as is; this class does not modify it before
   * returning it.
   */
  final override fun getDeepLinkEntryIntent(): Intent {
    return delegate.getDeepLinkEntryIntent()
  }

  final override fun openRecurringDeposit() {
    delegate.openRecurringDeposit()
  }

  final override fun showProductProfile(symbolUri: String?) {
    delegate.showProductProfile(symbolUri)
  }

  final override fun closeCurrentScreen() {
    delegate.closeCurrentScreen()
  }

  final override fun showLogbookDetails(id: String?) {
    delegate.showLogbookDetails(id)
  }

  final override fun openInbox() {
    delegate.openInbox()
  }

  /**
   * Open for subclasses. The flag passes through unchanged, so only the delegate gives it meaning
   * unless an override changes it.
   */
  override fun openPlansTab(offerNotificationsOnFinish: Boolean) {
    delegate.openPlansTab(offerNotificationsOnFinish)
  }

  final override fun openLoginScreen() {
    delegate.openLoginScreen()
  }

  /**
   * Non-suspending counterpart of showOnboarding. Both forward separately, so how they relate is
   * decided by the delegate alone.
   */
  final override fun showOnboardingAsync() {
    delegate.showOnboardingAsync()
  }

  /**
   * A null FragmentManager is forwarded without a check, leaving the delegate to decide what to do
   * without one.
   */
  final override fun openRiskTest(manager: FragmentManager?) {
    delegate.openRiskTest(manager)
  }

  final override fun openBankAccountLinking() {
    delegate.openBankAccountLinking()
  }

  final override fun navigateAfterSavingsPlanConfirmation(isNewPlan: Boolean) {
    delegate.navigateAfterSavingsPlanConfirmation(isNewPlan)
  }

  final override fun startResetPinFlow(orderType: String?) {
    delegate.startResetPinFlow(orderType)
  }

  final override fun openSearchResults(planId: String?) {
    delegate.openSearchResults(planId)
  }

  final override fun openWelcomeOrInvite() {
    delegate.openWelcomeOrInvite()
  }

  final override fun openSearchResultsByTag(campaignId: String?) {
    delegate.openSearchResultsByTag(campaignId)
  }

  final override fun openStocksBrowser() {
    delegate.openStocksBrowser()
  }

  /**
   * Open for subclasses, like the other tab-opening calls. The base behaviour only forwards.
   */
  override fun openDiscoverTab() {
    delegate.openDiscoverTab()
  }

  final override fun openSavingsPlanStartWithCategory(symbolUri: String?) {
    delegate.openSavingsPlanStartWithCategory(symbolUri)
  }

  final override fun openNewlyAddedAssetList() {
    delegate.openNewlyAddedAssetList()
  }

  final override fun openCryptoAssetList() {
    delegate.openCryptoAssetList()
  }

  final override fun startTikkieDeposit(symbolUri: String?) {
    delegate.startTikkieDeposit(symbolUri)
  }

  final override fun openEtfOrAssetList() {
    delegate.openEtfOrAssetList()
  }

  /**
   * Open for subclasses. An override replaces the forward entirely unless it calls delegate
   * itself.
   */
  override fun openPortfolioTab() {
    delegate.openPortfolioTab()
  }

  /**
   * The selected country may be null, and the list may be empty. Both reach the delegate
   * unchanged, alongside the enabled flag.
   */
  final override fun getCountrySelectionIntent(selectedCountry: String?, countries: List<String>, enabled: Boolean): Intent {
    return delegate.getCountrySelectionIntent(selectedCountry, countries, enabled)
  }

  final override fun openEtcOrAssetList() {
    delegate.openEtcOrAssetList()
  }

  final override fun openFreshchat() {
    delegate.openFreshchat()
  }

  final override fun showLatestSavingsPlanDraft() {
    delegate.showLatestSavingsPlanDraft()
  }

  /**
   * Suspends until the delegate's showOnboarding completes.
   */
  final override suspend fun showOnboarding() {
    return delegate.showOnboarding()
  }

  final override fun getResetPinEntryInitIntent(): Intent {
    return delegate.getResetPinEntryInitIntent()
  }

  final override fun openSavingsPlanStartCategories() {
    delegate.openSavingsPlanStartCategories()
  }

  final override fun openSavingsPlanStartUncategorized() {
    delegate.openSavingsPlanStartUncategorized()
  }

  final override fun showYapilyToast() {
    delegate.showYapilyToast()
  }

  final override fun showYapilyErrorToast() {
    delegate.showYapilyErrorToast()
  }

  final override fun openGetInspiredCarousel() {
    delegate.openGetInspiredCarousel()
  }

  final override fun openSavingsPlanDraft(draftPlan: DraftPlan) {
    delegate.openSavingsPlanDraft(draftPlan)
  }

  final override fun getPinCodeIntent(): Intent {
    return delegate.getPinCodeIntent()
  }

  final override fun showTikkieProcessingToast() {
    delegate.showTikkieProcessingToast()
  }

  /**
   * Forwarded only; any state this toggle flips lives in the delegate, not here.
   */
  final override fun toggleDiscoverEnabled() {
    delegate.toggleDiscoverEnabled()
  }

  final override fun openUrl(url: String) {
    delegate.openUrl(url)
  }

  final override fun showGlossary(contentScreen: ContentScreen, slug: String, manager: FragmentManager?) {
    delegate.showGlossary(contentScreen, slug, manager)
  }

  /**
   * Forwarded like the rest. This class adds no lifecycle handling, so any timing rule for
   * registering launchers is enforced by the delegate.
   */
  final override fun registerActivityResultLaunchers() {
    delegate.registerActivityResultLaunchers()
  }

  final override fun openWithdraw() {
    delegate.openWithdraw()
  }

  final override fun openWhatsNewDetail(symbolUri: String?) {
    delegate.openWhatsNewDetail(symbolUri)
  }

  /**
   * Open for subclasses; the base version just forwards to the delegate.
   */
  override fun openNewsroomTab() {
    delegate.openNewsroomTab()
  }

  final override fun getSignedAgreementsPdfIntent(documentUrl: String, title: String?, files: List<com.tormetor.android.stocks.common.domain.model.onboarding.IdentifiableAgreement>): Intent {
    return delegate.getSignedAgreementsPdfIntent(documentUrl, title, files)
  }

  final override fun showCuratedList(tab: String?) {
    delegate.showCuratedList(tab)
  }

  final override fun showConfirmAccountInfo() {
    delegate.showConfirmAccountInfo()
  }

  /**
   * Open for subclasses, and the last of the six non-final overrides.
   */
  override fun openGettingStarted() {
    delegate.openGettingStarted()
  }

  final override fun openDelayedTinInput() {
    delegate.openDelayedTinInput()
  }

  final override fun openEditorials() {
    delegate.openEditorials()
  }

  final override fun openWelcomeStory() {
    delegate.openWelcomeStory()
  }

  /**
   * Expression-bodied form, but it behaves exactly like the block-bodied forwards above.
   */
  final override fun getPinCodeInformationIntent(): Intent = delegate.getPinCodeInformationIntent()

  final override fun getWelcomeStoryIntent(): Intent = delegate.getWelcomeStoryIntent()

  final override fun openOnboardingTool() {
    delegate.openOnboardingTool()
  }

}
