/*
 * Declares a locale-aware supplier of Joda-Time DateTimeFormatter objects, one for each date or
 * time shape, plus localeFormatter for a FullDateFormatter and setPattern to set a pattern string.
 */
package com.tormetor.android.stocks.common.utils.format.date;

import app.money.format.LocaleAware;

import org.joda.time.format.DateTimeFormatter;

public interface DateFormatter extends LocaleAware {
    DateTimeFormatter compactDate();

    DateTimeFormatter dayMonth();

    DateTimeFormatter dayName();

    DateTimeFormatter dayOfMonth();

    DateTimeFormatter fullDate();

    DateTimeFormatter hourMinute();

    FullDateFormatter localeFormatter();

    DateTimeFormatter longDate();

    DateTimeFormatter monthDay();

    DateTimeFormatter monthName();

    DateTimeFormatter monthYear();

    DateTimeFormatter relativeDate();

    void setPattern(String pattern);

    DateTimeFormatter shortDate();

    DateTimeFormatter time();

    DateTimeFormatter timeWithSeconds();

    DateTimeFormatter weekday();

    DateTimeFormatter yearOnly();

    /** Chart axis labels: times for a day, days for up to a month, months up to a year, else years. */
    default DateTimeFormatter intradayDateFormatter() {
        // Each range default just delegates to a single-shape formatter, so overriding that shape,
        // here time(), also changes this label unless the range method is overridden too.
        return time();
    }

    default DateTimeFormatter shortRangeDateFormatter() {
        // Short ranges reuse fullDate(), and medium ranges below reuse longDate().
        return fullDate();
    }

    default DateTimeFormatter mediumRangeDateFormatter() {
        return longDate();
    }

    default DateTimeFormatter longRangeDateFormatter() {
        return yearOnly();
    }
}
