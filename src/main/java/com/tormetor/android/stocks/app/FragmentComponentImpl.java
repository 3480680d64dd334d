package com.tormetor.android.stocks.app;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The component of one fragment: the application component and the activity component it was
 * created under. Its view models come from the activity's view-model factories.
 */
public class FragmentComponentImpl extends AppCallbacks implements FragmentComponent,
    com.tormetor.android.stocks.common.app.BaseAlertFragment.FragmentComponent {
  public final AppComponentImpl applicationComponent;

  public final AppComponentImpl appComponent;

  public final ActivityComponentImpl activityComponent;

  public FragmentComponentImpl(AppComponentImpl applicationComponent,
      ActivityComponentImpl activityComponent) {
    this.applicationComponent = applicationComponent;
    this.appComponent = applicationComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return activityComponent.getHiltInternalFactoryFactory();
  }
}
