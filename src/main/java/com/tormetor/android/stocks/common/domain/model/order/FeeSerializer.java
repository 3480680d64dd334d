package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the lazily cached serializer of {@link Fee}.
 */
public final class FeeSerializer {

    /**
     * Delegate value is cast; a non-KSerializer value fails with ClassCastException.
     */
    public final KSerializer serializer() {
        return (KSerializer) Fee.cachedSerializerDelegate.getValue();
    }
}
