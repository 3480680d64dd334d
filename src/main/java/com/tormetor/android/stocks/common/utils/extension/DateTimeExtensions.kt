package com.tormetor.android.stocks.common.utils.extension

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter

/** Calendar days from this date to [other]; negative once [other] has passed. */
fun DateTime.daysBetween(other: DateTime): Int = Days.daysBetween(toLocalDate(), other.toLocalDate()).days

/** "today" or "tomorrow" in the device's zone, else this date printed by [fallback]. */
fun DateTime.toRelativeDay(fallback: DateTimeFormatter): BoxedString {
    val today = LocalDate.now()
    return when (withZone(DateTimeZone.getDefault()).toLocalDate()) {
        today -> BoxedString.Simple(R.string.relative_day_today)
        today.plusDays(1) -> BoxedString.Simple(R.string.relative_day_tomorrow)
        else -> BoxedString.Plain(fallback.print(this))
    }
}
