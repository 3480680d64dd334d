package com.tormetor.android.stocks.common.app;

/**
 * Has no members; HiltComponentActivity.inject casts h0() to this type.
 */
public interface ActivityComponentEntryPoint {
}
