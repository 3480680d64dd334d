/*
 * Produces a SardineExecutorInterface by handing a Context, a Token and an IxsafenRemoteConfig to
 * SdkModule.provideSardineExecutor. The module is held directly, while the three inputs come from
 * providers that are resolved anew on each get call. The module's result is passed to
 * SafeParcelUtils.requireNonNullReturn before it is returned.
 */
package com.ixsafen.android.sdk.capture.common.di;

import android.content.Context;

import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.network.SardineExecutorInterface;
import com.ixsafen.api.client.token.Token;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class SdkModule_ProvideSardineExecutorFactory implements Factory<SardineExecutorInterface> {
    private final Provider<Context> contextProvider;
    private final SdkModule module;
    private final Provider<IxsafenRemoteConfig> remoteConfigProvider;
    private final Provider<Token> tokenProvider;

    @Override
    public SardineExecutorInterface get() {
        // The three providers are resolved in argument order: context, then token, then remote
        // config. All three are fetched on every call, so a token provider that yields different
        // values will give each executor the token current at that moment.
        return provideSardineExecutor(module, contextProvider.get(), tokenProvider.get(), remoteConfigProvider.get());
    }

    /**
     * The parameter order is module, context, token, remote config, which differs from the field
     * order. Callers of create must match this parameter order.
     */
    public SdkModule_ProvideSardineExecutorFactory(SdkModule sdkModule, Provider<Context> provider, Provider<Token> provider2, Provider<IxsafenRemoteConfig> provider3) {
        this.module = sdkModule;
        this.contextProvider = provider;
        this.tokenProvider = provider2;
        this.remoteConfigProvider = provider3;
    }

    public static SdkModule_ProvideSardineExecutorFactory create(SdkModule sdkModule, Provider<Context> provider, Provider<Token> provider2, Provider<IxsafenRemoteConfig> provider3) {
        return new SdkModule_ProvideSardineExecutorFactory(sdkModule, provider, provider2, provider3);
    }

    public static SardineExecutorInterface provideSardineExecutor(SdkModule sdkModule, Context context, Token token, IxsafenRemoteConfig ixsafenRemoteConfig) {
        SardineExecutorInterface executor = sdkModule.provideSardineExecutor(context, token, ixsafenRemoteConfig);
        SafeParcelUtils.requireNonNullReturn(executor);
        return executor;
    }
}
