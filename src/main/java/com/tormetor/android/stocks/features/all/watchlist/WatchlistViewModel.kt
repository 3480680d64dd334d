/*
 * Drives the watchlist screen by turning followed securities, section-header expansion and the
 * user's state into a screen state, and by sending one-off events to the UI. `dataFlow` holds the
 * last fetched list and feeds `state`, which groups securities into sections. Follow and unfollow
 * call the repository, then schedule a reload ten seconds later. That reload checks whether the
 * server applied the change and emits an error event if not. Unfollow removes the item locally
 * before the request and reloads if the request fails.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.money.format.LocalizedFormatter
import app.analytics.events.StockFollowEvent
import app.analytics.events.WatchlistScreen2
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.domain.model.security.isUsListed
import com.tormetor.android.stocks.common.domain.model.security.describeSecurityType
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurity
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersRepository
import com.tormetor.android.stocks.features.all.portfolio.isDepositReadyOrBlocked
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import social.serializers.FollowedSecurities

internal class WatchlistViewModel(
    private val formatter: LocalizedFormatter,
    internal val repository: WatchlistUseCase,
    private val jobIdlingResource: JobIdlingResource,
    private val userSession: UserSession,
    private val assetHeadersRepository: AssetHeadersRepository,
    internal val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Has no replay, so an event emitted while nothing collects `events` is not delivered later.
     */
    private val eventFlow = MutableSharedFlow<WatchlistBase>()
    /**
     * Stays null until the first successful load, which keeps `state` at the default source.
     */
    internal val dataFlow = MutableStateFlow<FollowedSecurities?>(null)
    /**
     * Holds only the most recent pending check, so each new follow or unfollow replaces the
     * earlier one.
     */
    internal var timeoutJob: Job? = null

    val events = eventFlow.asSharedFlow()

    /**
     * Recomputed whenever headers, user state or data change, and kept active for five seconds
     * after the last subscriber leaves.
     */
    val state = combine(
        assetHeadersRepository.data,
        userSession.userState,
        dataFlow
    ) { headers, user, data ->
        when (data) {
            null -> WatchlistDefaultSource.instance
            else -> {
                // Read from `userResponse`, which is not one of the combined flows, so a change
                // there alone does not rebuild the sections.
                val mustReview = hasAcceptedAgreements()
                // Sections keep a fixed order: stocks, crypto, ETFs, ETCs. Each section's
                // expansion is looked up by the type's name.
                val sections = listOf(
                    WatchlistSection(
                        title = BoxedString.Simple(R.string.watchlist_header_stocks),
                        expanded = headers.isHeaderExpanded(SecurityType.EQTY.name),
                        items = data.eqty.map { it.toListItem(mustReview) },
                        type = SecurityType.EQTY
                    ),
                    WatchlistSection(
                        title = BoxedString.Simple(R.string.watchlist_header_crypto),
                        expanded = headers.isHeaderExpanded(SecurityType.CRYPTO.name),
                        items = data.crypto.map { it.toListItem(mustReview) },
                        type = SecurityType.CRYPTO
                    ),
                    WatchlistSection(
                        title = BoxedString.Simple(R.string.watchlist_header_etfs),
                        expanded = headers.isHeaderExpanded(SecurityType.ETF.name),
                        items = data.etf.map { it.toListItem(mustReview) },
                        type = SecurityType.ETF
                    ),
                    WatchlistSection(
                        title = BoxedString.Simple(R.string.watchlist_header_etc),
                        expanded = headers.isHeaderExpanded(SecurityType.ETC.name),
                        items = data.etc.map { it.toListItem(mustReview) },
                        type = SecurityType.ETC
                    )
                )
                // Empty sections are dropped. For example, a user who follows only two crypto
                // assets gets one section and the crypto disclaimer.
                Loaded(
                    sections = sections.filter { it.items.isNotEmpty() },
                    showPriceAlerts = user.isDepositReadyOrBlocked(),
                    showCryptoDisclaimer = data.crypto.isNotEmpty()
                )
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        WatchlistDefaultSource.instance
    )

    /**
     * The analytics call runs at once, before the launched request finishes and whether or not it
     * succeeds.
     */
    fun follow(followedStockListItem: FollowedSecurityItem) {
        viewModelScope.launch {
            try {
                repository.follow(followedStockListItem.id)
                // The verification reload is scheduled only after the request returns without an
                // `HttpError`.
                scheduleTimeout(followedStockListItem, true)
            } catch (e: HttpError) {
                eventFlow.emit(LoadError(e))
            }
        }
        analyticsManager.setScreenListener(StockFollowEvent(followedStockListItem.id, true))
    }

    /**
     * `followTimeout` is null for ordinary loads and non-null only for the delayed check from
     * `scheduleTimeout`.
     */
    fun loadData(followTimeout: FollowTimeout?) {
        viewModelScope.launch {
            try {
                val data = repository.fetchFollowedSecurities()
                // The check compares the fresh server data against the expected change before that
                // data replaces `dataFlow`.
                followTimeout?.let { checkIfTimedOut(data, it) }
                dataFlow.value = data
            } catch (e: HttpError) {
                eventFlow.emit(LoadError(e))
            }
        }.let {
            // Registers the load job so tests can wait until it completes.
            jobIdlingResource.track(it)
        }
        // Also fires on delayed verification reloads and on the reload after a failed unfollow.
        analyticsManager.setEventListener(WatchlistScreen2())
    }

    fun unfollow(security: FollowedSecurityItem) {
        viewModelScope.launch {
            try {
                // With nothing loaded yet, the search list is empty and the method returns without
                // sending a request.
                val securities = dataFlow.value?.allSecurities() ?: emptyList()
                val followedSecurity =
                    securities.find { it.security.id == security.id } ?: return@launch
                // Removes the item locally before the server call, so the UI updates immediately.
                dataFlow.value =
                    FollowedSecurities(securities - followedSecurity)

                repository.unfollow(
                    followedSecurity.security.id
                )
                scheduleTimeout(security, false)
            } catch (e: HttpError) {
                eventFlow.emit(LoadError(e))
                // Reloads from the server to restore the item that was removed locally.
                loadData(null)
            }
        }
    }

    fun onEmptyActionClick() {
        viewModelScope.launch {
            eventFlow.emit(WatchlistEmptyState.instance)
        }
    }

    fun onHeaderClick(securityType: SecurityType) {
        viewModelScope.launch {
            // The new expansion reaches `state` through the repository's `data` flow, not through
            // this view model.
            assetHeadersRepository.toggleHeader(securityType.name)
        }
    }

    fun onStockClick(security: FollowedSecurity) {
        viewModelScope.launch {
            eventFlow.emit(
                OpenProductProfile(
                    security.security,
                    userSession.userState.value != UserState.GUEST && userSession.userState.value != UserState.ONBOARDING,
                    hasAcceptedAgreements()
                )
            )
        }
    }

    /**
     * Only emits an event and does not call `unfollow` itself.
     */
    fun onStockSwiped(item: FollowedSecurityItem) {
        viewModelScope.launch {
            eventFlow.emit(Unfollow(item))
        }
    }

    // Reports an error when a follow or unfollow request has not been applied after the timeout.
    private fun checkIfTimedOut(data: FollowedSecurities, followTimeout: FollowTimeout) {
        // Matches by id across every security type.
        val found = data.allSecurities().any { it.security.id == followTimeout.item.id }
        // A follow is expected to appear and an unfollow to disappear. For example, if a followed
        // id is still missing after the reload, `FollowError` is emitted.
        if (followTimeout.toFollow) {
            if (!found) {
                viewModelScope.launch {
                    eventFlow.emit(FollowError(followTimeout.item))
                }
            }
        } else {
            if (found) {
                viewModelScope.launch {
                    eventFlow.emit(UnFollowError(followTimeout.item))
                }
            }
        }
    }

    // Reloads the list after a delay to verify the follow change; replaces any pending check.
    private fun scheduleTimeout(item: FollowedSecurityItem, toFollow: Boolean) {
        // 10_000 ms is ten seconds.
        val job = viewModelScope.launch {
            delay(10_000)
            loadData(FollowTimeout(item, toFollow))
        }
        // The old job is cancelled after the new one starts. Following A and then B within ten
        // seconds leaves only B's check.
        timeoutJob?.cancel()
        timeoutJob = job
    }

    /** Whether the user activated US market data, which shows the prices of US-listed securities. */
    private fun hasAcceptedAgreements() = userSession.userResponse.value?.usMarketDataSubscriptionActivated == true

    /**
     * Formats price and change with the injected formatter, and passes the US market data flag to
     * `isUsListed` to set `hidePrice`.
     */
    private fun FollowedSecurity.toListItem(mustReview: Boolean): FollowedSecurityItem =
        FollowedSecurityItem(
            securityTypeLabel = security.describeSecurityType(true),
            id = security.id,
            name = security.name,
            bid = formatter.format(security.bid),
            performanceAfterClosing = formatter.formatPercentage(security.changePercentage),
            hidePrice = security.isUsListed(mustReview)
        )
}
