/*
 * Turns a parsed deep link into a single navigator call, and answers two intent-level questions
 * about PIN-reset and magic-login links. handleDeepLink lowercases the link's relevant path
 * component and matches it against the DeeplinkPath entries. It refuses blockable paths for
 * accounts blocked with the TIN reason, then dispatches on the match, reading further path
 * components by position (2, 3, 4) or a query parameter for the sub-route and its argument. It
 * returns false only for an unknown type or a missing or unrecognised required component, and true
 * otherwise, even when the navigator is null or no screen opens.
 */
package com.tormetor.android.stocks.navigation.deeplinks

import android.content.Intent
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

        // The comparison below is exact, so lowercasing here makes the top-level segment
        // case-insensitive, while later components are compared as parsed.
        val relevantPath = deepLink.getRelevantPathComponent()?.lowercase()
        // The first entry whose path matches wins; an unmatched segment leaves type null, which
        // skips the block check and reaches the final else, returning false.
        val type = DeeplinkPath.values().firstOrNull { it.path == relevantPath }

        // Blockable paths are not handled while the account is blocked with the TIN status reason
        if (type?.blockable == true) {
            // A null session, a null user or an account that is not Blocked all count as not TIN.
            val isTin = session?.let {
                (it.userResponse.value?.account as? Blocked)?.statusReason == StatusReason.TIN
            } == true

            // Returning here happens before any navigator call, so a blocked TIN account sees no
            // navigation at all for blockable paths.
            if (isTin) return false
        }

        // This when is a statement, so the Boolean each branch computes is discarded. The result
        // is false only through an explicit return false; every other path reaches return true.
        // The cases follow the app's switch map (app.deeplink.DeeplinkPathSwitchMap).
        when (type) {
            // Every call goes through navigator?, so with a null navigator the branch does nothing
            // yet the method still returns true.
            PORTFOLIO -> navigator?.openPortfolioTab()

            LOGBOOK -> {
                // A logbook link without a third segment is rejected with false rather than
                // opening an empty details screen.
                val logbookId = deepLink.getPathComponentForLinkType(2) ?: return false
                navigator?.showLogbookDetails(logbookId)
            }

            DEPOSIT -> {
                val depositPath = deepLink.getPathComponentForLinkType(2)
                // Any second segment other than the configure path, including none, falls to the
                // deposit landing screen.
                if (depositPath == DepositPath.CONFIGURE.path) {
                    // For a configure link whose next segment is not the reminder path, nothing
                    // opens, but the result is still true.
                    if (deepLink.getPathComponentForLinkType(3) == DepositPath.REMINDER.path) {
                        navigator?.openReminderSetup()
                    }
                } else {
                    navigator?.openDepositLanding()
                }
            }

            SAVINGS_PLAN -> {
                when (deepLink.getPathComponentForLinkType(2)) {

                    SavingsPlanPath.CONFIGURE.path -> {
                        val configuration = deepLink.getPathComponentForLinkType(3)
                        // Both a missing and a blank configuration id open the main savings-plan
                        // screen without an id, matching the landing case below.
                        if (configuration.isNullOrBlank()) {
                            navigator?.openSavingsPlanMain(null)
                        } else {
                            navigator?.openSavingsPlanMainWithId(configuration)
                        }
                    }

                    SavingsPlanPath.LANDING.path -> navigator?.openSavingsPlanMain(null)

                    SavingsPlanPath.LATEST_DRAFT.path -> navigator?.showLatestSavingsPlanDraft()

                    SavingsPlanPath.GET_STARTED.path -> {
                        // Only the categories sub-path looks at segment 4; any other third
                        // segment, or none, opens the uncategorized start.
                        if (deepLink.getPathComponentForLinkType(3) == SavingsPlanPath.GetStartedPath.CATEGORIES.path) {

                            val savingsPlanCategory = deepLink.getPathComponentForLinkType(4)
                            if (savingsPlanCategory != null) {
                                // The category segment is passed as parsed, with no check against
                                // a known list.
                                navigator?.openSavingsPlanStartWithCategory(savingsPlanCategory)
                            } else {
                                navigator?.openSavingsPlanStartCategories()
                            }
                        } else {
                            navigator?.openSavingsPlanStartUncategorized()
                        }
                    }

                    else -> return false
                }
            }

            // Unlike SAVINGS_PLAN, an empty or absent second segment is valid here and opens the
            // Discover tab; only an unrecognised non-empty segment returns false.
            DISCOVERY -> when (deepLink.getPathComponentForLinkType(2)) {
                DiscoveryPath.ETFS.path -> navigator?.openEtfOrAssetList()
                DiscoveryPath.ETCS.path -> navigator?.openEtcOrAssetList()
                DiscoveryPath.NEWLY_ADDED.path -> navigator?.openNewlyAddedAssetList()
                DiscoveryPath.CRYPTO.path -> navigator?.openCryptoAssetList()
                DiscoveryPath.STOCKS.path -> navigator?.openStocksBrowser()
                DiscoveryPath.CURATED.path -> {
                    // A curated list needs its id in segment 3; without it the link is rejected
                    // with false.
                    val id = deepLink.getPathComponentForLinkType(3) ?: return false
                    navigator?.showCuratedList(id)
                }
                // This sub-route opens the same carousel as the top-level CURATED_PLANS_LIST type
                // further down.
                DiscoveryPath.CURATED_PLANS_LIST.path -> navigator?.openGetInspiredCarousel()
                "", null -> navigator?.openDiscoverTab()
                else -> return false
            }

            RENRAVO -> navigator?.showConfirmAccountInfo()

            ONBOARDING, EMAIL_VERIFIED -> navigator?.showOnboardingAsync()

            PRODUCT_PROFILE -> {
                val productId = deepLink.getPathComponentForLinkType(2) ?: return false
                navigator?.showProductProfile(productId)
            }

            REFERRAL -> navigator?.openWelcomeOrInvite()

            SUPPORT -> navigator?.openFreshchat()

            GETTING_STARTED -> navigator?.openGettingStarted()

            CONTENTFUL_PREVIEW -> navigator?.toggleDiscoverEnabled()

            EDITORIALS -> navigator?.openEditorials()

            NEWS -> navigator?.openNewsroomTab()

            FINANCIAL_CALENDAR -> navigator?.openSelraLix()
            PRICE_ALERT -> navigator?.openAlerts()

            PAYMENT -> {
                // The second segment is mapped onto a PaymentPath entry, and the navigator
                // receives that entry, not the raw string; no match returns false.
                val paymentPath = DeeplinkController.PaymentPath.values()
                    .firstOrNull { it.path == deepLink.getPathComponentForLinkType(2) }
                    ?: return false
                navigator?.showPaymentStatus(paymentPath)
            }

            ACCOUNT_DETAILS -> navigator?.openAccountDetails()

            ACCOUNT_CLOSURE -> navigator?.openAccountClosure()

            WITHDRAW -> navigator?.openWithdraw()

            FOLLOWING -> navigator?.openWatchlist()

            INBOX -> navigator?.openInbox()

            TIKKIE -> navigator?.showTikkieProcessingToast()

            // The second segment may be null here and is handed on unchecked; this branch never
            // returns false.
            TIKKIE_DEPOSIT -> navigator?.startTikkieDeposit(deepLink.getPathComponentForLinkType(2))

            SEARCH_QUERY -> {
                // The query in segment 3 is required before the kind in segment 2 is read, so a
                // missing query returns false even for an unknown kind.
                val query = deepLink.getPathComponentForLinkType(3) ?: return false

                // An unrecognised kind opens nothing but still counts as handled, returning true.
                when (deepLink.getPathComponentForLinkType(2)) {
                    DeeplinkController.SearchPath.QUERY.path -> navigator?.openSearchResults(query)
                    DeeplinkController.SearchPath.TAG.path -> navigator?.openSearchResultsByTag(query)
                    else -> {}
                }
            }

            RESET_PIN -> {
                // The token is fetched first, so a link without segment 4 returns false, whereas
                // wrong reset or confirm segments only skip navigation and return true.
                val resetToken = deepLink.getPathComponentForLinkType(4) ?: return false

                if (deepLink.getPathComponentForLinkType(2) == DeeplinkController.PinPath.RESET.path &&
                    deepLink.getPathComponentForLinkType(3) == DeeplinkController.PinPath.CONFIRM.path
                ) {
                    navigator?.startResetPinFlow(resetToken)
                }
            }

            YAPILY_DEPOSIT -> {
                if (deepLink.getPathComponentForLinkType(2) == DeeplinkController.YapilyPath.CALLBACK.path) {

                    // Only the presence of the one-time-token parameter decides which toast
                    // appears; its value is not passed on.
                    val token = deepLink.getQueryParameterValue("one-time-token")

                    if (token != null) {
                        navigator?.showYapilyToast()
                    } else {
                        navigator?.showYapilyErrorToast()
                    }
                }
            }

            DELAYED_TIN -> navigator?.openDelayedTinInput()

            LOGIN -> navigator?.openLoginScreen()

            CURATED_PLANS_LIST -> navigator?.openGetInspiredCarousel()

            // As with TIKKIE_DEPOSIT, a missing second segment is passed on as null rather than
            // rejected.
            WHATS_NEW -> navigator?.openWhatsNewDetail(deepLink.getPathComponentForLinkType(2))

            else -> return false
        }
        // Reached by every branch that did not return false, whether or not a navigator call
        // actually ran.
        return true
    }

    /** The link of [intent] (its data, or the "link" extra), parsed; null without one. */
    private fun linkOf(intent: Intent?): DeepLink? =
        (intent?.dataString ?: intent?.getStringExtra("link"))?.let { DeepLink.parse(it) }

    /** [intent] opens a PIN-reset confirmation: `pin/reset/confirm/<token>`. */
    fun isResetPinDeepLink(intent: Intent?): Boolean = linkOf(intent)?.let {
        // This check compares the relevant segment as parsed, without the lowercasing
        // handleDeepLink applies, and it does not require the token in segment 4 to be present.
        it.getRelevantPathComponent() == RESET_PIN.path &&
            it.getPathComponentForLinkType(2) == DeeplinkController.PinPath.RESET.path &&
            it.getPathComponentForLinkType(3) == DeeplinkController.PinPath.CONFIRM.path
    } == true

    /** [intent] opens a magic login link: `magic-link/<token>`. */
    fun isMagicDeeplink(intent: Intent?): Boolean =
        linkOf(intent)?.getRelevantPathComponent() == MAGIC_LOGIN.path
}
