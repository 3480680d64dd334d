package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class TimeInForceSerializer {

    /**
     * Hands back one shared instance; no new serializer per call.
     */
    public final KSerializer serializer() {
        return TimeInForceGeneratedSerializer.INSTANCE;
    }
}
