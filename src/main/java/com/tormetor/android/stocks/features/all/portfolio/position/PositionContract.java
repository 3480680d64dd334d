/*
 * Declares an interface with no members, so implementing it adds no obligations.
 */
package com.tormetor.android.stocks.features.all.portfolio.position;

public interface PositionContract {
}
