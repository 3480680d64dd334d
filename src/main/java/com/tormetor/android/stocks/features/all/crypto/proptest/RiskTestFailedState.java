package com.tormetor.android.stocks.features.all.crypto.proptest;

/**
 * ProptestState with no data, shared through its static INSTANCE.
 */
public final class RiskTestFailedState implements ProptestState {
   public static final RiskTestFailedState INSTANCE = new RiskTestFailedState();
}
