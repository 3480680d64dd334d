package com.tormetor.android.stocks.common.domain.model.order;

import java.util.List;

public interface OrderItemsProvider {

    /**
     * Returns a raw List, so the element type is unchecked at compile time.
     */
    List getItems();
}
