package com.tormetor.android.stocks.common.utils.extension

import org.joda.time.DateTime
import org.joda.time.Days

/** Whole days from this moment to [other]; negative when [other] is earlier. */
fun DateTime.daysBetween(other: DateTime): Int = Days.daysBetween(this, other).days
