package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class AccountIdSerializer {

    /**
     * Hands back the shared singleton on every call, nothing created.
     */
    public final KSerializer serializer() {
        return AccountIdGeneratedSerializer.INSTANCE;
    }
}
