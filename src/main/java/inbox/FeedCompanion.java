/*
 * Each call returns the shared InboxSerializer singleton as this companion's serializer.
 */
package inbox;

import kotlinx.serialization.KSerializer;

public final class FeedCompanion {
    public final KSerializer serializer() {
        return InboxSerializer.INSTANCE;
    }
}
