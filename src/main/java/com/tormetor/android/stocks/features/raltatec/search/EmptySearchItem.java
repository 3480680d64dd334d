package com.tormetor.android.stocks.features.raltatec.search;

/**
 * A single shared search item whose identifier is always the fixed string EMPTY_ITEM.
 */
public final class EmptySearchItem extends SavingsPlanSearchItem {
    public static final EmptySearchItem INSTANCE = new EmptySearchItem();

    @Override
    public final String getId() {
        return "EMPTY_ITEM";
    }
}
