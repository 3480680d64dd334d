/*
 * Socket event whose payload is an Inbox, with InboxNotificationSerializer provided through the
 * Companion. The constructor takes a seen1 bitmask of decoded fields and checks that bit 2, the
 * payload, is set before passing the mask and the event name on to SocketEvent.
 */
package app.socket.messages2;

import app.inbox.model.Inbox;

import com.tormetor.android.stocks.common.domain.socket.SocketEvent;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class PayloadMessage extends SocketEvent<Inbox> {
   public final Inbox payload;
   public static final PayloadMessageCompanion Companion = new PayloadMessageCompanion();

   public PayloadMessage(int seen1, String event, Inbox payload) {
      super(requirePayloadSeen(seen1), event);
      this.payload = payload;
   }

   // The payload field is required; fail before the superclass is built.
   private static int requirePayloadSeen(int seen1) {
      // Example: seen1 3 has bit 2 and passes; seen1 1 lacks it and throws the missing-field
      // exception.
      if (2 != (2 & seen1)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 2, InboxNotificationSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      return seen1;
   }

   @Override
   public final Inbox getPayload() {
      return this.payload;
   }
}
