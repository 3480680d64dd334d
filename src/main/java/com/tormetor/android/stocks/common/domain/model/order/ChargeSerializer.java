package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class ChargeSerializer {

    /**
     * Hands back the same singleton each call; no per-call state.
     */
    public final KSerializer serializer() {
        return ChargeGeneratedSerializer.INSTANCE;
    }
}
