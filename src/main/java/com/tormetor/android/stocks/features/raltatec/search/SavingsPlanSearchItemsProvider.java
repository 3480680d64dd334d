package com.tormetor.android.stocks.features.raltatec.search;

import java.util.List;

/**
 * Supplies the current search items as a raw, untyped list.
 */
public interface SavingsPlanSearchItemsProvider {
    List getItems();
}
