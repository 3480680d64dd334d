/*
 * Builds one fixed set of Joda formatters for a single locale and time zone, and hands each out
 * through a getter that returns a prebuilt field. Only initFormatters assigns the fields. The
 * constructor runs it with the default zone and the current locale, setPattern reruns it with a
 * new zone id, and setLocale reruns it with a new locale in the default zone. Each rebuild also
 * rereads the device 12/24-hour setting and the date-time pattern resource, so a change to either
 * shows only after the next rebuild.
 */
package com.tormetor.android.stocks.common.utils.format.date

import android.content.Context
import android.text.format.DateFormat
import com.tormetor.android.stocks.R
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder

class DateFormatterImpl(private val context: Context) : DateFormatter {
    /**
     * The default locale at construction until setLocale replaces it. setPattern passes only a
     * zone id, so it keeps this locale.
     */
    private var locale: Locale = Locale.getDefault()

    /**
     * Every lateinit formatter is assigned on each initFormatters run, and the init block runs it
     * before any getter can be called.
     */
    private lateinit var shortDateFormatter: DateTimeFormatter

    private lateinit var mediumDateFormatter: DateTimeFormatter

    private lateinit var dayFullMonthFormatter: DateTimeFormatter //8 November

    private lateinit var dayShortMonthFormatter: DateTimeFormatter //8 Nov

    private lateinit var fullMonthDateFormatter: DateTimeFormatter

    private lateinit var shortMonthFormatter: DateTimeFormatter //Nov

    private lateinit var shortTimeFormatter: DateTimeFormatter //10:11 pm

    private lateinit var hourOnlyTimeFormatter: DateTimeFormatter //22

    private lateinit var mediumDateTimeFormatter: DateTimeFormatter

    private lateinit var dayOfTheWeekDateTimeFormatter: DateTimeFormatter //Monday

    private lateinit var dayOfTheWeekDayFullMonthDateTimeFormatter: DateTimeFormatter //Monday 12 November

    private lateinit var todayDateTimeFormatter: DateTimeFormatter //22:11

    private lateinit var monthDateTimeFormatter: DateTimeFormatter

    private lateinit var fullDateTimeFormatter: DateTimeFormatter

    private lateinit var monthYearFormatter: DateTimeFormatter //May 2019
    
    private lateinit var yearDateFormatter: DateTimeFormatter //2019

    private lateinit var fullDateFormatter: FullDateFormatter

    init {
        initFormatters()
    }

