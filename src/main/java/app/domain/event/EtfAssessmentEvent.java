/*
 * Serializable record of two yes/no answers about ETFs, with value equality and a readable
 * toString. The two-boolean constructor builds it directly. The constructor with a seen bitmask
 * receives the fields that were read and rejects input that lacks either field.
 */
package app.domain.event;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class EtfAssessmentEvent {
    public static final EtfAssessmentEventCompanion Companion = new EtfAssessmentEventCompanion();
    public final boolean investedBeforeInETF;
    public final boolean understandsWhatETF;

    public EtfAssessmentEvent(boolean investedBeforeInETF, boolean understandsWhatETF) {
        this.investedBeforeInETF = investedBeforeInETF;
        this.understandsWhatETF = understandsWhatETF;
    }

    /**
     * seen holds one bit per field read, and both low bits must be set. Example: seen = 1 gives 1
     * & 3 = 1, which is not 3, so it throws.
     */
    public EtfAssessmentEvent(int seen, boolean investedBeforeInETF, boolean understandsWhatETF) {
        // Both fields are required; fail when one was missing from the input.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, EtfAssessmentEventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.investedBeforeInETF = investedBeforeInETF;
        this.understandsWhatETF = understandsWhatETF;
    }

    public final String toString() {
        return "EtfAssessmentEvent(investedBeforeInETF=" + this.investedBeforeInETF + ", understandsWhatETF=" + this.understandsWhatETF + ')';
    }

    public final int hashCode() {
        // Hash consistent with equals: 31 times the first flag plus the second, so (true, false)
        // gives 31 and (false, true) gives 1.
        int i = this.investedBeforeInETF ? 1 : 0;
        int i2 = i * 31;
        int i3 = this.understandsWhatETF ? 1 : 0;
        return i2 + i3;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EtfAssessmentEvent)) {
            return false;
        }
        EtfAssessmentEvent etfAssessmentEvent = (EtfAssessmentEvent) other;
        return this.investedBeforeInETF == etfAssessmentEvent.investedBeforeInETF && this.understandsWhatETF == etfAssessmentEvent.understandsWhatETF;
    }
}
