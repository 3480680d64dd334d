/*
 * Builds the single lookup that maps WebSocket event type strings to the concrete WebSocketEvent
 * subclass for each type. Connection events from the shared network package sit beside domain
 * events. These cover quotes, markets, forex, orders, badges, portfolio positions, inbox, cash
 * balance, logbook, onboarding, user status and agreements, communication and deposit-reminder
 * settings, auto-investments and follows. Most entries are written here as inline string-to-class
 * pairs. The rest are pairs exposed by the event classes themselves, so their key strings are kept
 * next to those classes rather than in this table.
 */
package com.tormetor.android.stocks.domain.network.socket.event

import com.tormetor.android.network.socket.events.WebSocketEvent
import com.tormetor.android.network.socket.events.connection.WebSocketConnectFailedEvent
import com.tormetor.android.network.socket.events.connection.WebSocketConnectedEvent
import com.tormetor.android.stocks.domain.network.socket.event.account.WebSocketAutoInvestmentConfiguredEvent
import com.tormetor.android.stocks.domain.network.socket.event.account.WebSocketAutoInvestmentDeletedEvent
import com.tormetor.android.stocks.domain.network.socket.event.account.WebSocketCommunicationConfigurationChangedEvent
import com.tormetor.android.stocks.domain.network.socket.event.account.WebSocketDepositReminderConfigurationEvent
import com.tormetor.android.stocks.domain.network.socket.event.account.WebSocketFollowEvent
import com.tormetor.android.stocks.domain.network.socket.event.account.WebSocketLogbookEvent
import com.tormetor.android.stocks.domain.network.socket.event.account.WebSocketUnfollowEvent
import com.tormetor.android.stocks.domain.network.socket.event.account.WebSocketUserEtfAgreementStatusChangedEvent
import com.tormetor.android.stocks.domain.network.socket.event.account.WebSocketUserStatusChangedEvent
import com.tormetor.android.stocks.domain.network.socket.event.account.WebSocketUserUsAgreementStatusChangedEvent
import com.tormetor.android.stocks.domain.network.socket.event.account.WebSocketWithdrawalWaiverAcceptedEvent
import com.tormetor.android.stocks.domain.network.socket.event.badge.WebSocketNotificationBadgeChangedEvent
import com.tormetor.android.stocks.domain.network.socket.event.cash.WebSocketCashBalanceEvent
import com.tormetor.android.stocks.domain.network.socket.event.forex.WebSocketForexQuoteEvent
import com.tormetor.android.stocks.domain.network.socket.event.inbox.WebSocketInboxEvent
import com.tormetor.android.stocks.domain.network.socket.event.onboarding.OnboardingEvent
import com.tormetor.android.stocks.domain.network.socket.event.order.WebSocketOrderChangeEvent
import com.tormetor.android.stocks.domain.network.socket.event.portfolio.WebSocketPositionChangedEvent
import com.tormetor.android.stocks.domain.network.socket.event.portfolio.WebSocketPositionDeletedEvent
import com.tormetor.android.stocks.domain.network.socket.event.stock.WebSocketAllMarketsClosedEvent
import com.tormetor.android.stocks.domain.network.socket.event.stock.WebSocketOneMarketOpenedEvent
import com.tormetor.android.stocks.domain.network.socket.event.stock.WebSocketSecurityQuoteEvent
import com.tormetor.android.stocks.domain.network.socket.event.stock.WebSocketStockMarketCloseEvent
import com.tormetor.android.stocks.domain.network.socket.event.stock.WebSocketStockMarketOpenEvent

import serialization.PolymorphicMap

/**
 * Marked internal, so only code in this module can reach the map. Being an object, its map is
 * built once, on first access, and the same instance is shared by every caller after that.
 */
internal object WebSocketEventPolymorphism {

    /**
     * fromMap receives the base type WebSocketEvent, the name "t" and the table of type strings to
     * Java classes. mapOf accepts only Pair arguments, so each OnboardingEvent constant and each
     * MAP below must be a Pair of a type string and a class. mapOf keeps insertion order, and when
     * two pairs share a key, the later one wins without error. For example, a MAP reusing
     * "order.update" would silently replace WebSocketOrderChangeEvent. A new event class needs its
     * own pair added here, or this table has no entry that can select it.
     */
    val map: PolymorphicMap<WebSocketEvent> = PolymorphicMap.fromMap(
        WebSocketEvent::class.java,
        "t",
        mapOf(
            // Non-Domain events
            "connect.connected" to WebSocketConnectedEvent::class.java,
            "connect.failed" to WebSocketConnectFailedEvent::class.java,
            // Stock market events
            "stocks.quote" to WebSocketSecurityQuoteEvent::class.java,
            "market.opened" to WebSocketStockMarketOpenEvent::class.java,
            "market.closed" to WebSocketStockMarketCloseEvent::class.java,
            "one.market.opened" to WebSocketOneMarketOpenedEvent::class.java,
            "all.markets.closed" to WebSocketAllMarketsClosedEvent::class.java,
            "forex.quote" to WebSocketForexQuoteEvent::class.java,
            // Order events
            "order.update" to WebSocketOrderChangeEvent::class.java,
            // Badge events
            "badge.notification" to WebSocketNotificationBadgeChangedEvent::class.java,
            // Portfolio POSITION events
            "portfolio.position.changed" to WebSocketPositionChangedEvent::class.java,
            "portfolio.position.deleted" to WebSocketPositionDeletedEvent::class.java,
            // Inbox events
            "inbox.notification" to WebSocketInboxEvent::class.java,
            // Cash balance events
            "cashBalance.updated" to WebSocketCashBalanceEvent::class.java,
            // Logbook events
            "account.logbook" to WebSocketLogbookEvent::class.java,
            // Onboarding events
            OnboardingEvent.LiveSelfie.accepted,
            OnboardingEvent.LiveSelfie.rejected,
            OnboardingEvent.NameMatching.accepted,
            OnboardingEvent.NameMatching.rejected,
            OnboardingEvent.ProofOfId.accepted,
            OnboardingEvent.ProofOfId.rejected,
            // User status / agreement events
            WebSocketUserStatusChangedEvent.MAP,
            WebSocketUserUsAgreementStatusChangedEvent.MAP,
            WebSocketWithdrawalWaiverAcceptedEvent.MAP,
            WebSocketUserEtfAgreementStatusChangedEvent.MAP,
            // Users.me.configuration.communication
            WebSocketCommunicationConfigurationChangedEvent.MAP,
            // Deposit Reminder Settings
            WebSocketDepositReminderConfigurationEvent.MAP,
            // AutoInvestments events
            WebSocketAutoInvestmentConfiguredEvent.MAP,
            WebSocketAutoInvestmentDeletedEvent.MAP,
            // Follow events
            WebSocketFollowEvent.MAP,
            WebSocketUnfollowEvent.MAP
        )
    )
}
