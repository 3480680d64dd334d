/*
 * Each get() returns a new RetainedLifecycleImpl. ActivityRetainedComponentImpl wraps this
 * provider in DoubleCheck so that only one is kept.
 */
package com.tormetor.android.stocks.app;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class InstanceProvider implements Provider<Object> {
  @Override
  public final Object get() {
    return new RetainedLifecycleImpl();
  }
}
