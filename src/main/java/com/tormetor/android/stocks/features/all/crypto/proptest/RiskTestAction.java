package com.tormetor.android.stocks.features.all.crypto.proptest;

/**
 * ProptestAction with no fields, shared through its static INSTANCE.
 */
public final class RiskTestAction implements ProptestAction {
   public static final RiskTestAction INSTANCE = new RiskTestAction();
}
