/*
 * Pairs a string key with a boolean default; AccountFeatureMarker.isEnabled takes one.
 */
package com.tormetor.android.stocks.common.account;

public interface AccountSetting {

    boolean getDefaultValue();

    String getKey();
}
