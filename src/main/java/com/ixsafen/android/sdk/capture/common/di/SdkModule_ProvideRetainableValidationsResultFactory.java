/*
 * Returns the RetainableValidationsResult that a given SdkModule provides. The factory holds only
 * that module and delegates to it every time get is called.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils;
import com.ixsafen.android.sdk.capture.internal.validation.RetainableValidationsResult;
import com.ixsafen.dagger.internal.Factory;

public final class SdkModule_ProvideRetainableValidationsResultFactory implements Factory<RetainableValidationsResult> {
    private final SdkModule module;

    @Override
    public RetainableValidationsResult get() {
        // No caching happens here. Each call reaches SdkModule.provideRetainableValidationsResult,
        // so the lifetime of the result is set by the module.
        return provideRetainableValidationsResult(module);
    }

    public SdkModule_ProvideRetainableValidationsResultFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    public static SdkModule_ProvideRetainableValidationsResultFactory create(SdkModule sdkModule) {
        return new SdkModule_ProvideRetainableValidationsResultFactory(sdkModule);
    }

    public static RetainableValidationsResult provideRetainableValidationsResult(SdkModule sdkModule) {
        // The value passes through SafeParcelUtils.requireNonNullReturn before it reaches the
        // caller.
        RetainableValidationsResult result = sdkModule.provideRetainableValidationsResult();
        SafeParcelUtils.requireNonNullReturn(result);
        return result;
    }
}
