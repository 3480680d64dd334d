/*
 * Collects the saved state of one view model, then builds its component: an AssetListProviders
 * over the application and activity-retained components given at construction. The setters return
 * the builder so that calls can chain before build.
 */
package com.tormetor.android.stocks.app;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the component of one view model from its saved state (the view-model providers). */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
  private final AppComponentImpl applicationComponent;

  private final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Null until savedStateHandle is called; build passes on whatever is held at that moment, null
   * included.
   */
  private SavedStateHandle savedStateHandle;

  public ViewModelComponentBuilderImpl(AppComponentImpl applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Each call makes a new component, so two builds from one builder get the same handle.
    return new AssetListProviders(applicationComponent, activityRetainedComponent, savedStateHandle);
  }
}
