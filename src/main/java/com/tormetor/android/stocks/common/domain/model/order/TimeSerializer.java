package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class TimeSerializer {

    /**
     * Hands back the identical singleton every call; no new serializer.
     */
    public final KSerializer serializer() {
        return TimeGeneratedSerializer.INSTANCE;
    }
}
