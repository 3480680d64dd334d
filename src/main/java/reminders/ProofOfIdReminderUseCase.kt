package reminders

import com.tormetor.android.stocks.onboarding.datastore.ProofOfIdReminderDatastoreHandler
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption

/**
 * Decides, when a reminder alarm goes off, whether its notification is still due.
 */
interface ProofOfIdReminderUseCase {
    /** True while the reminder of [option] is still set: onboarding has not moved past the ID scan. */
    suspend fun scheduleReminder(option: ProofOfIdReminderOption): Boolean

    suspend fun unregisterOptionReminder(option: ProofOfIdReminderOption)
}

class ProofOfIdReminderUseCaseImpl(val datastoreHandler: ProofOfIdReminderDatastoreHandler) : ProofOfIdReminderUseCase {

    override suspend fun scheduleReminder(option: ProofOfIdReminderOption): Boolean = datastoreHandler.hasReminder(option)

    override suspend fun unregisterOptionReminder(option: ProofOfIdReminderOption) =
        datastoreHandler.unregisterOptionReminder(option)
}
