package repository

import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption

/**
 * The "finish the ID scan later" reminders the user has set, one flag per option.
 */
interface ProofOfIdReminderRepository {
    suspend fun hasReminder(option: ProofOfIdReminderOption): Boolean

    suspend fun registerOptionReminder(option: ProofOfIdReminderOption)

    suspend fun unregisterOptionReminder(option: ProofOfIdReminderOption)

    suspend fun clearAllReminders()
}
