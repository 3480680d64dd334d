/*
 * Exposes SignedAgreementsConfigSerializer as the serializer that this companion hands out.
 */
package onboarding;

import kotlinx.serialization.KSerializer;

public final class SignedAgreementsCompanion {
    public final KSerializer serializer() {
        return SignedAgreementsConfigSerializer.INSTANCE;
    }

    public SignedAgreementsCompanion() {
    }
}
