/*
 * Marker type with no methods that groups dialog state values.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest;

public interface ProptestDialogState {
}
