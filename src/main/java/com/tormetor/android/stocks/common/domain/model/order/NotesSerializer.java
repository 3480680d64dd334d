package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class NotesSerializer {

    /**
     * Returns the same shared instance on each call; nothing allocated.
     */
    public final KSerializer serializer() {
        return PercentileBracketSerializer.INSTANCE;
    }
}
