/*
 * Outlives each activity component. It holds the application component and one cached
 * RetainedLifecycleImpl, and hands out builders that construct an ActivityComponentImpl from the
 * application component, itself and the activity passed to activity(). If build() runs before
 * activity(), the new component receives a null activity.
 */
package com.tormetor.android.stocks.app;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Component holding one provider, built from InstanceProvider when the component is constructed;
 * it builds the component of each activity that it outlives.
 */
public final class ActivityRetainedComponentImpl
    implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  public final AppComponentImpl applicationComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent = this;

  public Provider<Object> provider;

  public ActivityRetainedComponentImpl(AppComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;
    initialize();
  }

  private void initialize() {
    // DoubleCheck wraps InstanceProvider, so getActivityRetainedLifecycle returns the same
    // RetainedLifecycleImpl on every call instead of a new one each time.
    this.provider = DoubleCheck.provider(new InstanceProvider());
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) provider.get();
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder() {
      // Each activityComponentBuilder() call returns a new builder, and this field is null until
      // activity() is called. build() can run more than once, creating a new ActivityComponentImpl
      // each time.
      private Activity activity;

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public ActivityComponent build() {
        return new ActivityComponentImpl(applicationComponent, ActivityRetainedComponentImpl.this, activity);
      }
    };
  }
}
