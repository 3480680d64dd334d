/*
 * Builds SegmentAnalytics objects, each wrapping an Analytics taken from the provider given at
 * creation.
 */
package com.ixsafen.android.sdk.capture.analytics;

import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;
import com.ixsafen.segment.analytics.Analytics;

public final class SegmentAnalytics_Factory implements Factory<SegmentAnalytics> {
    private final Provider<Analytics> analyticsProvider;

    @Override
    public SegmentAnalytics get() {
        // The provider is asked for an Analytics on every get call. Whether separate
        // SegmentAnalytics objects share one Analytics therefore depends on the provider passed to
        // create.
        return newInstance(analyticsProvider.get());
    }

    public SegmentAnalytics_Factory(Provider<Analytics> provider) {
        this.analyticsProvider = provider;
    }

    public static SegmentAnalytics_Factory create(Provider<Analytics> provider) {
        return new SegmentAnalytics_Factory(provider);
    }

    public static SegmentAnalytics newInstance(Analytics analytics) {
        return new SegmentAnalytics(analytics);
    }
}
