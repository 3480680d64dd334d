/*
 * Declares an empty interface, so implementing it adds no obligations.
 */
package com.tormetor.android.stocks.features.all.etf.risktest;

public interface EtfRiskTestDataSourceContract {
}
