/*
 * Declares a marker interface with no methods of its own.
 */
package com.tormetor.android.stocks.common.database.draftplan.datasource;

public interface DraftPlanDataSource {
}
