/*
 * Each call returns the shared InboxContentSerializer singleton as this companion's serializer.
 */
package inbox;

import kotlinx.serialization.KSerializer;

public final class PriceCompanion {
    public final KSerializer serializer() {
        return InboxContentSerializer.INSTANCE;
    }
}
