package com.tormetor.android.stocks.common.domain.model.user;

import kotlinx.serialization.KSerializer;

public final class UserBirthdateCompanion {
   public final KSerializer serializer() {
      // Returns the single RenravoInfoSerializer instance, so every call gets the same
      // object.
      return RenravoInfoSerializer.INSTANCE;
   }
}
