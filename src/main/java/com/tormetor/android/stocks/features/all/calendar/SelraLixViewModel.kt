/*
 * Turns the server's list of calendar days into weekly sections of ex-dividend and earnings events
 * for the screen. reload fetches the days through the holder's securityStatsApi, stores them in
 * weeksFlow and subscribes the asset mapper to every event's security. onAssetsLocalized rewrites
 * weeksFlow with each quote that arrives. state combines weeksFlow with the loading flag, so every
 * change to either rebuilds all week sections. Failed requests surface once through errorAlias,
 * and a placeholder for the current week stands in whenever no days are loaded.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.AssetMapper
import app.assets.DefaultAssetMapper
import app.selralix.SelraLixState
import app.money.format.LocalizedFormatter
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.calendar.SelraLixEventType
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixEarnings
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixEarningsDay
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixExDividends
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixExDividendsDay
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixWeek
import calendar.SelraLixItem
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate

internal class SelraLixViewModel(
	source: CalendarViewModelHolder,
	private val formatter: LocalizedFormatter,
	assetMapper: DefaultAssetMapper
) : ViewModel() {

	/**
	 * The constructor only accepts a CalendarViewModelHolder, so the cast back to it in reload
	 * always succeeds.
	 */
	private val source: CalendarViewModelContract = source
	/**
	 * Likewise always a DefaultAssetMapper, which the casts below rely on.
	 */
	internal val assetMapper: AssetMapper = assetMapper

	/**
	 * Captured once at construction, so the this-week, next-week and today flags do not change at
	 * midnight while this instance lives.
	 */
	private val today = LocalDate.now()

	// Placeholder shown for the current week while nothing has been loaded
	private val weeks = listOf(
		SelraLixWeek(
			id = today.withDayOfWeek(DateTimeConstants.MONDAY).hashCode().toString(),
			isThisWeek = true,
			dateRangeLabel = formatWeekRange(
				today.withDayOfWeek(DateTimeConstants.MONDAY)..today.withDayOfWeek(DateTimeConstants.SUNDAY)
			),
			weekLabel = weekLabel(
				today.withDayOfWeek(DateTimeConstants.MONDAY)..today.withDayOfWeek(DateTimeConstants.SUNDAY)
			),
			exDividendDays = listOf(),
			earningsDays = listOf(),
		)
	)

	private val _error = MutableLiveData<OnceValue<HttpError>>()
	/**
	 * The same LiveData object as _error; wrapping in OnceValue lets each error be handled once.
	 */
	val errorAlias = _error

	private val weeksFlow = MutableStateFlow<List<SelraLixItem>>(listOf())
	internal val loading = MutableStateFlow(false)

	/**
	 * Days are grouped by their Monday–Sunday range in first-appearance order, so weeks follow the
	 * server's day order; an empty result falls back to the placeholder weeks.
	 */
	val state = combine(weeksFlow, loading) { days, isLoading ->
		SelraLixState(
			isLoading = isLoading,
			data = days.groupBy { item ->
				val start = item.date.withDayOfWeek(DateTimeConstants.MONDAY)
				// withDayOfWeek stays inside the day's ISO week: Wednesday the 10th maps to Monday
				// the 8th..Sunday the 14th, and those equal ranges share one group.
				val end = item.date.withDayOfWeek(DateTimeConstants.SUNDAY)
				val interval = start..end
				interval
			}.map { (interval, items) ->
				val id = interval.start.hashCode().toString()
				// Only the week containing today is marked as this week.
				val isExpanded = today in interval
				val label = formatWeekRange(interval)
				val status = weekLabel(interval)

				// Both day lists contain every day of the group, so a day without events of one
				// type still appears with an empty list.
				SelraLixWeek(
					id = id,
					isThisWeek = isExpanded,
					dateRangeLabel = label,
					weekLabel = status,
					exDividendDays = items.map { item ->
						SelraLixExDividendsDay(
							id = item.date.hashCode().toString(),
							dateLabel = formatter.monthDay().print(item.date),
							isToday = item.date == today,
							exDividends = item.events.filter { event ->
								event.eventType == SelraLixEventType.ExDividend
							}.mapNotNull { event ->
								val dividends = event.eventData.dividendAmount ?: return@mapNotNull null
								// An ex-dividend event missing either its amount or its yield is
								// dropped.
								val dividendsYield = event.eventData.dividendYield ?: return@mapNotNull null
								// The yield is divided by 100 with half-up rounding to four
								// places, so 3.25 becomes 0.0325; a missing payout date shows as
								// "-".
								SelraLixExDividends(
									asset = (assetMapper as DefaultAssetMapper).toAssetItem(event.eventData.security),
									dividend = formatter.format(dividends),
									dividendYield = formatter.formatPercentage(
										dividendsYield.divide(
											BigDecimal(100),
											4,
											BigMoney.roundingHalfUp
										)
									),
									dividendPayoutDate = event.eventData.dividendPayoutDate
										?.let { formatter.compactDate().print(it) }
										?: "-",
								)
							}.toCollection(ArrayList())
						)
					},
					earningsDays = items.map { item ->
						SelraLixEarningsDay(
							id = item.date.hashCode().toString(),
							dateLabel = formatter.monthDay().print(item.date),
							isToday = item.date == today,
							earnings = item.events.filter { event ->
								event.eventType == SelraLixEventType.Earnings
							}.map { event ->
								SelraLixEarnings(
									asset = (assetMapper as DefaultAssetMapper).toAssetItem(event.eventData.security)
								)
							}.toCollection(ArrayList())
						)
					}
				)
			}.takeIf { list ->
				list.isNotEmpty()
			} ?: weeks
		)
	}.stateIn(
		viewModelScope,
		SharingStarted.WhileSubscribed(5000),
		SelraLixState(isLoading = false, data = weeks)
	)

	init {
		// Loading starts as soon as the view model is created.
		reload()
	}

	/** Loads the three months of events and subscribes to the quotes of their securities. */
	fun reload() {
		// Set before launching so state reports loading right away.
		loading.value = true
		viewModelScope.launch {
			try {
				val calendar = (source as CalendarViewModelHolder).securityStatsApi.getSelraLix()
				// The list of securities built below repeats a security once for each of its
				// events.
				weeksFlow.value = calendar.calendar
				assetMapper.subscribe(calendar.calendar.flatMap { day ->
					day.events
				}.map { event ->
					event.eventData.security
				})
			} catch (e: HttpError) {
				// Only HttpError is caught here; posting allows delivery from any thread.
				_error.postValue(OnceValue(e))
			} finally {
				// Runs on success and failure alike, so loading never stays true.
				loading.value = false
			}
		}
	}

	/** Applies a quote to the events of its security, so that their prices stay live. */
	fun onAssetsLocalized(quote: SecurityQuote) {
		// Every event goes through applyQuote, and assigning the new list triggers a full rebuild
		// of state.
		weeksFlow.value = weeksFlow.value.map { item ->
			item.copy(events = item.events.map { event ->
				event.copy(eventData = event.eventData.copy(
					security = (assetMapper as DefaultAssetMapper).applyQuote(event.eventData.security, quote)
				))
			})
		}
	}

	/**
	 * Prints the first and last day of the range with the weekday format as the two arguments of
	 * the range string.
	 */
	private fun formatWeekRange(interval: ClosedRange<LocalDate>) = BoxedString.WithArguments(
		R.string.calendar_week_range,
		*listOf(
			formatter.weekday().print(interval.start),
			formatter.weekday().print(interval.endInclusive)
		).toTypedArray()
	)

	/**
	 * This week is checked before next week; any other week is labelled with the week-of-year
	 * number of its Monday.
	 */
	private fun weekLabel(interval: ClosedRange<LocalDate>) = when {
		today in interval -> {
			BoxedString.Simple(R.string.calendar_this_week)
		}
		today.plusWeeks(1) in interval -> {
			BoxedString.Simple(R.string.calendar_next_week)
		}
		else -> {
			BoxedString.WithArguments(
				R.string.calendar_week_number,
				*listOf(interval.start.weekOfWeekyear).toTypedArray()
			)
		}
	}
}
