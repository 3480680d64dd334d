/*
 * Returns the shared InboxNotificationSerializer instance used for PayloadMessage.
 */
package app.socket.messages2;

import kotlinx.serialization.KSerializer;

public final class PayloadMessageCompanion {
   public final KSerializer serializer() {
      return InboxNotificationSerializer.INSTANCE;
   }
}
