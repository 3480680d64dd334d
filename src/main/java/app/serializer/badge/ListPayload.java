/*
 * Serializable payload that carries a list of notification badges; its child serializer reads that
 * list as an ArrayList of NotificationBadge.
 */
package app.serializer.badge;

import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

import com.tormetor.android.stocks.common.domain.model.notification.NotificationBadge;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ListPayload {

    public static final SerializerCompanion Companion = new SerializerCompanion();

    public static final KSerializer[] childSerializers = {
            new kotlinx.serialization.internal.ArrayListSerializer(NotificationBadge.Companion.serializer())};

    public final List items;

    /** The items as the badge subscription reads them, under the serial name "badges". */
    @SuppressWarnings("unchecked")
    public List<NotificationBadge> getBadges() {
        return (List<NotificationBadge>) items;
    }

    /**
     * seen is the bit mask of fields present in the input, and bit 1 stands for items. Example:
     * seen 0 throws a MissingFieldException naming the NotificationBadgesSerializer descriptor,
     * while seen 1 stores the list.
     */
    public ListPayload(int seen, List items2) {
        // The items field is required.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, NotificationBadgesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.items = items2;
    }
}
