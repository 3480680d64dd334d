package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the generated serializer.
 */
public final class ExecutionDetailSerializer {

    /**
     * Returns the same shared instance each time; no per-call state.
     */
    public final KSerializer serializer() {
        return ExecutionDetailGeneratedSerializer.INSTANCE;
    }
}
