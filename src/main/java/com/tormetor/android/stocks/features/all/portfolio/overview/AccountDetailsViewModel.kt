/*
 * Holds the state of an account-details screen and rebuilds it from a portfolio loaded through
 * portfolioRepository. fetchData loads the portfolio, hands its positions to portfolioCache, turns
 * the portfolio into formatted entries and a warning, and keeps it in memory.
 * updatePortfolioQuotes later folds live events into that stored portfolio through
 * portfolioCache.reduce and rebuilds the same state. The screen reads the state, events and errors
 * flows, and drives the view model through the click, toggle and user callbacks.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import com.tormetor.android.stocks.common.domain.model.portfolio.allTimeReturn
import com.tormetor.android.stocks.common.domain.model.portfolio.todaysReturn
import com.tormetor.android.stocks.common.domain.model.portfolio.todaysProfitLoss
import com.tormetor.android.stocks.common.domain.model.portfolio.accountTotal
import com.tormetor.android.stocks.common.domain.model.portfolio.accountBalance
import com.tormetor.android.stocks.common.domain.model.portfolio.investedValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.formatMoney
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.portfolio.PortfolioReducerImpl
import com.tormetor.android.stocks.features.all.portfolio.TimeZoneIdProvider
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import com.tormetor.android.stocks.user.contract.UserState
import app.money.format.LocalizedFormatter
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.onboarding3.ConfigKeys
import prefs.UserFlag
import com.tormetor.android.stocks.features.all.portfolio.PortfolioPlaceholder
import com.tormetor.android.stocks.user.core.UserSession

/**
 * Starts loading as soon as it is constructed, so errors emitted before a collector subscribes to
 * errors are not received.
 */
