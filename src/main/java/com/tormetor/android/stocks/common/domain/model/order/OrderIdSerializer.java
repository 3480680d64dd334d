package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class OrderIdSerializer {

    /**
     * Every call returns the one shared instance; nothing is created.
     */
    public final KSerializer serializer() {
        return OrderIdGeneratedSerializer.INSTANCE;
    }
}
