package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class AmountSerializer {

    /**
     * Returns one shared instance; repeated calls give the same object.
     */
    public final KSerializer serializer() {
        return PartialExecutionSerializer.INSTANCE;
    }
}
