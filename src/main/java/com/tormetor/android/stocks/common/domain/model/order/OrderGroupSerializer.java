package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class OrderGroupSerializer {

    /**
     * Hands back the identical singleton on every call, never a copy.
     */
    public final KSerializer serializer() {
        return OrderGroupGeneratedSerializer.INSTANCE;
    }
}
