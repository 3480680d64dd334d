package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class CommissionSerializer {

    /**
     * Every call yields the identical singleton instance, never a new one.
     */
    public final KSerializer serializer() {
        return CommissionGeneratedSerializer.INSTANCE;
    }
}
