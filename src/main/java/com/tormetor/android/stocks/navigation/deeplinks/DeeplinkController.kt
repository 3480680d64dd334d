/*
 * Defines the deeplink path strings as enum constants. DeeplinkPath lists the top-level path
 * segments, each with a blockable flag that defaults to true. The remaining enums name the
 * sub-segments that go with particular top-level paths, for example Yapily's callback or the PIN
 * reset and confirm steps. Every enum keeps its literal segment in path.
 */
package com.tormetor.android.stocks.navigation.deeplinks

/**
 * Controller for supported deeplinks.
 */
class DeeplinkController {
    /**
     * Only SEND_LOGS, SUPPORT, RESET_PIN and DELAYED_TIN set blockable to false; every other entry
     * keeps the default true.
     */
    enum class DeeplinkPath(
        val path: String,
        val blockable: Boolean = true
    ) {
        PAYMENT("payment"),
        PORTFOLIO("portfolio"),
        HISTORY("history"),
        ORDER("order"),
        LOGBOOK("logbook"),
        DEPOSIT("deposit"),
        PRODUCT_PROFILE("product-profile"),
        EMAIL_VERIFIED("emailverified"),
        ONBOARDING("onboarding"),
        UPDATE("update"),
        SEND_LOGS("sendlogs", false),
        REFERRAL("mgm"),
        SUPPORT("supportchat", false),
        MAGIC_LOGIN("magic-link"),
        DISCOVERY("discovery"),
        RESET_PIN("pin", false),
        RENRAVO("renravo"),
        ACCOUNT_DETAILS("account-details"),
        ACCOUNT_CLOSURE("account-closure"),
        FOLLOWING("following"),
        WITHDRAW("withdraw"),
        TIKKIE("tikkie"),
        TIKKIE_DEPOSIT("tikkiedeposit"),
        SEARCH_QUERY("search"),
        INBOX("inbox"),
        YAPILY_DEPOSIT("yapily"),
        SAVINGS_PLAN("auto-invest"),
        WHATS_NEW("whats-new"),
        DELAYED_TIN("tin-input", false),
        GETTING_STARTED("getting-started"),
        CONTENTFUL_PREVIEW("contentful-preview"),
        EDITORIALS("editorials"),
        NEWS("news"),
        FINANCIAL_CALENDAR("financial-calendar"),
        PRICE_ALERT("price-alert"),
        /**
         * Uses the same "curated-plans-list" string as DiscoveryPath.CURATED_PLANS_LIST, so the
         * segment is defined in both places.
         */
        CURATED_PLANS_LIST("curated-plans-list"),
        LOGIN("login")
        /**
         * This semicolon ends the entry list, which the language requires before the companion
         * object can be declared.
         */
        ;

        /**
         * An empty companion object is still a target for extension functions, which can be
         * declared on DeeplinkPath.Companion.
         */
        companion object
    }

    enum class YapilyPath(val path: String) {
        CALLBACK("callback")
    }

    enum class DepositPath(val path: String) {
        REMINDER("reminder"),
        CONFIGURE("configure")
    }

    enum class PaymentPath(val path: String) {
        ACCEPT("accept"),
        DECLINE("decline"),
        EXCEPTION("exception"),
        CANCEL("cancel")
    }

    enum class PinPath(val path: String) {
        RESET("reset"),
        CONFIRM("confirm")
    }

    enum class DiscoveryPath(val path: String) {
        /**
         * This is the only path string in camelCase; the others are all lower case, some with
         * hyphens.
         */
        NEWLY_ADDED("newlyAdded"),
        ETFS("etfs"),
        ETCS("etcs"),
        CRYPTO("crypto"),
        STOCKS("stocks"),
        CURATED("curated"),
        CURATED_PLANS_LIST("curated-plans-list")
    }

    enum class SavingsPlanPath(val path: String) {
        CONFIGURE("configure"),
        LANDING("landing"),
        LATEST_DRAFT("latest-draft"),
        GET_STARTED("get-started");

        /**
         * Nested inside SavingsPlanPath, so code refers to it as SavingsPlanPath.GetStartedPath.
         */
        enum class GetStartedPath(val path: String) {
            CATEGORIES("categories")
        }
    }

    enum class SearchPath(val path: String) {
        QUERY("query"),
        TAG("tag")
    }
}
