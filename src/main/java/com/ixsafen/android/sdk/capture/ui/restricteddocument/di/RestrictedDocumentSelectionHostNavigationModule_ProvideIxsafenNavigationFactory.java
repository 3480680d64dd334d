/*
 * Supplies the navigation object for the restricted-document selection host by asking the module
 * for it, given a SchedulersProvider pulled from an injected provider. get() goes through the
 * static provideIxsafenNavigation. The module call and the requireNonNullReturn step therefore run
 * the same way whether the factory instance or the static method is used.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils;
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

/**
 * Dagger factory that delegates to the module's provideIxsafenNavigation. It feeds the
 * IxsafenNavigation that the Navigator and NavigationManagerHolder factories in this package
 * consume through their providers.
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory implements Factory {
    private final RestrictedDocumentSelectionHostNavigationModule module;
    /**
     * Raw Provider whose result is cast to SchedulersProvider each time get() runs, so a binding
     * of another type fails only then.
     */
    private final Provider schedulersProvider;

    public RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider provider) {
        this.module = restrictedDocumentSelectionHostNavigationModule;
        this.schedulersProvider = provider;
    }

    @Override // com.ixsafen.javax.inject.Provider
    public IxsafenNavigation get() {
        // Nothing is cached here: every call resolves the schedulers again and asks the module
        // again.
        return provideIxsafenNavigation(this.module, (SchedulersProvider) this.schedulersProvider.get());
    }

    public static RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory create(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider provider) {
        return new RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(restrictedDocumentSelectionHostNavigationModule, provider);
    }

    /**
     * Callable without a factory instance, for example when the module and the schedulers are
     * already in hand.
     */
    public static IxsafenNavigation provideIxsafenNavigation(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, SchedulersProvider schedulersProvider) {
        IxsafenNavigation ixsafenNavigation = restrictedDocumentSelectionHostNavigationModule.provideIxsafenNavigation(schedulersProvider);
        SafeParcelUtils.requireNonNullReturn(ixsafenNavigation);
        return ixsafenNavigation;
    }
}
