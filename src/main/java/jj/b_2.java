package jj;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's GeneratedComponentManager: {@link #h0()} is the component it manages. */
@SuppressWarnings("unused")
public interface b_2 extends GeneratedComponentManager<Object> {
    Object h0();

    @Override
    default Object generatedComponent() {
        return h0();
    }
}
