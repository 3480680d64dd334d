package com.tormetor.android.stocks.common.account;

/**
 * Tells whether a feature flag is on.
 */
public interface AccountFeatureMarker {

    boolean isEnabled(AccountSetting flag);
}
