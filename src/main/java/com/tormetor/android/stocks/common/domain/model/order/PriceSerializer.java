package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class PriceSerializer {

    /**
     * Returns the same singleton instance on every call, never a copy.
     */
    public final KSerializer serializer() {
        return PriceGeneratedSerializer.INSTANCE;
    }
}
