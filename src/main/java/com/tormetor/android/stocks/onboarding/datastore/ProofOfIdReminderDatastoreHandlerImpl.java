/*
 * Keeps which proof-of-ID reminder options are switched on, as a four-flag message in the store
 * the companion returns for the context. Each of the three writes passes a transform to updateData
 * and returns either the suspension marker or Unit. hasReminder narrows the message stream to one
 * option's flag and takes its first value, while setReminderOption maps an option onto the
 * matching builder setter.
 */
package com.tormetor.android.stocks.onboarding.datastore;

import android.content.Context;

import builders.ProofOfIdReminderBuilder;

import com.tormetor.android.stocks.onboarding.datastore.models.ProofOfIdReminder;
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;


public final class ProofOfIdReminderDatastoreHandlerImpl implements ProofOfIdReminderDatastoreHandler {

    public static final ProofOfIdReminderDatastoreCompanion Companion = new ProofOfIdReminderDatastoreCompanion();
    /**
     * Passed to the companion's getDataStore on every call, so each method here reaches the store
     * tied to this context.
     */
    public final Context context;

    public ProofOfIdReminderDatastoreHandlerImpl(Context context) {
        this.context = context;
    }

    @Override
    public final Object clearAllReminders(Continuation continuation) {
        // The lambda gets the stored message and returns its replacement, built by the clearing
        // transform.
        Object result = ProofOfIdReminderDatastoreCompanion.getDataStore(Companion, context)
                .updateData((reminder, cont) -> ClearAllRemindersTransformKt.clearAllRemindersTransform(reminder), continuation);
        // COROUTINE_SUSPENDED means the write will finish later and must go back to the caller as
        // is; any other result means the write is done, and Unit is returned in place of the
        // stored message.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object registerOptionReminder(ProofOfIdReminderOption optionReminder, Continuation continuation) {
        Object result = ProofOfIdReminderDatastoreCompanion.getDataStore(Companion, context)
                .updateData((reminder, cont) -> RegisterOptionReminderTransformKt.registerOptionReminderTransform(this, optionReminder, reminder), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object unregisterOptionReminder(ProofOfIdReminderOption optionReminder, Continuation continuation) {
        Object result = ProofOfIdReminderDatastoreCompanion.getDataStore(Companion, context)
                .updateData((reminder, cont) -> UnregisterOptionReminderTransformKt.unregisterOptionReminderTransform(this, optionReminder, reminder), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Writes the flag belonging to the given option into the builder's message.
    /** Whether the reminder of the option is set, read once from the store. */
    @Override
    public final Object hasReminder(ProofOfIdReminderOption option, Continuation continuation) {
        Flow<ProofOfIdReminder> data = ProofOfIdReminderDatastoreCompanion.getDataStore(Companion, context).getData();
        Flow<Boolean> flag = (collector, cont) -> data.collect(new ProofOfIdReminderCollector(collector, option), cont);
        // first suspends until one flag is emitted, then stops collecting, so the answer is a
        // single reading rather than a live stream.
        return FlowKt.first(flag, continuation);
    }

    public static final void setReminderOption(ProofOfIdReminderDatastoreHandlerImpl handler, ProofOfIdReminderBuilder builder,
            ProofOfIdReminderOption option, boolean enabled) {
        // Sets only this option's flag and leaves the other three as the builder holds them, e.g.
        // TONIGHT with true calls setTonight(true); an option with no case here reaches default
        // and throws.
        switch(option) {
            case ONE_MINUTE:
                builder.setOneMinute(enabled);
                break;
            case TWO_HOURS:
                builder.setTwoHours(enabled);
                break;
            case TONIGHT:
                builder.setTonight(enabled);
                break;
            case TOMORROW:
                builder.setTomorrow(enabled);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
