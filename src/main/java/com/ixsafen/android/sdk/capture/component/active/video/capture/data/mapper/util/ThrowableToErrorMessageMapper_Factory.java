/*
 * Builds ThrowableToErrorMessageMapper objects from a Gson and an Android Resources instance, both
 * taken from providers each time get is called.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.data.mapper.util;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.ixsafen.dagger.internal.Factory;
import com.ixsafen.javax.inject.Provider;

public final class ThrowableToErrorMessageMapper_Factory implements Factory<ThrowableToErrorMessageMapper> {
    private final Provider<Gson> gsonProvider;
    private final Provider<Resources> resourcesProvider;

    @Override
    public ThrowableToErrorMessageMapper get() {
        // Gson is resolved before Resources, matching the mapper constructor's parameter order.
        // Swapping the providers in create would not compile, because their element types differ.
        return newInstance(gsonProvider.get(), resourcesProvider.get());
    }

    public ThrowableToErrorMessageMapper_Factory(Provider<Gson> provider, Provider<Resources> provider2) {
        this.gsonProvider = provider;
        this.resourcesProvider = provider2;
    }

    public static ThrowableToErrorMessageMapper_Factory create(Provider<Gson> provider, Provider<Resources> provider2) {
        return new ThrowableToErrorMessageMapper_Factory(provider, provider2);
    }

    /**
     * This static method lets callers build a mapper from ready objects without going through
     * providers.
     */
    public static ThrowableToErrorMessageMapper newInstance(Gson gson, Resources resources) {
        return new ThrowableToErrorMessageMapper(gson, resources);
    }
}
