package com.tormetor.android.stocks.app;

/**
 * Component holding one provider, built from InstanceProvider when the component is constructed.
 */
public final class ActivityRetainedComponentImpl
    implements
      ej.a,
      dagger.hilt.android.internal.managers.a,
      dagger.hilt.android.internal.managers.f_2,
      jj.a {
  public final AppComponentImpl applicationComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent = this;

  public vj.a provider;

  public ActivityRetainedComponentImpl(AppComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;
    initialize();
  }

  private void initialize() {
    // Wraps InstanceProvider. The provider field is null only until this runs from the
    // constructor.
    this.provider = dagger.internal.b_2.b(new InstanceProvider());
  }
}
