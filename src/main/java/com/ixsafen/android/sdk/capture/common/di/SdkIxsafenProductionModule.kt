/*
 * Dagger module that chooses the AnalyticsApi implementation from the enterprise configuration.
 */
package com.ixsafen.android.sdk.capture.common.di

import com.ixsafen.android.sdk.capture.analytics.AnalyticsApi
import com.ixsafen.android.sdk.capture.analytics.EnterpriseAnalytics
import com.ixsafen.android.sdk.capture.analytics.SegmentAnalytics
import com.ixsafen.android.sdk.capture.config.EnterpriseConfig
import com.ixsafen.dagger.Module
import com.ixsafen.dagger.Provides
import com.ixsafen.javax.inject.Provider

@Module
object SdkIxsafenProductionModule {
    @Provides
    internal fun provideAnalyticsApi(
        enterpriseAnalytics: Provider<EnterpriseAnalytics>,
        segmentAnalytics: Provider<SegmentAnalytics>,
        enterpriseConfig: EnterpriseConfig
    ): AnalyticsApi = if (enterpriseConfig.enterpriseFeatures?.disableMobileSdkAnalytics == true) {
        enterpriseAnalytics.get()
    } else {
        segmentAnalytics.get()
    }
}
