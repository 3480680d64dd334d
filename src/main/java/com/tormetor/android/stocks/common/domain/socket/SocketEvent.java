package com.tormetor.android.stocks.common.domain.socket;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class SocketEvent<Q> extends WebSocketEvent {
   public static final SocketMessageCompanion Companion = new SocketMessageCompanion();
   /**
    * PUBLICATION mode lets concurrent first readers each run the initializer. All of them then see
    * the one value that was stored first.
    */
   public static final Lazy serializers = WebSocketEvent.serializer;

   protected SocketEvent() {
      // Every SocketEvent built here starts with mask 0 and a null type.
      super(0, null);
   }

   /** For the decoded events: seen is the mask of the elements read, type the "t" they carry. */
   protected SocketEvent(int seen, String type) {
      super(seen, type);
   }

   public abstract Object getPayload();
}
