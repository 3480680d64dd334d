/*
 * Lets the application hand out a single AppComponentImpl through ApplicationComponentManager. On
 * the first onCreate it copies that component's dependencies into the fields of StocksApplication.
 * Some fields receive an instance at once, others a DoubleCheck.lazy wrapper, and three are filled
 * by calling the component's dependency methods. super.onCreate runs only after that.
 */
package com.tormetor.android.stocks.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.tormetor.android.stocks.features.all.domain.network.bindings.ActivityBinder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.DoubleCheck;

import app.lifecycle.ResumedActivityTracker;
import app.logging2.LogConfigurator;
import app.theme.ThemePreferences;

/**
 * Base class extended by the application; injects its dependencies on creation.
 */
public abstract class GeneratedStocksApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The lambda runs only when the manager first needs a component. Hilt's
   * ApplicationComponentManager keeps the result, so generatedComponent() returns the same
   * AppComponentImpl every time.
   */
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(() -> new AppComponentImpl(this));

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * Set before any field is filled, so a second onCreate call leaves the existing fields
   * untouched.
   */
  public boolean injected = false;

  @Override
  public void onCreate() {
    // Dependencies are injected only once, before the rest of onCreate runs.
    if (!injected) {
      injected = true;
      // Both casts apply to one object. generatedComponent() must be an AppComponentImpl that
      // implements ApplicationEntryPoint, and this application must be a StocksApplication;
      // otherwise onCreate throws ClassCastException before anything is injected.
      ApplicationEntryPoint entryPoint = (ApplicationEntryPoint) generatedComponent();
      StocksApplication application = (StocksApplication) this;
      AppComponentImpl appComponent = (AppComponentImpl) entryPoint;
      // Fields filled with get() receive an instance now. Those filled by DoubleCheck.lazy
      // receive that call's result for the provider, not a value fetched here.
      application.realTimeDataPresenterManager = (ResumedActivityTracker) appComponent.resumedActivityTrackerProvider.get();
      application.userSession = DoubleCheck.lazy(appComponent.userSessionProvider);
      application.logging = (LogConfigurator) appComponent.logConfiguratorProvider.get();
      application.numberFormats = DoubleCheck.lazy(appComponent.dependencyOneProvider);
      application.notificationHandler = DoubleCheck.lazy(appComponent.dependencyTwoProvider);
      application.currentActivityMonitor = (ActivityBinder) appComponent.activityBinderProvider.get();
      application.pincodeLifecycleListener = DoubleCheck.lazy(appComponent.dependencyThreeProvider);
      application.appUpdateLifecycleObserver = DoubleCheck.lazy(appComponent.dependencyFourProvider);
      application.analyticsManager = DoubleCheck.lazy(appComponent.dependencyFiveProvider);
      // dependencySix, dependencySeven and dependencyNine are methods rather than providers, each
      // called once here, and their results are stored directly.
      application.crmManager = appComponent.dependencySix();
      // The one value built in this class: a ThemePreferences over the SharedPreferences from the
      // application component.
      application.appThemeManager = new ThemePreferences((SharedPreferences) appComponent.sharedPreferencesProvider.get());
      application.freshChatHelper = appComponent.dependencySeven();
      application.userStatusDataController = DoubleCheck.lazy(appComponent.dependencyEightProvider);
      application.sharedPreferencesHolder = appComponent.dependencyNine();
    }
    // Runs after the fields are filled, and also on calls where injection is skipped.
    super.onCreate();
  }
}
