package com.tormetor.android.stocks.common.domain.socket;

import com.google.android.gms.internal.mlkit_vision_barcode.x8_2;

import kotlinx.serialization.Serializable;

@Serializable
public final class SocketRequest extends WebSocketEvent {
   public static final SocketRequestCompanion Companion = new SocketRequestCompanion();

   /**
    * Decoding constructor. The mask and type go to WebSocketEvent unchanged. This class adds no
    * fields of its own, so its required mask is 0.
    */
   public SocketRequest(int seen, String type) {
      super(seen, type);
      if ((seen & 0) == 0) {
         ;
      } else {
         x8_2.g(seen, 0, ConnectFailedEventSerializer.INSTANCE.getDescriptor());
         throw null;
      }
   }
}
