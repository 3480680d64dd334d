/*
 * Gives access to the single serializer instance for EtfAssessmentEvent.
 */
package app.domain.event;

import kotlinx.serialization.KSerializer;

public final class EtfAssessmentEventCompanion {
    public final KSerializer serializer() {
        return EtfAssessmentEventSerializer.INSTANCE;
    }
}
