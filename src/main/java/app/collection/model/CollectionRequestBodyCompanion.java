/*
 * Exposes serializer(), which returns the shared CollectionRequestBodySerializer singleton as a
 * KSerializer.
 */
package app.collection.model;

import kotlinx.serialization.KSerializer;

public final class CollectionRequestBodyCompanion {
    public final KSerializer serializer() {
        return CollectionRequestBodySerializer.INSTANCE;
    }
}
