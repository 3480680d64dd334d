/*
 * Marker interface with no methods, so implementing it adds no obligations.
 */
package com.tormetor.android.stocks.features.all.maintenance;

public interface MaintenanceListener {}
