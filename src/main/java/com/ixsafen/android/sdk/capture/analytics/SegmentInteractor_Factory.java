/*
 * Builds SegmentInteractor objects, each wrapping an AnalyticsApi taken from the provider given at
 * creation.
 */
package com.ixsafen.android.sdk.capture.analytics;

import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class SegmentInteractor_Factory implements Factory<SegmentInteractor> {
    private final Provider<AnalyticsApi> analyticsApiProvider;

    @Override
    public SegmentInteractor get() {
        // The AnalyticsApi is resolved again on each get call. Any sharing between interactors
        // comes from the provider's own scoping, not from this factory.
        return newInstance(analyticsApiProvider.get());
    }

    public SegmentInteractor_Factory(Provider<AnalyticsApi> provider) {
        this.analyticsApiProvider = provider;
    }

    public static SegmentInteractor_Factory create(Provider<AnalyticsApi> provider) {
        return new SegmentInteractor_Factory(provider);
    }

    public static SegmentInteractor newInstance(AnalyticsApi analyticsApi) {
        return new SegmentInteractor(analyticsApi);
    }
}
