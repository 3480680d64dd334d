package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class SettlementSerializer {

    /**
     * Every call returns the same shared instance; nothing is allocated.
     */
    public final KSerializer serializer() {
        return FlatBracketSerializer.INSTANCE;
    }
}
