package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class OrderTypeSerializer {

    /**
     * Returns the same shared instance each call; nothing is allocated.
     */
    public final KSerializer serializer() {
        return OrderTypeGeneratedSerializer.INSTANCE;
    }
}
