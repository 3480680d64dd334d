/*
 * Gives the serializer stored in ConnectFailedEventSerializer.INSTANCE; serializer() only reads
 * that static field.
 */
package com.tormetor.android.stocks.common.domain.socket;

import kotlinx.serialization.KSerializer;

public final class SocketRequestCompanion {
   public final KSerializer serializer() {
      return ConnectFailedEventSerializer.INSTANCE;
   }
}
