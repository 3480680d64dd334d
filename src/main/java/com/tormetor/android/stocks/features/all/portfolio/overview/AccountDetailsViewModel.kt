package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.activity.s_2
import androidx.camera.core.impl.utils.executor.h_2
import androidx.camera.core.impl.utils.r_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.portfolio.PortfolioReducerImpl
import com.tormetor.android.stocks.features.all.portfolio.TimeZoneIdProvider
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.user.core.UserStorageImpl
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
import usersession.UserFlag
import com.tormetor.android.stocks.user.core.UserSession

class AccountDetailsViewModel(
    private val portfolioRepository: TimeZoneIdProvider,
    private val jobIdlingResource: JobIdlingResource,
    private val formatter: LocalizedFormatter,
    private val crmManager: LeanplumManagerImpl,
    private val userSession: UserSession,
    private val portfolioCache: PortfolioReducerImpl,
    private val analyticsManager: AnalyticsManager,
    private val freshchatManager: FreshChatHelperImpl
) : ViewModel() {

    private val mutableState: MutableStateFlow<AccountDetailsState> = MutableStateFlow(AccountDetailsState())
    val state: StateFlow<AccountDetailsState> = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<OpenLinkEffect>()
    val events: SharedFlow<OpenLinkEffect> = mutableEvents.asSharedFlow()

    private val mutableErrors = MutableSharedFlow<HttpError>()
    val errors: SharedFlow<HttpError> = mutableErrors.asSharedFlow()

    private var portfolio: Portfolio? = null

    init {
        fetchData()
    }

    private fun calculatePortfolioValues(portfolio: Portfolio) {
        val todayChange = s_2.k(portfolio)
        val todayChangeRatio = s_2.j(portfolio)

        // The today row joins the signed amount and the percentage with five tab characters.
        val todayValue = formatter.format(todayChange) {
            showPlusSign = true
            style = FormatStyle.UserValue
        } + "\t\t\t\t\t" + formatter.formatPercentage(todayChangeRatio)

        val allTimeValue = formatter.format(s_2.i(portfolio)) {
            showPlusSign = true
            style = FormatStyle.UserValue
        }

        val portfolioValue = formatter.format(s_2.u(portfolio)) {
            style = FormatStyle.UserValue
        }

        val portfolioTotal: BigMoney = s_2.l(portfolio)
        // The comparison is strict, so a total of exactly zero is not treated as negative.
        val isNegativePortfolioTotal: Boolean = portfolioTotal.compareAmountTo(BigDecimal.ZERO) < 0
        val needsWarning = (r_2.s(portfolio.unpaidFees) > portfolio.availableCash)
        // The unpaid fees warning appears only when fees exist. A negative account total takes
        // precedence over fees exceeding available cash.
        val unpaidFeesWarning = if (portfolio.unpaidFees != null) {
            when {
                isNegativePortfolioTotal -> R.string.account_details_account_value_unpaid_fees_warning
                needsWarning -> R.string.account_details_values_available_cash_unpaid_fees_warning
                else -> null
            }
        } else null

        val availableCash = formatter.format(portfolio.availableCash) {
            style = FormatStyle.UserValue
        }
        // Expanded state is carried over by entry type from the previous state, so recalculating
        // keeps what the user opened.
        val cashAndInvestmentsExpanded = h_2.z(
            state.value.entries
                .find { it.type == AccountDetailsEntryType.AVAILABLE_CASH }?.expanded
        )
        // Only strictly negative cash gets a description. Zero or positive cash gets none.
        val availableCashDescription =
            if (portfolio.availableCash.amount < BigDecimal.ZERO) {
                SimpleDescriptionState()
            } else {
                null
            }

        val reservedCash = formatter.format(portfolio.reservedCash) {
            style = FormatStyle.UserValue
        }
        val reservedCashExpanded = h_2.z(
            state.value.entries
                .find { it.type == AccountDetailsEntryType.RESERVED_CASH }?.expanded
        )
        val reservedCashDescription =
            if (r_2.q(portfolio.reservedCash)) {
                null
            } else {
                DescriptionWithLink()
            }
        val unpaidFees = portfolio.unpaidFees

        val unpaidFeesValue = formatter.format(r_2.s(unpaidFees)) {
            style = FormatStyle.UserValue
        }

        val subtitle = formatter.format(s_2.o(portfolio)) {
            style = FormatStyle.UserValue
        }

        // Rows are added in a fixed order: today, all time, portfolio, available cash, reserved
        // cash, then the optional unpaid fees.
        val entries = mutableListOf<AccountDetailsEntry>()
        entries.add(
            AccountDetailsEntry(
                type = AccountDetailsEntryType.TODAY,
                title = R.string.account_details_values_portfolio_today_change,
                value = todayValue
            )
        )
        entries.add(
            AccountDetailsEntry(
                type = AccountDetailsEntryType.ALL_TIME,
                title = R.string.account_details_values_all_time,
                value = allTimeValue
            )
        )
        entries.add(
            AccountDetailsEntry(
                type = AccountDetailsEntryType.PORTFOLIO,
                title = R.string.account_details_values_portfolio_value,
                value = portfolioValue
            )
        )
        entries.add(
            AccountDetailsEntry(
                type = AccountDetailsEntryType.AVAILABLE_CASH,
                title = R.string.account_details_values_available_cash,
                value = availableCash,
                description = availableCashDescription,
                expanded = cashAndInvestmentsExpanded
            )
        )
        entries.add(
            AccountDetailsEntry(
                type = AccountDetailsEntryType.RESERVED_CASH,
                title = R.string.account_details_values_reserved,
                value = reservedCash,
                description = reservedCashDescription,
                expanded = reservedCashExpanded
            )
        )
        // The fees row is added only when fees exist, although its value is formatted either way.
        if (unpaidFees != null) {
            entries.add(
                AccountDetailsEntry(
                    type = AccountDetailsEntryType.UNPAID_FEES,
                    title = R.string.account_details_values_unpaid_fees,
                    value = unpaidFeesValue
                )
            )
        }

        // Only title, warning and entries change. Loading, glossary and blocked flags keep their
        // current values.
        mutableState.update {
            it.copy(
                title = subtitle,
                unpaidFeesWarning = unpaidFeesWarning,
                entries = entries.toList()
            )
        }
    }

    private fun fetchData() {
        // The spinner shows only on the first load. A refresh that already has entries keeps them
        // on screen instead.
        mutableState.update { state ->
            state.copy(loading = state.entries.isEmpty())
        }
        val job = viewModelScope.launch {
            try {
                val portfolio = portfolioRepository.getTimeZoneId()
                portfolioCache.savePositions(portfolio.positions.toArrayList())
                calculatePortfolioValues(portfolio)
                // The glossary is considered unseen until the flag has been stored
                val storage = userSession.storage as UserStorageImpl
                // A missing key reads as true, so the glossary counts as unseen until the flag has
                // been stored.
                setGlossaryFirstTime(storage.preferences.getBoolean("GLOSSARY_FIRST_TIME", true))
                // The portfolio is cached only after values were calculated and the glossary flag
                // was read. A failed fetch leaves the previous portfolio in place.
                this@AccountDetailsViewModel.portfolio = portfolio
            } catch (error: HttpError) {
                // Without a buffer or replay, emit suspends until every current collector receives
                // the error. With no collectors the error is dropped.
                mutableErrors.emit(error)
            } finally {
                // This runs after success, after an HttpError and on cancellation, so loading is
                // always cleared. Any other exception still propagates after this.
                mutableState.update { state ->
                    state.copy(loading = false)
                }
            }
        }
        // The job is registered so that tests wait until the fetch completes.
        jobIdlingResource.trackJob(job)
    }

    /**
     * State is updated first and the flag persisted after. Both always receive the same value.
     */
    fun setGlossaryFirstTime(glossaryFirstTime: Boolean) {
        mutableState.update {
            it.copy(glossaryFirstTime = glossaryFirstTime)
        }
        userSession.storage.setFlag(UserFlag.GLOSSARY_FIRST_TIME, glossaryFirstTime)
    }

    private suspend fun onOpenLinkClick() {
        // The resolved value must be a String, or the cast throws.
        val url = crmManager.resolveValue(ConfigKeys.saveDraftConfirmationText) as String
        mutableEvents.emit(OpenLinkEffect(url))
    }

    private suspend fun onUserState(userState: UserState) {
        mutableState.update {
            // Only BLOCKED marks the user blocked. Every other state clears the flag.
            it.copy(isBlocked = userState == UserState.BLOCKED)
        }
    }
}
