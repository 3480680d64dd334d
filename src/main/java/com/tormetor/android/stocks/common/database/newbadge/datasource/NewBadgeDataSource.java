package com.tormetor.android.stocks.common.database.newbadge.datasource;

/**
 * Declares no methods, so it carries no contract beyond its type.
 */
public interface NewBadgeDataSource {
}
