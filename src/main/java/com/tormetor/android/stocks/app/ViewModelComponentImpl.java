package com.tormetor.android.stocks.app;

/**
 * Holds the application component and the activity component it was created under, and no other
 * state.
 */
public final class ViewModelComponentImpl extends AppCallbacks {
  public final AppComponentImpl applicationComponent;

  public final ActivityComponentImpl activityComponent;

  public ViewModelComponentImpl(AppComponentImpl applicationComponent,
      ActivityComponentImpl activityComponent) {
    this.applicationComponent = applicationComponent;
    this.activityComponent = activityComponent;
  }
}
