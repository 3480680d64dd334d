/*
 * Builds ProofOfIdReminder messages from the default instance, in which every bool flag starts
 * false. The four setters are independent, can be called in any order, and each returns the
 * builder.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.tormetor.android.stocks.onboarding.datastore.models.ProofOfIdReminder;

/**
 * Builder of the {@link ProofOfIdReminder} message: one flag per reminder option.
 */
public final class ProofOfIdReminderBuilder
        extends GeneratedMessageLite.Builder<ProofOfIdReminder, ProofOfIdReminderBuilder> {

    public ProofOfIdReminderBuilder() {
        super(ProofOfIdReminder.getDefaultInstance());
    }

    public ProofOfIdReminderBuilder setOneMinute(boolean value) {
        // Copying before the write leaves any message already built from this builder with its old
        // flags.
        copyOnWrite();
        ProofOfIdReminder.setOneMinuteOf(instance, value);
        return this;
    }

    /**
     * Setting one flag leaves the other three as they were, so to keep a single option, the others
     * must be set to false explicitly.
     */
    public ProofOfIdReminderBuilder setTwoHours(boolean value) {
        copyOnWrite();
        ProofOfIdReminder.setTwoHoursOf(instance, value);
        return this;
    }

    public ProofOfIdReminderBuilder setTonight(boolean value) {
        copyOnWrite();
        ProofOfIdReminder.setTonightOf(instance, value);
        return this;
    }

    public ProofOfIdReminderBuilder setTomorrow(boolean value) {
        copyOnWrite();
        ProofOfIdReminder.setTomorrowOf(instance, value);
        return this;
    }
}
