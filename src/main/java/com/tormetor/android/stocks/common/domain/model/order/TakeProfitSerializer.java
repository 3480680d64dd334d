package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class TakeProfitSerializer {

    /**
     * Returns one shared instance each call, so callers may cache it freely.
     */
    public final KSerializer serializer() {
        return TakeProfitGeneratedSerializer.INSTANCE;
    }
}
