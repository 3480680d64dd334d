package com.tormetor.android.stocks.onboarding.datastore;

import android.content.Context;

import builders.ProofOfIdReminderBuilder;

import com.tormetor.android.stocks.onboarding.datastore.models.ProofOfIdReminder;
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import serializers.DatastoreSerializers;

/**
 * Keeps which proof-of-ID reminder options are on, in the file proof_of_id_reminder.pb. Each
 * public method is a suspending call that writes through updateData.
 */
public final class ProofOfIdReminderDatastoreHandlerImpl implements ProofOfIdReminderDatastoreHandler {

    public static final ProofOfIdReminderDatastoreCompanion Companion = new ProofOfIdReminderDatastoreCompanion();
    /**
     * Static, so every handler instance works on the same file and serializer.
     */
    public static final androidx.datastore.b_2 dataStoreDelegate =
            androidx.datastore.a.a("proof_of_id_reminder.pb", DatastoreSerializers.PROOF_OF_ID_REMINDER_SERIALIZER);
    public final Context context;

    public ProofOfIdReminderDatastoreHandlerImpl(Context context) {
        this.context = context;
    }

    public final Object clearAllReminders(Continuation continuation) {
        Object result = ProofOfIdReminderDatastoreCompanion.getDataStore(Companion, context)
                .updateData(new ProofOfIdReminderDatastoreHandlerImpl$clearAllReminders$2(null), continuation);
        // COROUTINE_SUSPENDED must go back to the caller unchanged so the coroutine resumes later;
        // any other result means the write finished, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object registerOptionReminder(ProofOfIdReminderOption optionReminder, Continuation continuation) {
        Object result = ProofOfIdReminderDatastoreCompanion.getDataStore(Companion, context)
                .updateData(new ProofOfIdReminderDatastoreHandlerImpl$registerOptionReminder$2(this, optionReminder, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object unregisterOptionReminder(ProofOfIdReminderOption optionReminder, Continuation continuation) {
        Object result = ProofOfIdReminderDatastoreCompanion.getDataStore(Companion, context)
                .updateData(new ProofOfIdReminderDatastoreHandlerImpl$unregisterOptionReminder$2(this, optionReminder, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Writes the flag belonging to the given option into the builder's message.
    public static final void setReminderOption(ProofOfIdReminderDatastoreHandlerImpl handler, ProofOfIdReminderBuilder builder,
            ProofOfIdReminderOption option, boolean enabled) {
        // A null option throws NullPointerException here, before any case runs.
        switch(option) {
            case ONE_MINUTE:
                // copyOnWrite comes first in every case so the builder writes to its own copy, not
                // to the message it was built from.
                builder.copyOnWrite();
                ProofOfIdReminder.setOneMinuteOf(((ProofOfIdReminder)builder.instance), enabled);
                break;
            case TWO_HOURS:
                builder.copyOnWrite();
                ProofOfIdReminder.setTwoHoursOf(((ProofOfIdReminder)builder.instance), enabled);
                break;
            case TONIGHT:
                builder.copyOnWrite();
                ProofOfIdReminder.setTonightOf(((ProofOfIdReminder)builder.instance), enabled);
                break;
            case TOMORROW:
                builder.copyOnWrite();
                ProofOfIdReminder.setTomorrowOf(((ProofOfIdReminder)builder.instance), enabled);
                break;
            // Reached only by an option constant outside the four handled above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
