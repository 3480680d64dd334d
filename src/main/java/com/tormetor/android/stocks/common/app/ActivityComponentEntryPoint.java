package com.tormetor.android.stocks.common.app;

/**
 * Has no members; HiltComponentActivity.inject casts generatedComponent() to this type.
 */
public interface ActivityComponentEntryPoint {
}