class AccountDetailsViewModel(
    private val portfolioRepository: TimeZoneIdProvider,
    private val jobIdlingResource: JobIdlingResource,
    private val formatter: LocalizedFormatter,
    private val crmManager: LeanplumManagerImpl,
    val userSession: UserSession,
    val portfolioCache: PortfolioReducerImpl,
    val analyticsManager: AnalyticsManager,
    val freshchatManager: FreshChatHelperImpl
) : ViewModel() {

    /**
     * Single source of screen state; every change goes through update, so concurrent writers each
     * copy the latest value.
     */
    private val mutableState: MutableStateFlow<AccountDetailsState> = MutableStateFlow(AccountDetailsState())
    val state: StateFlow<AccountDetailsState> = mutableState.asStateFlow()

    /**
     * No replay and no buffer, so an effect emitted while nothing collects is dropped rather than
     * queued.
     */
    private val mutableEvents = MutableSharedFlow<AccountDetailsEffect>()
    val events: SharedFlow<AccountDetailsEffect> = mutableEvents.asSharedFlow()

    /**
     * Carries only HttpError failures from fetchData; other exceptions are not routed here.
     */
    private val mutableErrors = MutableSharedFlow<HttpError>()
    val errors: SharedFlow<HttpError> = mutableErrors.asSharedFlow()

    /**
     * Set only after a load completes without an HttpError, so live updates that arrive before
     * then are ignored.
     */
    private var portfolio: Portfolio? = null

    init {
        fetchData()
    }

    /**
     * Builds five entries (TODAY, ALL_TIME, PORTFOLIO, AVAILABLE_CASH, RESERVED_CASH) plus
     * UNPAID_FEES when fees are present, each type at most once, which toggleEntry relies on.
     */
    private fun calculatePortfolioValues(portfolio: Portfolio) {
        val todayChange = todaysProfitLoss(portfolio)
        val todayChangeRatio = todaysReturn(portfolio)

        // Money and ratio share one string, separated by tab characters, so the row shows both in
        // a single value.
        val todayValue = formatter.formatMoney(todayChange) {
            showPlusSign = true
            style = FormatStyle.UserValue
        } + "\t\t\t\t\t" + formatter.formatPercentage(todayChangeRatio)

        val allTimeValue = formatter.formatMoney(allTimeReturn(portfolio)) {
            showPlusSign = true
            style = FormatStyle.UserValue
        }

        val portfolioValue = formatter.formatMoney(investedValue(portfolio)) {
            style = FormatStyle.UserValue
        }

        val portfolioTotal: BigMoney = accountTotal(portfolio)
        val isNegativePortfolioTotal: Boolean = portfolioTotal.amount.compareTo(BigDecimal.ZERO) < 0
        // With no unpaid fees the zero fallback makes this compare zero against available cash.
        val needsWarning = ((portfolio.unpaidFees ?: zeroEuros) > portfolio.availableCash)
        // A negative account total takes priority: fees of 10 against cash of 5 with a total of -3
        // give the account-value warning, and a total of 100 gives the available-cash one.
        val unpaidFeesWarning = if (portfolio.unpaidFees != null) {
            when {
                isNegativePortfolioTotal -> R.string.account_details_account_value_unpaid_fees_warning
                needsWarning -> R.string.account_details_values_available_cash_unpaid_fees_warning
                else -> null
            }
        } else null

        val availableCash = formatter.formatMoney(portfolio.availableCash) {
            style = FormatStyle.UserValue
        }
        // Expansion is read from the current state so a recompute keeps what the user toggled; on
        // first load no entry exists and it is false.
        val cashAndInvestmentsExpanded = state.value.entries
                .find { it.type == AccountDetailsEntryType.AVAILABLE_CASH }?.expanded == true
        // A description is attached only while available cash is below zero.
        val availableCashDescription =
            if (portfolio.availableCash.amount < BigDecimal.ZERO) {
                SimpleDescriptionState()
            } else {
                null
            }

        val reservedCash = formatter.formatMoney(portfolio.reservedCash) {
            style = FormatStyle.UserValue
        }
        val reservedCashExpanded = state.value.entries
                .find { it.type == AccountDetailsEntryType.RESERVED_CASH }?.expanded == true
        // Reserved cash of exactly zero, at any scale, gets no description; any other amount gets
        // the link description.
        val reservedCashDescription =
            if (portfolio.reservedCash.amount.signum() == 0) {
                null
            } else {
                WithLink()
            }
        val unpaidFees = portfolio.unpaidFees

        // The zero fallback is formatted even when fees are absent, but the value is then left
        // unused because the entry is omitted.
        val unpaidFeesValue = formatter.formatMoney(unpaidFees ?: zeroEuros) {
            style = FormatStyle.UserValue
        }

        val subtitle = formatter.formatMoney(accountBalance(portfolio)) {
            style = FormatStyle.UserValue
        }

        val entries = mutableListOf<AccountDetailsEntry>()
        entries.add(
            AccountDetailsEntry(
                type = AccountDetailsEntryType.TODAY,
                label = R.string.account_details_values_portfolio_today_change,
                value = todayValue
            )
        )
        entries.add(
            AccountDetailsEntry(
                type = AccountDetailsEntryType.ALL_TIME,
                label = R.string.account_details_values_all_time,
                value = allTimeValue
            )
        )
        entries.add(
            AccountDetailsEntry(
                type = AccountDetailsEntryType.PORTFOLIO,
                label = R.string.account_details_values_portfolio_value,
                value = portfolioValue
            )
        )
        entries.add(
            AccountDetailsEntry(
                type = AccountDetailsEntryType.AVAILABLE_CASH,
                label = R.string.account_details_values_available_cash,
                value = availableCash,
                description = availableCashDescription,
                expanded = cashAndInvestmentsExpanded
            )
        )
        entries.add(
            AccountDetailsEntry(
                type = AccountDetailsEntryType.RESERVED_CASH,
                label = R.string.account_details_values_reserved,
                value = reservedCash,
                description = reservedCashDescription,
                expanded = reservedCashExpanded
            )
        )
        if (unpaidFees != null) {
            entries.add(
                AccountDetailsEntry(
                    type = AccountDetailsEntryType.UNPAID_FEES,
                    label = R.string.account_details_values_unpaid_fees,
                    value = unpaidFeesValue
                )
            )
        }

        // Only these three fields change here; loading, glossary and blocked flags keep their
        // current values.
        mutableState.update {
            it.copy(
                subtitle = subtitle,
                unpaidFeesWarning = unpaidFeesWarning,
                entries = entries.toList()
            )
        }
    }

    fun fetchData() {
        // The spinner shows only when nothing is on screen yet; a refresh keeps the existing
        // entries visible while loading.
        mutableState.update { state ->
            state.copy(loading = state.entries.isEmpty())
        }
        val job = viewModelScope.launch {
            try {
                val portfolio = portfolioRepository.getTimeZoneId()
                // Positions are copied into a new list before they are handed to the cache.
                portfolioCache.savePositions(ArrayList(portfolio.positions.getAllPositions()))
                calculatePortfolioValues(portfolio)
                // The glossary is considered unseen until the flag has been stored
                // A missing key reads as true, so the glossary counts as unseen until the flag has
                // been stored.
                setGlossaryFirstTime(userSession.storage.getFlag(UserFlag.GLOSSARY_FIRST_TIME))
                // Stored last, after the state is rebuilt, so updatePortfolioQuotes never reduces
                // against a portfolio that failed partway.
                this@AccountDetailsViewModel.portfolio = portfolio
            } catch (error: HttpError) {
                mutableErrors.emit(error)
            } finally {
                // Runs on success, on HttpError and on any other exception, so the spinner never
                // stays on.
                mutableState.update { state ->
                    state.copy(loading = false)
                }
            }
        }
        // The job is handed to the idling resource so tests can wait for the load to finish.
        jobIdlingResource.track(job)
    }

    /**
     * Updates the screen and persists the same value; fetchData writes back the flag it just read,
     * so the stored value is unchanged there.
     */
    fun setGlossaryFirstTime(glossaryFirstTime: Boolean) {
        mutableState.update {
            it.copy(glossaryFirstTime = glossaryFirstTime)
        }
        userSession.storage.setFlag(UserFlag.GLOSSARY_FIRST_TIME, glossaryFirstTime)
    }

    private suspend fun onOpenLinkClick() {
        // The link comes from the CRM configuration value under reservedCashReadMoreLink.
        val url = crmManager.resolveValue(ConfigKeys.reservedCashReadMoreLink) as String
        mutableEvents.emit(OpenLink(url))
    }

    /**
     * Any state other than BLOCKED clears the flag.
     */
    fun onUserUpdated(userState: UserState) {
        mutableState.update {
            it.copy(isBlocked = userState == UserState.BLOCKED)
        }
    }

    fun updateGlossaryFirstTime(glossaryFirstTime: Boolean) = setGlossaryFirstTime(glossaryFirstTime)

    /** Opens the reserved-cash "read more" link. */
    fun onReadMoreClick() {
        // Launched because emitting the effect suspends.
        viewModelScope.launch { onOpenLinkClick() }
    }

    /** Shows or hides the description of [entry]. */
    fun toggleEntry(entry: AccountDetailsEntry) {
        // Matches by type and flips the stored flag, ignoring the expanded value on the passed
        // entry; the next recompute reads it back.
        mutableState.update { state ->
            state.copy(entries = state.entries.map { if (it.type == entry.type) it.copy(expanded = !it.expanded) else it })
        }
    }

    /** Folds a live update (cash, positions, quotes, orders) into the loaded portfolio. */
    fun updatePortfolioQuotes(event: PortfolioPlaceholder) {
        // Events before the first successful load are dropped.
        val current = portfolio ?: return
        val updated = portfolioCache.reduce(event, current)
        portfolio = updated
        // Runs on the caller's thread without tracking by the idling resource, unlike fetchData.
        calculatePortfolioValues(updated)
    }

    /**
     * A getter, so each use builds a new zero amount in EUR.
     */
    private val zeroEuros get() = BigMoney("EUR", 2, BigDecimal.ZERO)
}
