/*
 * One provider class that builds two different objects depending on switchId. Each get() pulls
 * fresh values from the three stored providers and builds a new object, with no caching. The
 * meaning of the second and third providers depends on the branch taken.
 */
package transport;

import android.content.Context;

import di.ValueProvider;

import provider.Provider2;

import store.VersionedStore;

import time.Clock;

public final class ProviderFactory implements com.google.android.datatransport.runtime.dagger.internal.b_2 {
    /**
     * 0 selects BackendFactoryDependencies; any other value selects VersionedStore.
     */
    public final int switchId;
    public final Provider2 contextProvider;
    public final Provider2 nameProvider;
    public final Provider2 countProvider;

    /**
     * The ValueProvider arguments are stored as Provider2 fields, so ValueProvider must be
     * assignable to Provider2.
     */
    public ProviderFactory(Provider2 contextProvider, ValueProvider nameProvider, ValueProvider countProvider, int switchId) {
        this.switchId = switchId;
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.countProvider = countProvider;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Provider2 countProvider = this.countProvider;
        Provider2 nameProvider = this.nameProvider;
        Provider2 contextProvider = this.contextProvider;
        switch (switchId) {
            case 0: {
                Context context = (Context) contextProvider.get();
                // In this branch nameProvider and countProvider must supply Clock values, despite
                // their names. The first becomes the monotonic clock and the second the wall
                // clock. Any other type throws ClassCastException.
                Clock monotonicClock = (Clock) nameProvider.get();
                Clock wallClock = (Clock) countProvider.get();
                return new BackendFactoryDependencies(context, monotonicClock, wallClock);
            }
            default: {
                Context context = (Context) contextProvider.get();
                String name = (String) nameProvider.get();
                // Unboxing throws NullPointerException if countProvider yields null. Note that the
                // argument order is count, context, name.
                int count = (Integer) countProvider.get();
                return new VersionedStore(count, context, name);
            }
        }
    }
}
