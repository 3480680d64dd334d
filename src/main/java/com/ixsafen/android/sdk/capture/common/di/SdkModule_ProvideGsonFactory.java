/*
 * Returns the Gson that a given SdkModule provides, delegating to the module on each get call.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils;
import com.google.gson.Gson;
import com.ixsafen.dagger.internal.Factory;

public final class SdkModule_ProvideGsonFactory implements Factory<Gson> {
    private final SdkModule module;

    @Override
    public Gson get() {
        // Whether callers receive one shared Gson or a new one each time is decided inside
        // SdkModule.provideGson, not here.
        return provideGson(module);
    }

    public SdkModule_ProvideGsonFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    public static SdkModule_ProvideGsonFactory create(SdkModule sdkModule) {
        return new SdkModule_ProvideGsonFactory(sdkModule);
    }

    public static Gson provideGson(SdkModule sdkModule) {
        Gson gson = sdkModule.provideGson();
        SafeParcelUtils.requireNonNullReturn(gson);
        return gson;
    }
}
