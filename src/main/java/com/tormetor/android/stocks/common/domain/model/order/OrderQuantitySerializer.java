package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class OrderQuantitySerializer {

    /**
     * Returns the shared singleton; repeated calls give the same object.
     */
    public final KSerializer serializer() {
        return OrderQuantityGeneratedSerializer.INSTANCE;
    }
}
