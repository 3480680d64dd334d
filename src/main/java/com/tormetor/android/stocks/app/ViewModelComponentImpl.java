package com.tormetor.android.stocks.app;

/**
 * The fragment component under the name the fragments' Hilt bases cast it to; it holds the
 * application component and the activity component it was created under, and no other state.
 */
public final class ViewModelComponentImpl extends FragmentComponentImpl {
  public ViewModelComponentImpl(AppComponentImpl applicationComponent,
      ActivityComponentImpl activityComponent) {
    super(applicationComponent, activityComponent);
  }
}
