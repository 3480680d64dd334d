/*
 * ProptestEvent with no payload, shared through its static INSTANCE.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest;

public final class PendingAgreementEvent implements ProptestEvent {
   public static final PendingAgreementEvent INSTANCE = new PendingAgreementEvent();
}
