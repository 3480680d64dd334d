/*
 * Returns the EnterpriseConfig that a given SdkModule provides, asking the module again on each
 * get call.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils;
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;
import com.ixsafen.dagger.internal.Factory;

public final class SdkModule_ProvideEnterpriseConfigFactory implements Factory<EnterpriseConfig> {
    private final SdkModule module;

    @Override
    public EnterpriseConfig get() {
        // The module is held directly rather than through a provider. Every config comes from that
        // one SdkModule instance.
        return provideEnterpriseConfig(module);
    }

    public SdkModule_ProvideEnterpriseConfigFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    public static SdkModule_ProvideEnterpriseConfigFactory create(SdkModule sdkModule) {
        return new SdkModule_ProvideEnterpriseConfigFactory(sdkModule);
    }

    public static EnterpriseConfig provideEnterpriseConfig(SdkModule sdkModule) {
        // The module's result is checked with SafeParcelUtils.requireNonNullReturn before it is
        // returned.
        EnterpriseConfig config = sdkModule.provideEnterpriseConfig();
        SafeParcelUtils.requireNonNullReturn(config);
        return config;
    }
}
