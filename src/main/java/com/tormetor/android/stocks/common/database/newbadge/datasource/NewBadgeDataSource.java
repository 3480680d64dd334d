package com.tormetor.android.stocks.common.database.newbadge.datasource;

/**
 * The stored "new" badges; its members are declared in NewBadgeStore.
 */
public interface NewBadgeDataSource extends NewBadgeStore {
}
