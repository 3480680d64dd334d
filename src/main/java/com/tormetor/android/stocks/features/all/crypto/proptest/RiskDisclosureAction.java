package com.tormetor.android.stocks.features.all.crypto.proptest;

/**
 * ProptestAction with no fields, shared through its static INSTANCE.
 */
public final class RiskDisclosureAction implements ProptestAction {
   public static final RiskDisclosureAction INSTANCE = new RiskDisclosureAction();
}
