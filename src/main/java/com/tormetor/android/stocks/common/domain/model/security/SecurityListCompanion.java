/*
 * Returns the serializer held in SecuritySerializer.INSTANCE, read from the static field each
 * call.
 */
package com.tormetor.android.stocks.common.domain.model.security;

import kotlinx.serialization.KSerializer;

public final class SecurityListCompanion {
   public final KSerializer serializer() {
      return SecuritySerializer.INSTANCE;
   }
}
