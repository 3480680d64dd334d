package com.tormetor.android.stocks.features.all.debug.userflags;

import java.util.Map;

import kotlin.collections.e0_2;

public final class UserFlagsStore implements UserFlagsRepository {
   /**
    * The map is created once per store and never reassigned, since the field is final.
    */
   public final Map flags = e0_2.p();
}
