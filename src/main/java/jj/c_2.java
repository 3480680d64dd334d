package jj;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hilt's GeneratedComponentManagerHolder: {@link #i0()} is the manager it holds. */
@SuppressWarnings("unused")
public interface c_2 extends b_2, GeneratedComponentManagerHolder {
    b_2 i0();

    @Override
    default GeneratedComponentManager<?> componentManager() {
        return i0();
    }
}
