package com.tormetor.android.stocks.common.domain.model.order;

import kotlinx.serialization.KSerializer;

/**
 * Companion that hands out the lazily cached serializer of {@link FractionalMarketContent}.
 */
public final class FractionalMarketContentSerializer {

    /**
     * The delegate's value is cast; any non-KSerializer value throws ClassCastException here.
     */
    public final KSerializer serializer() {
        return (KSerializer) FractionalMarketContent.cachedSerializerDelegate.getValue();
    }
}
