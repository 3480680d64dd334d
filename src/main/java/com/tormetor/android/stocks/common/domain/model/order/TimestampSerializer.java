package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class TimestampSerializer {

    /**
     * Every call yields the identical singleton, never a new serializer.
     */
    public final KSerializer serializer() {
        return TimestampGeneratedSerializer.INSTANCE;
    }
}
