/*
 * Exposes SignedAgreementsDetailsSerializer as the serializer that this companion hands out.
 */
package onboarding;

import kotlinx.serialization.KSerializer;

public final class ConsentCompanion {
    public final KSerializer serializer() {
        return SignedAgreementsDetailsSerializer.INSTANCE;
    }

    public ConsentCompanion() {
    }
}
