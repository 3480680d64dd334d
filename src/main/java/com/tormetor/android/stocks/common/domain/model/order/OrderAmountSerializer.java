package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class OrderAmountSerializer {

    /**
     * Every call yields the identical singleton; no per-call serializer state exists.
     */
    public final KSerializer serializer() {
        return OrderAmountGeneratedSerializer.INSTANCE;
    }
}
