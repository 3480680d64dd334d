/*
 * Returns the serializer held in CommunicationConfigurationSerializer.INSTANCE, read from the
 * static field on each call.
 */
package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserPreferencesCompanion {
   public final KSerializer serializer() {
      return CommunicationConfigurationSerializer.INSTANCE;
   }
}
