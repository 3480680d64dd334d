/*
 * Collects a date of birth through a virtual keypad, checks that it makes the user at least 18
 * years old, and forwards the updated personal details to the place-of-birth screen.
 * setupDateFormats first derives a display pattern, a separator and a Joda formatter from the
 * locale's short date style. The keypad callbacks edit viewBinder.date and call updateDate to
 * redraw the text with a hint. The binder's date-change callback runs parseDate, which sets the
 * error and next-button state. The lateinit pattern fields must be set before any of these run,
 * which is why onCreate calls setupDateFormats early.
 */
package com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.datebirth

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import extensions.getStringListOrLog
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import theming.getColor
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.onboarding.OnboardingStep
import com.tormetor.android.stocks.app.onboarding.kyc.personaldetails.placeofbirth.PlaceOfBirthActivity
import com.tormetor.android.stocks.domain.model.onboarding.StocksPersonalDetails
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable as StepProgress
import annotations.OnboardingScreen
import databinding.ActivityOnboardingDateBirthBinding
import app.money.format.MoneyFormatter as NumberFormats
import binding.DateBirthViewBinder
import keypad.KeypadViewBinder
import org.joda.time.DateTime
import org.joda.time.Years
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager

@OnboardingScreen
class DateBirthActivity : StocksActivity() {

    companion object {

        /**
         * @param stocksPersonalDetails The onboarding personal details captured up to this point.
         * @param nationalities the list of nationalities forwarded to the next screens.
         * @param countriesOfBirth the list of countries of birth forwarded to the next screens.
         */
        fun newIntent(
            context: Context,
            stocksPersonalDetails: StocksPersonalDetails,
            nationalities: List<String>,
            countriesOfBirth: List<String>
        ): Intent =
            Intent(context, DateBirthActivity::class.java).apply {
                // The lists are copied into ArrayList so a concrete serializable list is stored,
                // which the lazy getStringListOrLog reads back.
                putExtra(EXTRA_PERSONAL_DETAILS, stocksPersonalDetails)
                putExtra(EXTRA_NATIONALITIES, ArrayList(nationalities))
                putExtra(EXTRA_COUNTRIES_BIRTH, ArrayList(countriesOfBirth))
            }

        const val EXTRA_PERSONAL_DETAILS = "EXTRA_PERSONAL_DETAILS"
        const val EXTRA_NATIONALITIES = "EXTRA_NATIONALITIES"
        const val EXTRA_COUNTRIES_BIRTH = "EXTRA_COUNTRIES_BIRTH"

        /**
         * Compared with the whole years between the parsed date and now, so a user one day short
         * of their 18th birthday counts as 17.
         */
        private const val REQUIRED_AGE = 18
    }

    /**
     * Built from the literal dd/MM/yyyy form of the pattern rather than the localized symbols, so
     * parsing is independent of the translated placeholder letters.
     */
    private lateinit var formatter: DateTimeFormatter

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val onboardingFlow = OnboardingStep.KYC

    /**
     * Read lazily on first access, so the intent must carry this extra by the time onCreate
     * prefills the date.
     */
    private val stocksPersonalDetails: StocksPersonalDetails by lazy { intent.getSerializableExtra(EXTRA_PERSONAL_DETAILS) as StocksPersonalDetails }
    private val nationalities by lazy { intent.getStringListOrLog(EXTRA_NATIONALITIES) }
    private val countriesOfBirth by lazy { intent.getStringListOrLog(EXTRA_COUNTRIES_BIRTH) }

    private lateinit var viewBinding: ActivityOnboardingDateBirthBinding
    private lateinit var viewBinder: DateBirthViewBinder
    private lateinit var keypadViewBinder: KeypadViewBinder

    @Inject
    lateinit var numberFormats: NumberFormats

