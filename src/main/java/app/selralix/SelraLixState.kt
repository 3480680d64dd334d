package app.selralix

import com.tormetor.android.stocks.features.all.calendar.model.SelraLixWeek

/**
 * The financial calendar: its weeks, and whether they are still loading.
 */
data class SelraLixState(val isLoading: Boolean, val data: List<SelraLixWeek>)
