/*
 * Produces the AnalyticsApi by passing two analytics providers and a resolved EnterpriseConfig to
 * SdkIxsafenProductionModule.INSTANCE. The two analytics implementations stay wrapped in their
 * providers, so the module decides which, if either, is actually built. Only the configuration is
 * resolved before the call. The module's result goes through SafeParcelUtils.requireNonNullReturn
 * before it is returned.
 */
package com.ixsafen.android.sdk.capture.common.di;

import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils;
import com.ixsafen.android.sdk.capture.analytics.AnalyticsApi;
import com.ixsafen.android.sdk.capture.analytics.EnterpriseAnalytics;
import com.ixsafen.android.sdk.capture.analytics.SegmentAnalytics;
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory implements Factory<AnalyticsApi> {
    private final Provider<EnterpriseAnalytics> enterpriseAnalyticsProvider;
    private final Provider<EnterpriseConfig> enterpriseConfigProvider;
    private final Provider<SegmentAnalytics> segmentAnalyticsProvider;

    @Override
    public AnalyticsApi get() {
        // enterpriseConfigProvider is resolved here, but the enterprise and segment providers are
        // passed on unresolved. Resolving them here would build both analytics implementations on
        // every call, whichever one the module then uses.
        return provideAnalyticsApi$ixsafen_capture_sdk_core_release(this.enterpriseAnalyticsProvider, this.segmentAnalyticsProvider, this.enterpriseConfigProvider.get());
    }

    /**
     * The constructor takes its parameters in the order enterprise, segment, config, which differs
     * from the order of the fields. Callers of create must follow this parameter order.
     */
    public SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory(Provider<EnterpriseAnalytics> provider, Provider<SegmentAnalytics> provider2, Provider<EnterpriseConfig> provider3) {
        this.enterpriseAnalyticsProvider = provider;
        this.segmentAnalyticsProvider = provider2;
        this.enterpriseConfigProvider = provider3;
    }

    public static SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory create(Provider<EnterpriseAnalytics> provider, Provider<SegmentAnalytics> provider2, Provider<EnterpriseConfig> provider3) {
        return new SdkIxsafenProductionModule_ProvideAnalyticsApi$ixsafen_capture_sdk_core_releaseFactory(provider, provider2, provider3);
    }

    public static AnalyticsApi provideAnalyticsApi$ixsafen_capture_sdk_core_release(Provider<EnterpriseAnalytics> provider, Provider<SegmentAnalytics> provider2, EnterpriseConfig enterpriseConfig) {
        // The module is reached through its static INSTANCE, so this static method works without a
        // factory object. get and any direct caller share the same path.
        AnalyticsApi api = SdkIxsafenProductionModule.INSTANCE.provideAnalyticsApi$ixsafen_capture_sdk_core_release(provider, provider2, enterpriseConfig);
        SafeParcelUtils.requireNonNullReturn(api);
        return api;
    }
}
