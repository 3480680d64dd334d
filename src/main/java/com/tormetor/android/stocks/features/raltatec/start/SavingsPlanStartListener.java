/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.tormetor.android.stocks.features.raltatec.start;

public interface SavingsPlanStartListener {
}
