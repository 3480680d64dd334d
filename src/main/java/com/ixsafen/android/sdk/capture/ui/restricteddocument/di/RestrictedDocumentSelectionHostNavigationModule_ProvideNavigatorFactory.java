/*
 * Supplies a Navigator by handing a navigation object from an injected provider to the module's
 * provideNavigator. get() routes through the static provideNavigator, so both entry points share
 * the module call and the requireNonNullReturn step.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory implements Factory {
    private final RestrictedDocumentSelectionHostNavigationModule module;
    /**
     * Raw Provider whose value is cast to IxsafenNavigation inside get(). A mismatched binding
     * therefore throws ClassCastException only when get() runs, not at construction.
     */
    private final Provider ixsafenNavigationProvider;

    public RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider provider) {
        this.module = restrictedDocumentSelectionHostNavigationModule;
        this.ixsafenNavigationProvider = provider;
    }

    @Override // com.ixsafen.javax.inject.Provider
    public Navigator get() {
        // Nothing is cached, so each call resolves the provider and asks the module again.
        return provideNavigator(this.module, (IxsafenNavigation) this.ixsafenNavigationProvider.get());
    }

    public static RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory create(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider provider) {
        // create only stores its arguments, and neither the module nor the provider is touched
        // until get() is called.
        return new RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory(restrictedDocumentSelectionHostNavigationModule, provider);
    }

    public static Navigator provideNavigator(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, IxsafenNavigation ixsafenNavigation) {
        Navigator navigator = restrictedDocumentSelectionHostNavigationModule.provideNavigator(ixsafenNavigation);
        SafeParcelUtils.requireNonNullReturn(navigator);
        return navigator;
    }
}
