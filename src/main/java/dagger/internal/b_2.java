package dagger.internal;

import dagger.Lazy;

/** Dagger's DoubleCheck under the names the components call. */
@SuppressWarnings("unused")
public final class b_2 {
    private b_2() {
    }

    /** A lazy that asks [provider] once, on first use. */
    public static <T> Lazy<T> a(javax.inject.Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }

    /** A provider that asks [provider] once and keeps the instance. */
    public static <T> javax.inject.Provider<T> b(javax.inject.Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }
}
