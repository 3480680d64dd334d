/*
 * Marker type with no methods, implemented by PendingAgreementEvent and ProptestEventObject.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest;

public interface ProptestEvent {
}
