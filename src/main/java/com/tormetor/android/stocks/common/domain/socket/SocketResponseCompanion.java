/*
 * Returns the serializer held in ConnectedEventSerializer.INSTANCE, read from the static field
 * each call.
 */
package com.tormetor.android.stocks.common.domain.socket;

import kotlinx.serialization.KSerializer;

public final class SocketResponseCompanion {
   public final KSerializer serializer() {
      return ConnectedEventSerializer.INSTANCE;
   }
}
