/*
 * Marker type with no methods, implemented by RiskDisclosureAction and RiskTestAction.
 */
package com.tormetor.android.stocks.features.all.crypto.proptest;

public interface ProptestAction {
}