    /**
     * The zone parameter defaults to the current default zone id on every call, so a call that
     * passes only a locale drops any zone chosen earlier.
     */
    private fun initFormatters(
            pattern: String = DateTimeZone.getDefault().id,
            locale: Locale = this.locale
    ) {
        // For an id Joda does not know, forID throws, and the fallback asks java.util.TimeZone,
        // which maps any unrecognized id to GMT instead of failing.
        val mTimeZone = try {
            DateTimeZone.forID(pattern)
        } catch (ex: IllegalArgumentException) {
            DateTimeZone.forTimeZone(TimeZone.getTimeZone(pattern))
        }

        // Style "S-" is the locale's short date with no time part.
        shortDateFormatter = DateTimeFormat
                .forStyle("S-")
                .withLocale(locale)
                .withZone(mTimeZone)

        mediumDateFormatter = DateTimeFormat
                .mediumDate()
                .withLocale(locale)
                .withZone(mTimeZone)

        dayShortMonthFormatter = DateTimeFormat
                .forPattern("d MMM")
                .withLocale(locale)
                .withZone(mTimeZone)

        dayFullMonthFormatter = DateTimeFormat
                .forPattern("d MMMM")
                .withLocale(locale)
                .withZone(mTimeZone)

        shortMonthFormatter = DateTimeFormat
                .forPattern("MMM")
                .withLocale(locale)
                .withZone(mTimeZone)

        // In Joda, Y is year of era, and four letters pad it to at least four digits, e.g. 2019.
        yearDateFormatter = DateTimeFormat
                .forPattern("YYYY")
                .withLocale(locale)
                .withZone(mTimeZone)

        // The locale's long date pattern is fetched as text and then compiled as a pattern.
        fullMonthDateFormatter = DateTimeFormat
                .forPattern(DateTimeFormat.patternForStyle("L-", locale))
                .withLocale(locale)
                .withZone(mTimeZone)

        // Chosen from the device setting at build time: "HH:mm" prints 22:11, while "hh:mm a"
        // prints 10:11 PM in English.
        shortTimeFormatter = DateTimeFormat
                .forPattern(
                        if (DateFormat.is24HourFormat(context))
                            "HH:mm"
                        else
                            "hh:mm a"
                )
                .withLocale(locale)
                .withZone(mTimeZone)

        // Pattern "d" prints the day of the month, e.g. 8.
        hourOnlyTimeFormatter = DateTimeFormat
                .forPattern("d")
                .withLocale(locale)
                .withZone(mTimeZone)

        // The locale's medium date pattern, a comma and the device-dependent time pattern are
        // joined into one string before compiling.
        mediumDateTimeFormatter = DateTimeFormat
                .forPattern(
                        DateTimeFormat.patternForStyle("M-", locale) + ", " +
                                if (DateFormat.is24HourFormat(context)) {
                                    "HH:mm"
                                } else {
                                    "hh:mm a"
                                }
                )
                .withLocale(locale)
                .withZone(mTimeZone)

        dayOfTheWeekDateTimeFormatter = DateTimeFormat
                .forPattern("EEEE")
                .withLocale(locale)
                .withZone(mTimeZone)

        dayOfTheWeekDayFullMonthDateTimeFormatter = DateTimeFormat
                .forPattern("EEEE d MMMM")
                .withLocale(locale)
                .withZone(mTimeZone)

        // "H:mm" is always 24-hour with no leading zero, e.g. 9:05, whatever the device setting.
        todayDateTimeFormatter = DateTimeFormat
                .forPattern("H:mm")
                .withLocale(locale)
                .withZone(mTimeZone)

        // The pattern text comes from a string resource, so it follows the Context's resource
        // configuration rather than the locale field.
        monthDateTimeFormatter = DateTimeFormat
                .forPattern(context.getString(R.string.long_date_time_pattern))
                .withLocale(locale)
                .withZone(mTimeZone)

        // Style "SM" is a short date followed by a medium time.
        fullDateTimeFormatter = DateTimeFormat
                .forStyle("SM")
                .withLocale(locale)
                .withZone(mTimeZone)

        // Prints the month as text in the locale, a space, then the year padded to four digits,
        // e.g. May 2019.
        monthYearFormatter = DateTimeFormatterBuilder()
                .run {
                    appendText(DateTimeFieldType.monthOfYear())
                    appendLiteral(' ')
                    appendDecimal(DateTimeFieldType.year(), 4, 4)
                    toFormatter()
                }
                .withLocale(locale)
                .withZone(mTimeZone)

        // Its formatter and pattern fields stay unset until a caller runs setupPattern on it,
        // because this class only constructs it.
        fullDateFormatter = FullDateFormatter(locale, mTimeZone)
    }

    /**
     * Go by the field behind each getter. Here it is the "MMM" month abbreviation, e.g. Nov.
     */
    override fun longDate(): DateTimeFormatter {
        return shortMonthFormatter
    }

    override fun shortDate(): DateTimeFormatter {
        return fullMonthDateFormatter
    }

    override fun fullDate(): DateTimeFormatter {
        return dayShortMonthFormatter
    }

    override fun monthYear(): DateTimeFormatter {
        return monthYearFormatter
    }

    override fun monthDay(): DateTimeFormatter {
        return dayOfTheWeekDayFullMonthDateTimeFormatter
    }

    override fun weekday(): DateTimeFormatter {
        return dayFullMonthFormatter
    }

    override fun time(): DateTimeFormatter {
        return shortTimeFormatter
    }

    override fun timeWithSeconds(): DateTimeFormatter {
        return fullDateTimeFormatter
    }

    override fun hourMinute(): DateTimeFormatter {
        return todayDateTimeFormatter
    }

    override fun monthName(): DateTimeFormatter {
        return monthDateTimeFormatter
    }

    override fun dayMonth(): DateTimeFormatter {
        return shortDateFormatter
    }

    /**
     * The argument is a time zone id. All formatters are rebuilt with it, keeping the locale last
     * set.
     */
    override fun setPattern(s: String) {
        // Only the zone is passed, so the locale defaults to this.locale, the value from the last
        // setLocale.
        initFormatters(s)
    }

    /** Rebuilds every formatter for [locale] in the default zone. */
    override fun setLocale(locale: Locale) {
        // The field is stored first so that later setPattern calls, which rely on the default,
        // also rebuild with this locale.
        this.locale = locale
        initFormatters(locale = locale)
    }

    override fun yearOnly(): DateTimeFormatter {
        return yearDateFormatter
    }

    override fun dayOfMonth(): DateTimeFormatter {
        return hourOnlyTimeFormatter
    }

    override fun dayName(): DateTimeFormatter {
        return dayOfTheWeekDateTimeFormatter
    }

    override fun localeFormatter(): FullDateFormatter {
        return fullDateFormatter
    }

    override fun compactDate(): DateTimeFormatter {
        return mediumDateFormatter
    }

    override fun relativeDate(): DateTimeFormatter {
        return mediumDateTimeFormatter
    }
}
