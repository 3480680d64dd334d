package com.tormetor.android.stocks.common.app;

/**
 * Has no members; HiltBottomSheetDialogFragment.inject casts h0() to this type.
 */
public interface FragmentComponentEntryPoint {
}
