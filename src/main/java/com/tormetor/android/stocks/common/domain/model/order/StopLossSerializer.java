package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class StopLossSerializer {

    /**
     * Returns the same shared instance on every call; nothing is allocated.
     */
    public final KSerializer serializer() {
        return StopLossGeneratedSerializer.INSTANCE;
    }
}
