package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class OrderStatusSerializer {

    /**
     * Returns the shared singleton; callers get the identical object each time.
     */
    public final KSerializer serializer() {
        return OrderStatusGeneratedSerializer.INSTANCE;
    }
}