    /**
     * Set by setupDateFormats and read by every keypad callback and updateDate, so none of them
     * may run before it.
     */
    private lateinit var dateSeparator: String
    private lateinit var datePattern: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.from_right_in, R.anim.from_left_out)
        // Created before viewBinder because it is handed to the binder inside the apply block
        // below.
        keypadViewBinder = KeypadViewBinder(::onDigitInput, ::onDeleteClick)
        setupDateFormats()
        viewBinder = DateBirthViewBinder(::onNextClick, ::onDateChange)
            .apply {
                stepProgress = StepProgress().apply { activeSteps = onboardingFlow.ordinal }
                keypadViewBinder = this@DateBirthActivity.keypadViewBinder
                // A previously captured date is prefilled so returning to this screen shows it and
                // parseDate can validate it.
                stocksPersonalDetails.dateOfBirth?.let {
                    date = numberFormats.shortDateFormatter.format(it.time)
                }
            }
        viewBinding = setDataBindingContentView(R.layout.activity_onboarding_date_birth) {
            binder = viewBinder
        }
        setSystemBarsStyle(viewBinding.root)
        // Runs once after binding so a prefilled date immediately sets showNext and showError.
        parseDate()
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupDateInput()
        analyticsManager.sendEvent(AnalyticsEvents.LAEnteredYourDateOfBirth())
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_in, R.anim.from_right_out)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDateInput() {
        updateDate()
        // Interacting with the EditText is not supported and input must only be performed via the virtual keypad
        // Intercept any touches on the EditText and mark them as handled
        viewBinding.dateInput.setOnTouchListener { _, _ -> true }
    }

    /**
     * Nothing is flagged until the text has the full pattern length; then an unparseable date or
     * an age under 18 shows an error and hides next. A parsed but underage date gets the
     * invalid-date text, while an unparseable one gets the generic error text.
     */
    private fun setupErrorState(datePatternValid: Boolean, age: Int, date: DateTime?) {
        viewBinder.showError = datePatternValid && (age < REQUIRED_AGE || date == null)
        viewBinder.showNext = datePatternValid && !viewBinder.showError
        viewBinder.errorText =
            if (date != null) {
                R.string.onboarding_personal_information_date_of_birth_invalid_date
            } else {
                R.string.onboarding_personal_information_date_of_birth_error
            }
    }

    /**
     * Redraws the field as typed text followed by the untyped tail of the pattern. For example,
     * with a 10 character pattern and 4 typed characters, the last 6 are pattern letters coloured
     * with the hint colour.
     */
    private fun updateDate() {
        val dateText = viewBinder.date ?: ""
        val dateTextLength = dateText.length
        val localizedPattern = datePattern.uppercase(numberFormats.shortDateFormatter.locale)
        // The not yet entered part of the pattern is shown as a hint after the typed text
        val withPlaceholder = if (localizedPattern.length > dateTextLength) {
            dateText + localizedPattern.substring(dateTextLength until localizedPattern.length)
        } else {
            dateText
        }
        val color = theme.getColor(R.attr.textColorHint)
        val spannable = SpannableString(withPlaceholder).apply {
            setSpan(ForegroundColorSpan(color), dateTextLength, localizedPattern.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        viewBinding.dateInput.let {
            it.requestFocus()
            viewBinding.focusHolder.requestFocus()
            it.setText(spannable)
            // The cursor sits after the typed part, before the hint text.
            it.setSelection(dateTextLength)
        }
    }

    /**
     * For a short pattern such as M/d/yy, the separator is "/". The distinct letters M, d, y keep
     * their order and each expands to its field in ddMMyyyy, giving MM/dd/yyyy.
     */
    private fun setupDateFormats() {
        val locale = numberFormats.shortDateFormatter.locale
        val systemDatePattern =
            SimpleDateFormat(DateTimeFormat.patternForStyle("S-", locale), locale).toPattern()
        dateSeparator = systemDatePattern.first { !it.isLetter() }.toString()
        // Keeps the locale's field order but always uses two digit days and months and four digit years
        val datePatternWithLiteralDefaultOrder =
            systemDatePattern.filter { it.isLetter() }.toSet().joinToString(dateSeparator) { s ->
                "ddMMyyyy".filter { it == s }
            }
        // The displayed pattern swaps each letter for a translated symbol, while the formatter
        // keeps the literal letters.
        datePattern = replaceChars(datePatternWithLiteralDefaultOrder)
        formatter = DateTimeFormat.forPattern(datePatternWithLiteralDefaultOrder).withLocale(locale)
    }

    private fun replaceChars(datePattern: String): String =
        datePattern
            .replace("d", getString(R.string.short_date_pattern_symbol_d), true)
            .replace("M", getString(R.string.short_date_pattern_symbol_m), true)
            .replace("y", getString(R.string.short_date_pattern_symbol_y), true)

    /**
     * True only when the pattern ends in a separator and the typed text is one character short of
     * the full length, so a trailing separator is appended automatically. For a pattern like
     * dd/MM/yyyy it is never true.
     */
    private fun hasReachedAfterDateLengthSeparator(length: Int) =
        datePattern.last().toString() == dateSeparator &&
            length == datePattern.lastIndex

    /**
     * Separators are inserted automatically. With dd/MM/yyyy and text "12", position 2 of the
     * pattern is the separator, so typing 3 gives "12/3".
     */
    private fun onDigitInput(digit: String) {
        val currentDateText = viewBinder.date ?: ""
        // Extra digits beyond the pattern length are dropped, which keeps the hint span in
        // updateDate within bounds.
        if (currentDateText.length >= datePattern.length) return // ignore
        if (currentDateText.length < datePattern.length) {
            val isNextAcharacterSeparator = datePattern[currentDateText.length].toString() == dateSeparator
            if (isNextAcharacterSeparator) {
                viewBinder.date = "$currentDateText$dateSeparator$digit"
                updateDate()
                return
            }
        }
        var newDateText = "$currentDateText$digit"
        if (hasReachedAfterDateLengthSeparator(newDateText.length)) {
            newDateText += dateSeparator
        }
        viewBinder.date = newDateText
        updateDate()
    }

    private fun onDateChange() {
        parseDate()
    }

    /**
     * A trailing separator is removed together with the digit before it, so "12/" becomes "1". A
     * null date gives a drop count of 1 and stays null.
     */
    private fun onDeleteClick() {
        val currentDateText = viewBinder.date
        val lastCharacter = currentDateText?.lastOrNull().toString()
        val dropCount = if (lastCharacter == dateSeparator) 2 else 1
        viewBinder.date = currentDateText?.dropLast(dropCount)
        updateDate()
    }

    /**
     * Also called from startNextActivity, so its return value is the date forwarded onward. When
     * parsing fails, Joda builds DateTime(null) as the current time, giving 0 years. The error is
     * still driven by the null date.
     */
    private fun parseDate(): DateTime? {
        val dateText = viewBinder.date ?: ""
        val datePatternValid = dateText.length == datePattern.length
        val date = formatDateTime(datePatternValid, dateText)
        val localDate = DateTime(date)
        val now = DateTime()
        val years = Years.yearsBetween(localDate, now).years
        setupErrorState(datePatternValid, years, date)
        return date
    }

    /**
     * Returns null for incomplete text and for text that fits the length but not a real date, such
     * as month 13, for which Joda throws IllegalArgumentException.
     */
    private fun formatDateTime(datePatternValid: Boolean, localDate: String) =
        try {
            if (datePatternValid) formatter.parseDateTime(localDate) else null
        } catch (e: IllegalArgumentException) {
            null
        }

    private fun onNextClick() {
        startNextActivity()
    }

    /**
     * Reparses the current text rather than caching a value, so the forwarded date always matches
     * what is on screen. An unparseable text yields a null dateOfBirth in the copy.
     */
    private fun startNextActivity() {
        startActivity(
            PlaceOfBirthActivity.newIntent(
                this,
                stocksPersonalDetails.copy(
                    dateOfBirth = parseDate()?.let { Date(it.millis) }
                ),
                nationalities,
                countriesOfBirth
            )
        )
    }
}
