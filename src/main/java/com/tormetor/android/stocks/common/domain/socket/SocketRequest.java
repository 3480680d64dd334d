/*
 * Decoded socket request that adds no fields of its own; the seen mask and the type go straight to
 * WebSocketEvent.
 */
package com.tormetor.android.stocks.common.domain.socket;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;

@Serializable
public final class SocketRequest extends WebSocketEvent {
   public static final SocketRequestCompanion Companion = new SocketRequestCompanion();

   /**
    * No field of this class is required (mask 0), so any seen value builds the object.
    */
   public SocketRequest(int seen, String type) {
      super(seen, type);
      if ((seen & 0) == 0) {
         ;
      } else {
         PluginExceptionsKt.throwMissingFieldException(seen, 0, ConnectFailedEventSerializer.INSTANCE.getDescriptor());
         throw null;
      }
   }
}
