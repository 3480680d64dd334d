package com.tormetor.android.stocks.common.utils.extension

import org.joda.time.DateTime
import org.joda.time.Days

/** Calendar days from this date to [other]; negative once [other] has passed. */
fun DateTime.daysBetween(other: DateTime): Int = Days.daysBetween(toLocalDate(), other.toLocalDate()).days
