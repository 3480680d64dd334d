package com.tormetor.android.stocks.common.app;

/**
 * Has no members; HiltBottomSheetDialogFragment.inject casts generatedComponent() to this type.
 */
public interface FragmentComponentEntryPoint {
}
