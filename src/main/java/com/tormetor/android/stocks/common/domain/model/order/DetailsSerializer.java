package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class DetailsSerializer {

    /**
     * Every call returns the identical singleton instance, never a copy.
     */
    public final KSerializer serializer() {
        return DetailsGeneratedSerializer.INSTANCE;
    }
}
