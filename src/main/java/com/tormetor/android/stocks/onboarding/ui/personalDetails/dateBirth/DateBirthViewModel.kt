/*
 * Holds the date-of-birth input and checks it against the locale's date pattern and an 18-year
 * minimum age. The raw typed characters sit in dateText; validateDate reads them, publishes a
 * masked display string, then sets validity and an error resource through LiveData for the screen
 * to observe. Those LiveData values change only inside validateDate.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.events.OnboardingBirthDate
import app.money.format.LocalizedFormatter
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import org.joda.time.DateTime
import org.joda.time.Years
import progress.state.CurrentUserProgressViewState

class DateBirthViewModel constructor(
    numberFormats: LocalizedFormatter,
    analyticsManager: AnalyticsManager
) :
    ViewModel() {

    /**
     * Unmasked typed input; its length decides how much mask is appended and when parsing starts.
     */
    var dateText = ""

    private val mutableText = MutableLiveData<String>()
    val text: LiveData<String> = mutableText

    private val mutableIsValid = MutableLiveData<Boolean>()
    val isValid: LiveData<Boolean> = mutableIsValid

    private val mutableErrorRes = MutableLiveData<Int?>()
    val errorRes: LiveData<Int?> = mutableErrorRes

    val progressEvent = CurrentUserProgressViewState(
        ProgressStep.PERSONAL_DETAILS,
        55,
    )

    /**
     * The cast throws ClassCastException at construction when the formatter is not a
     * MoneyFormatter.
     */
    val dateFormat =
        (numberFormats as MoneyFormatter).localeFormatter()

    init {
        // Registers the birth-date screen with analytics once per view model instance.
        analyticsManager.setScreenListener(
            OnboardingBirthDate()
        )
    }

    /**
     * Example with pattern "dd/MM/yyyy" and dateText "12/0": the display becomes "12/0M/YYYY" and
     * validity is false.
     */
    fun validateDate() {
        val pos = dateText.length
        var returnValue = dateText
        val unmaskedTextDateFormat =
            dateFormat.datePattern.uppercase(dateFormat.locale)
        // The rest of the upper-cased pattern is shown as a mask after the typed part
        if (unmaskedTextDateFormat.length > pos) {
            returnValue += unmaskedTextDateFormat.slice(pos until unmaskedTextDateFormat.length)
        }
        mutableText.value = returnValue
        // Parsing starts only when the input is exactly as long as the pattern; any other length
        // is invalid and leaves errorRes unchanged.
        val valid = if (dateText.length == dateFormat.datePattern.length) {
            val dateTime = try {
                // Input the pattern rejects throws IllegalArgumentException, which is turned into
                // null.
                dateFormat.formatter.parseDateTime(dateText)
            } catch (e: IllegalArgumentException) {
                null
            }
            // An unparsable date becomes "now" here, so it never counts as adult
            val userIsAdult = Years
                .yearsBetween(DateTime(dateTime), DateTime.now())
                .getYears() >= 18
            // An unparsable date gets the date_of_birth_error message; a parsed date under 18
            // years ago gets the invalid_date message. A birth date exactly 18 years back counts
            // as adult.
            if (!userIsAdult || dateTime == null) {
                mutableErrorRes.value = if (dateTime == null) R.string.onboarding_personal_information_date_of_birth_error
                else R.string.onboarding_personal_information_date_of_birth_invalid_date
                false
            } else {
                mutableErrorRes.value = null
                true
            }
        } else false
        mutableIsValid.value = valid
    }
}
