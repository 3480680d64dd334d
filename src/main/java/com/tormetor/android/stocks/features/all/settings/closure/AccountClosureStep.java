/*
 * Marker interface with no members; implementers are identified only by type.
 */
package com.tormetor.android.stocks.features.all.settings.closure;

public interface AccountClosureStep {
}
