package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the lazily cached serializer of {@link Bracket}.
 */
public final class BracketSerializer {

    /**
     * The delegate's value is cast; a non-KSerializer value throws ClassCastException here.
     */
    public final KSerializer serializer() {
        return (KSerializer) Bracket.cachedSerializerDelegate.getValue();
    }
}
