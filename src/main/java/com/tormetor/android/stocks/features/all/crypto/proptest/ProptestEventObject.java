package com.tormetor.android.stocks.features.all.crypto.proptest;

/**
 * ProptestEvent with no payload, shared through its static INSTANCE.
 */
public final class ProptestEventObject implements ProptestEvent {
   public static final ProptestEventObject INSTANCE = new ProptestEventObject();
}
