package com.tormetor.android.stocks.features.all.order.confirmation;

/**
 * Declares no members and extends no other type.
 */
public interface ConfirmationMarker {
}
