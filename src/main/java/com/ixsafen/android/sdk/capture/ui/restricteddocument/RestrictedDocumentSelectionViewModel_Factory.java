/*
 * Builds RestrictedDocumentSelectionViewModel for the dependency graph, resolving its
 * SupportedDocumentsRepository from a provider.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument;

import com.ixsafen.android.sdk.capture.internal.ui.countryselection.SupportedDocumentsRepository;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class RestrictedDocumentSelectionViewModel_Factory implements Factory {
    private final Provider supportedDocumentsRepositoryProvider;

    public RestrictedDocumentSelectionViewModel_Factory(Provider provider) {
        this.supportedDocumentsRepositoryProvider = provider;
    }

    @Override // com.ixsafen.javax.inject.Provider
    public RestrictedDocumentSelectionViewModel get() {
        // Each get() asks the provider again and constructs a new view model, so nothing is cached
        // here. The raw Provider result is cast, and a binding of another type throws
        // ClassCastException at this point.
        return newInstance((SupportedDocumentsRepository) this.supportedDocumentsRepositoryProvider.get());
    }

    public static RestrictedDocumentSelectionViewModel_Factory create(Provider provider) {
        return new RestrictedDocumentSelectionViewModel_Factory(provider);
    }

    /**
     * Builds the view model directly from a repository, bypassing any provider.
     */
    public static RestrictedDocumentSelectionViewModel newInstance(SupportedDocumentsRepository supportedDocumentsRepository) {
        return new RestrictedDocumentSelectionViewModel(supportedDocumentsRepository);
    }
}
