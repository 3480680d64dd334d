package com.tormetor.android.stocks.navigation.deeplinks

import com.tormetor.android.stocks.common.domain.model.user.Blocked
import com.tormetor.android.stocks.common.domain.model.user.StatusReason
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController.DeeplinkPath
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController.DeeplinkPath.*
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController.DepositPath
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController.DiscoveryPath
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController.SavingsPlanPath
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.user.core.UserSession

/**
 * A class to parse types of deeplinks and navigate the [AppNavigator]
 */
object DeepLinkRouter {

    /**
     * Handles navigation to a particular screen using [AppNavigator] after figuring out the correct deep link type from parsing [DeepLink]
     * @param navigator to navigate the user to the destination
     * @param session [UserSession] to check the deeplink validity
     * @return true if the deep link is handled, false otherwise
     */
    fun handleDeepLink(
        deepLink: DeepLink,
        navigator: AppNavigator?,
        session: UserSession?
    ): Boolean {

        // Lowercased, this component is compared with each DeeplinkPath.path. No match gives a
        // null type, which falls to the else branch and returns false.
        val relevantPath = deepLink.getRelevantPathComponent()?.lowercase()
        // firstOrNull means that if two constants share a path, the one declared first wins.
        val type = DeeplinkPath.values().firstOrNull { it.path == relevantPath }

        // Blockable paths are not handled while the account is blocked with the TIN status reason
        if (type?.blockable == true) {
            // A non-null session must be the user core UserSession, or this cast throws. A null
            // session, a null user or an account that is not Blocked all count as not TIN.
            val isTin = session?.let {
                ((it as com.tormetor.android.stocks.user.core.UserSession).user?.account as? Blocked)?.statusReason == StatusReason.TIN
            } == true

            if (isTin) return false
        }

        // This when is a statement, so the Boolean each branch computes is discarded. The result
        // is false only through an explicit return false; every other path reaches return true.
        when (type) {
            HOME -> navigator?.openHome() != null

            STOCKS,
            ETFS,
            CRYPTO -> {
                // A missing instrument segment returns false before any navigation.
                val pathSuffix = deepLink.getPathComponentForLinkType(2) ?: return false
                navigator?.openInstrument(pathSuffix) != null
            }

            DEPOSIT -> {
                val depositPath = deepLink.getPathComponentForLinkType(2)
                if (depositPath == DepositPath.REMINDER.path) {

                    // All three reminder segments are required; any missing one returns false.
                    val waveName = deepLink.getPathComponentForLinkType(3)
                        ?: return false

                    val period = deepLink.getPathComponentForLinkType(4)
                        ?: return false

                    val uuid = deepLink.getPathComponentForLinkType(5)
                        ?: return false

                    navigator?.openDepositReminder(
                        waveName = waveName,
                        period = period,
                        uuid = uuid
                    ) != null

                } else if (depositPath == DepositPath.CONFIGURE.path) {
                    // Configure only navigates when the next segment is the reminder path.
                    // Otherwise nothing opens but the link still counts as handled.
                    if (deepLink.getPathComponentForLinkType(3) == DepositPath.REMINDER.path) {
                        navigator?.openDepositConfigure()
                    }
                } else {
                    navigator?.openDeposit()
                }
            }

            SAVINGS_PLAN -> {
                when (deepLink.getPathComponentForLinkType(2)) {

                    SavingsPlanPath.CONFIGURE.path -> {
                        val configuration = deepLink.getPathComponentForLinkType(3)
                        // A null or blank configuration falls back to the savings plan landing
                        // screen.
                        if (configuration.isNullOrBlank()) {
                            navigator?.openSavingsPlan(false)
                        } else {
                            navigator?.openSavingsPlanConfigure(configuration = configuration)
                        }
                    }

                    SavingsPlanPath.LANDING.path -> navigator?.openSavingsPlan(false)

                    SavingsPlanPath.LATEST_DRAFT.path -> navigator?.openSavingsPlanLatestDraft()

                    SavingsPlanPath.GET_STARTED.path -> {
                        // Any segment other than categories, including none, opens get started.
                        if (deepLink.getPathComponentForLinkType(3) == SavingsPlanPath.GetStartedPath.CATEGORIES.path) {

                            val savingsPlanCategory = deepLink.getPathComponentForLinkType(4)
                            // A null category opens the full list of categories rather than a
                            // single one.
                            if (savingsPlanCategory != null) {
                                navigator?.openSavingsPlanCategory(savingsPlanCategory)
                            } else {
                                navigator?.openSavingsPlanCategories()
                            }
                        } else {
                            navigator?.openSavingsPlanGetStarted()
                        }
                    }

                    else -> return false
                }
            }

            DISCOVERY -> when (deepLink.getPathComponentForLinkType(2)) {
                DiscoveryPath.ETFS.path -> navigator?.openEtfs() != null
                DiscoveryPath.ETCS.path -> navigator?.openEtcs() != null
                DiscoveryPath.NEWLY_ADDED.path -> navigator?.openNewlyAdded() != null
                DiscoveryPath.CRYPTO.path -> navigator?.openCrypto() != null
                DiscoveryPath.STOCKS.path -> navigator?.openStocks() != null
                DiscoveryPath.CURATED.path -> {
                    val id = deepLink.getPathComponentForLinkType(3) ?: return false
                    navigator?.openCuratedPlan(id) != null
                }
                DiscoveryPath.CURATED_PLANS_LIST.path -> navigator?.openCuratedPlansList() != null
                "", null -> navigator?.openDiscovery() != null
                else -> return false
            }

            PORTFOLIO -> navigator?.openPortfolio() != null

            SUPPORT -> navigator?.openSupport() != null

            NOTIFICATIONS -> navigator?.openNotifications() != null

            ORDER_BY_ID -> {
                val orderId = deepLink.getPathComponentForLinkType(2) ?: return false
                navigator?.openOrder(orderId) != null
            }

            TRANSFERS -> navigator?.openTransfers() != null

            SETTINGS -> navigator?.openSettings() != null

            PROFILE -> navigator?.openProfile() != null

            REWARDS -> navigator?.openRewards() != null

            LEADERBOARD -> navigator?.openLeaderboard() != null

            CALENDAR -> navigator?.openCalendar() != null

            MINILEARN -> navigator?.openLearn() != null

            PAYMENTS -> {
                when (deepLink.getPathComponentForLinkType(2)) {
                    DeeplinkController.PaymentPath.DECLINE.path ->
                        navigator?.openPaymentResult(DeeplinkController.PaymentPath.DECLINE)

                    // Exception and cancel both show the cancel result.
                    DeeplinkController.PaymentPath.EXCEPTION.path,
                    DeeplinkController.PaymentPath.CANCEL.path ->
                        navigator?.openPaymentResult(DeeplinkController.PaymentPath.CANCEL)

                    // An accepted payment opens support, not a payment result.
                    DeeplinkController.PaymentPath.ACCEPT.path ->
                        navigator?.openSupport()

                    else -> return false
                }

            }

            REWARD_REDEMPTION_EMAIL_CALL_TO_ACTION -> navigator?.openSupport() != null

            TAX_CERTIFICATES -> navigator?.openTaxes() != null

            REFERRALS -> navigator?.openReferral() != null

            STATEMENTS_BY_ID -> navigator?.openStatements() != null

            DOCUMENTS_BY_ID -> navigator?.openDocuments() != null

            ALERTS -> navigator?.openAlerts() != null

            ONBOARDING -> navigator?.openOnboarding() != null

            ASSET_DETAIL -> {
                val id = deepLink.getPathComponentForLinkType(2) ?: return false
                navigator?.openAssetDetail(id) != null
            }

            SEARCH -> {
                // The query is read before the subtype is checked. A missing query returns false
                // for any subtype, while an unknown subtype with a query returns true without
                // navigating.
                val query = deepLink.getPathComponentForLinkType(3) ?: return false

                when (deepLink.getPathComponentForLinkType(2)) {
                    DeeplinkController.SearchPath.QUERY.path -> navigator?.openSearchQuery(query)
                    DeeplinkController.SearchPath.TAG.path -> navigator?.openSearchTag(query)
                    else -> {}
                }
            }

            RESET_PIN -> {
                // The token is required before the reset and confirm segments are checked. Wrong
                // segments with a token present open nothing and still return true.
                val resetToken = deepLink.getPathComponentForLinkType(4) ?: return false

                if (deepLink.getPathComponentForLinkType(2) == DeeplinkController.PinPath.RESET.path &&
                    deepLink.getPathComponentForLinkType(3) == DeeplinkController.PinPath.CONFIRM.path
                ) {
                    navigator?.openPinReset(resetToken) != null
                }
            }

            YAPILY -> {
                if (deepLink.getPathComponentForLinkType(2) == DeeplinkController.YapilyPath.CALLBACK.path) {

                    // Only the presence of the token decides success or error; its value is not
                    // passed on.
                    val token = deepLink.getQueryParameterValue("one-time-token")

                    if (token != null) {
                        navigator?.openYapilyCallbackSuccess()
                    } else {
                        navigator?.openYapilyCallbackError()
                    }
                }
            }

            PROMO -> navigator?.openPromo()

            DEPOSIT_ID_EMAIL_CALL_TO_ACTION -> {

                // This email link reuses the order screen, passing the segment as the order id.
                val id = deepLink.getPathComponentForLinkType(2) ?: return false

                navigator?.openOrder(id) != null
            }

            FEED -> navigator?.openFeed()

            CURATED_PLANS -> navigator?.openCuratedPlansList()

            CATEGORIES -> {
                val category = deepLink.getPathComponentForLinkType(2) ?: return false
                navigator?.openCategory(category) != null
            }

            else -> return false
        }
        return true
    }
}
