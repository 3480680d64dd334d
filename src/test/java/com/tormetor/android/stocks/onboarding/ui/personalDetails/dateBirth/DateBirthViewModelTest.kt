/*
 * Checks DateBirthViewModel's date validation using real formatters built on the Robolectric
 * application context, plus an analytics manager that only records screen events. The local
 * enter() sets the text, runs validateDate and returns the pair (isValid, errorRes), so each case
 * checks both the verdict and the message chosen. Dates are counted back from now and printed with
 * the locale formatter, so the cases hold on any run date.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.analytics.events.AnalyticsEvent
import app.analytics.events.ScreenEvent
import app.analytics.events.ValueEvent
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.utils.format.date.DateFormatterImpl
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormat
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The personal details' date-of-birth rule: a complete, valid date at least 18 years ago, in the locale's pattern. */
@RunWith(RobolectricTestRunner::class)
class DateBirthViewModelTest {

    @Test
    fun `date of birth must be a real date at least 18 years ago`() {
        val context = RuntimeEnvironment.getApplication() as Context
        // Built from concrete formatters, as the view model expects them; the test itself uses
        // only localeFormatter() to print dates in the view model's pattern.
        val formats = MoneyFormatter(
            com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormat(), com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormat(), com.tormetor.android.stocks.common.utils.format.ordinal.OrdinalFormat(),
            DecimalFormat(), com.tormetor.android.stocks.common.utils.format.percentage.DecimalPercentageFormat(), DateFormatterImpl(context),
        )
        val screens = mutableListOf<AnalyticsEvent>()
        // The recorded list lets the test count the screen events that the view model reports.
        val model = DateBirthViewModel(formats, Analytics(screens))
        // The screen sets the locale's pattern up with its context before any input.
        model.dateFormat.setupPattern(context)
        val dates = formats.localeFormatter()
        fun enter(text: String): Pair<Boolean?, Int?> {
            model.dateText = text
            model.validateDate()
            return model.isValid.value to model.errorRes.value
        }

        // A single screen event is recorded before any input is entered.
        assertEquals(1, screens.size)
        // A thirty-year-old date with its last character dropped is incomplete: it is not valid,
        // yet no error is set.
        assertEquals(false to null, enter(dates.formatter.print(DateTime.now().minusYears(30)).dropLast(1)))
        // Eighteen years and one day back is valid and sets no error.
        assertEquals(true to null, enter(dates.formatter.print(DateTime.now().minusYears(18).minusDays(1))))
        assertEquals(false to R.string.onboarding_personal_information_date_of_birth_invalid_date,
            enter(dates.formatter.print(DateTime.now().minusYears(17))))
        assertEquals(false to R.string.onboarding_personal_information_date_of_birth_error,
            enter(dates.datePattern.replace(Regex("[A-Za-z]"), "9")))
    }

    /** Keeps the screens the view model reports; the analytics backend is not part of this rule. */
    private class Analytics(val screens: MutableList<AnalyticsEvent>) : AnalyticsManager {
        override suspend fun initialize() = Unit
        override fun isTrackingEnabled() = false
        override fun setEventListener(screenEvent: ScreenEvent) = Unit
        /**
         * The only member that keeps anything; every other member does nothing or reports tracking
         * as off.
         */
        override fun setScreenListener(analyticsEvent: AnalyticsEvent) { screens += analyticsEvent }
        override fun setTrackingEnabled(z: Boolean) = Unit
        override fun setUserPropertyListener(valueEvent: ValueEvent) = Unit
        override fun trackDeepLink(deepLink: DeepLink) = Unit
    }
}
