/*
 * Returns the serializer from WebSocketEvent's Lazy field, which is computed at first access and
 * then reused.
 */
package com.tormetor.android.stocks.common.domain.socket;

import kotlinx.serialization.KSerializer;

public final class SocketMessageCompanion {
   public final KSerializer serializer() {
      return (KSerializer)WebSocketEvent.serializer.getValue();
   }
}
