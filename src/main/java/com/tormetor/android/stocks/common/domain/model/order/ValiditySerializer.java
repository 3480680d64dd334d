package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class ValiditySerializer {

    /**
     * Returns the same shared instance on every call; nothing allocated.
     */
    public final KSerializer serializer() {
        return ValidityGeneratedSerializer.INSTANCE;
    }
}
