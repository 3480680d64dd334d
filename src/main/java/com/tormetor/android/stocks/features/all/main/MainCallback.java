/*
 * Marker interface with no methods, so implementing it adds no obligations.
 */
package com.tormetor.android.stocks.features.all.main;

public interface MainCallback {}
