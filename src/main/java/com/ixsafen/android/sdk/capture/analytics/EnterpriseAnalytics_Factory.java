/*
 * Supplies EnterpriseAnalytics objects. One shared factory object sits in a holder class that Java
 * initialises on first access, and each get call builds a fresh EnterpriseAnalytics.
 */
package com.ixsafen.android.sdk.capture.analytics;

import com.ixsafen.dagger.internal.Factory;

public final class EnterpriseAnalytics_Factory implements Factory<EnterpriseAnalytics> {

    public static final class InstanceHolder {
        private static final EnterpriseAnalytics_Factory INSTANCE = new EnterpriseAnalytics_Factory();

        private InstanceHolder() {}
    }

    @Override
    public EnterpriseAnalytics get() {
        return newInstance();
    }

    /**
     * Every caller gets the same factory object. This is harmless because the factory keeps no
     * fields.
     */
    public static EnterpriseAnalytics_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EnterpriseAnalytics newInstance() {
        return new EnterpriseAnalytics();
    }
}
