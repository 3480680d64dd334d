package jj;

import dagger.hilt.internal.GeneratedComponent;

/** Marks the generated component implementations. */
public interface a extends GeneratedComponent {}
