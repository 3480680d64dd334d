package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the lazily cached serializer of {@link TradingItem}.
 */
public final class TradingItemSerializer {

    /**
     * Cast of the delegate's value throws ClassCastException if it isn't a KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) TradingItem.cachedSerializerDelegate.getValue();
    }
}
