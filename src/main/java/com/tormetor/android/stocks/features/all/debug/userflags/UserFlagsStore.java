/*
 * UserFlagsRepository whose flags map is empty and immutable, so writes throw
 * UnsupportedOperationException.
 */
package com.tormetor.android.stocks.features.all.debug.userflags;

import java.util.Map;

import java.util.Collections;

public final class UserFlagsStore implements UserFlagsRepository {
   public final Map flags = Collections.emptyMap();
}
