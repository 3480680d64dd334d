/*
 * Builds CurrentUserProgress messages starting from the default instance. Each setter copies the
 * message before changing it and returns the builder, so calls can be chained.
 */
package builders;

import com.google.protobuf.GeneratedMessageLite;
import com.tormetor.android.stocks.onboarding.datastore.models.CurrentUserProgress;

/**
 * Builder of the {@link CurrentUserProgress} message: the section (by ordinal) and its percentage.
 */
public final class CurrentUserProgressBuilder
        extends GeneratedMessageLite.Builder<CurrentUserProgress, CurrentUserProgressBuilder> {

    public CurrentUserProgressBuilder() {
        super(CurrentUserProgress.getDefaultInstance());
    }

    public CurrentUserProgressBuilder setStep(int value) {
        // Copying before the write keeps any message already built from this builder unchanged.
        copyOnWrite();
        CurrentUserProgress.setStepOf(instance, value);
        return this;
    }

    /**
     * The percentage is passed on as given; this builder does no range check.
     */
    public CurrentUserProgressBuilder setProgress(int value) {
        copyOnWrite();
        CurrentUserProgress.setProgressOf(instance, value);
        return this;
    }
}
