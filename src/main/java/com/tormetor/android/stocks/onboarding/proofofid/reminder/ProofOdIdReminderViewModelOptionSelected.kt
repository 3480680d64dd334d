/*
 * Schedules a one-shot wake-up alarm for the chosen reminder option and then reports the choice on
 * the view model's event flow. The work runs in viewModelScope, and the launched job is handed to
 * jobIdlingResource.track.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption.ONE_MINUTE
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption.TOMORROW
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption.TONIGHT
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption.TWO_HOURS
import org.joda.time.DateTime
import kotlinx.coroutines.launch
import org.joda.time.MutableDateTime

fun ProofOdIdReminderViewModel.optionSelected(option: ProofOfIdReminderOption, context: Context) =
    jobIdlingResource.track(viewModelScope.launch {
        // Worked at 10:15: ONE_MINUTE fires at 10:16, TWO_HOURS at 12:15, TONIGHT at 19:00 today
        // and TOMORROW at 15:00 the next day.
        val whenHappen = when (option) {
            ONE_MINUTE -> DateTime.now().plusMinutes(1)
            TWO_HOURS -> DateTime.now().plusHours(2)
            TONIGHT -> MutableDateTime().apply {
                setDate(DateTime.now())
                setTime(19, 0, 0, 0)
            }
            TOMORROW -> MutableDateTime().apply {
                setDate(DateTime.now().plusDays(1))
                setTime(15, 0, 0, 0)
            }
        }

        val intent = Intent(context, ProofOfIdReminderReceiver::class.java).apply {
            putExtra("REMINDER_OPTION", option as Parcelable)
        }
        // Using option.ordinal as the request code gives each option its own PendingIntent, so
        // alarms for different options do not replace each other.
        val intentPending = PendingIntent.getBroadcast(context, option.ordinal, intent, PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // The alarm is set and the option registered only when the repository has no reminder for
        // it yet, so picking the same option again does not reschedule.
        val hasReminder = reminderRepository.hasReminder(option)
        if (hasReminder.not()) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, whenHappen.millis, intentPending)
            reminderRepository.registerOptionReminder(option)
        }

        // Emitted on every selection, repeats included.
        mutableEvents.emit(option)
    })
