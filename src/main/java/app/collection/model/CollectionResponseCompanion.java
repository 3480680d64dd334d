/*
 * Exposes serializer(), which returns the shared CollectionResponseSerializer singleton as a
 * KSerializer.
 */
package app.collection.model;

import kotlinx.serialization.KSerializer;

public final class CollectionResponseCompanion {
    public final KSerializer serializer() {
        return CollectionResponseSerializer.INSTANCE;
    }
}
