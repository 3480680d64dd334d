package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class TaxSerializer {

    /**
     * Returns the shared instance every time; nothing is created per call.
     */
    public final KSerializer serializer() {
        return ConditionalTrailingStopLossContentSerializer.INSTANCE;
    }
}
