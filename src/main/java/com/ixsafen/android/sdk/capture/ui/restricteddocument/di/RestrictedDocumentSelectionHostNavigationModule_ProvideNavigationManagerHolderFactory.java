/*
 * Supplies a NavigationManagerHolder by passing a navigation object, taken from an injected
 * provider, to the module's provideNavigationManagerHolder. The static create only wraps the
 * module and the provider without resolving anything, so the navigation object is first requested
 * when get() runs. Because get() delegates to the static method, both entry points share the
 * module call and the requireNonNullReturn step.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils;
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

/**
 * Dagger factory that delegates to the module's provideNavigationManagerHolder. The
 * IxsafenNavigation provider is raw-typed, so a mismatched binding fails with ClassCastException
 * only when get() runs.
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory implements Factory {
    /**
     * The module instance builds the holder, and this factory adds only the requireNonNullReturn
     * step around its result.
     */
    private final RestrictedDocumentSelectionHostNavigationModule module;
    private final Provider ixsafenNavigationProvider;

    public RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider provider) {
        this.module = restrictedDocumentSelectionHostNavigationModule;
        this.ixsafenNavigationProvider = provider;
    }

    @Override // com.ixsafen.javax.inject.Provider
    public NavigationManagerHolder get() {
        // Resolves the navigation provider anew on each call. Whether that yields the same object
        // every time depends on how the provider was bound.
        return provideNavigationManagerHolder(this.module, (IxsafenNavigation) this.ixsafenNavigationProvider.get());
    }

    public static RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory create(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider provider) {
        return new RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory(restrictedDocumentSelectionHostNavigationModule, provider);
    }

    public static NavigationManagerHolder provideNavigationManagerHolder(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, IxsafenNavigation ixsafenNavigation) {
        NavigationManagerHolder navigationManagerHolder = restrictedDocumentSelectionHostNavigationModule.provideNavigationManagerHolder(ixsafenNavigation);
        SafeParcelUtils.requireNonNullReturn(navigationManagerHolder);
        return navigationManagerHolder;
    }
}
