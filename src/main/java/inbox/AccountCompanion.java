/*
 * Each call returns the shared AndroidTokenSerializer singleton as this companion's serializer.
 */
package inbox;

import kotlinx.serialization.KSerializer;

public final class AccountCompanion {
    public final KSerializer serializer() {
        return AndroidTokenSerializer.INSTANCE;
    }
}
