package com.tormetor.android.stocks.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.tormetor.android.stocks.features.all.domain.network.bindings.ActivityBinder;

import app.lifecycle.ResumedActivityTracker;
import app.logging2.LogConfigurator;
import app.theme.ThemePreferences;

/**
 * Base class extended by the application; injects its dependencies on creation.
 */
public abstract class GeneratedStocksApplication extends Application implements jj.c_2 {
  /**
   * Created during field initialization with this application passed in, so it exists before
   * onCreate runs.
   */
  public final dagger.hilt.android.internal.managers.g_2 componentManager =
      new dagger.hilt.android.internal.managers.g_2(new com.google.mlkit.common.sdkinternal.b_2(this, 18));

  @Override
  public final Object h0() {
    // Delegates to the component manager. onCreate casts this result to ApplicationEntryPoint and
    // then to AppComponentImpl.
    return componentManager.h0();
  }

  @Override
  public final jj.b_2 i0() {
    return componentManager;
  }

  /**
   * Set to true on the first onCreate, so a repeated call does not reassign the dependencies
   * below.
   */
  public boolean injected = false;

  @Override
  public void onCreate() {
    // Dependencies are injected only once, before the rest of onCreate runs.
    if (!injected) {
      injected = true;
      ApplicationEntryPoint entryPoint = (ApplicationEntryPoint) h0();
      // This cast throws ClassCastException unless the running application is a StocksApplication.
      StocksApplication application = (StocksApplication) this;
      AppComponentImpl appComponent = (AppComponentImpl) entryPoint;
      // Fields filled with get() receive an instance now. Those filled by dagger.internal.b_2.a
      // receive that call's result for the provider, not a value fetched here.
      application.resumedActivityTracker = (ResumedActivityTracker) appComponent.resumedActivityTrackerProvider.get();
      application.userSession = dagger.internal.b_2.a(appComponent.userSessionProvider);
      application.logConfigurator = (LogConfigurator) appComponent.logConfiguratorProvider.get();
      application.dependencyOne = dagger.internal.b_2.a(appComponent.dependencyOneProvider);
      application.dependencyTwo = dagger.internal.b_2.a(appComponent.dependencyTwoProvider);
      application.activityBinder = (ActivityBinder) appComponent.activityBinderProvider.get();
      application.dependencyThree = dagger.internal.b_2.a(appComponent.dependencyThreeProvider);
      application.dependencyFour = dagger.internal.b_2.a(appComponent.dependencyFourProvider);
      application.dependencyFive = dagger.internal.b_2.a(appComponent.dependencyFiveProvider);
      application.dependencySix = appComponent.dependencySix();
      // A new ThemePreferences over the shared SharedPreferences, built here rather than taken
      // from a provider.
      application.themePreferences = new ThemePreferences((SharedPreferences) appComponent.sharedPreferencesProvider.get());
      application.dependencySeven = appComponent.dependencySeven();
      application.dependencyEight = dagger.internal.b_2.a(appComponent.dependencyEightProvider);
      application.dependencyNine = appComponent.dependencyNine();
    }
    // Runs after injection, so a subclass's onCreate code following its super call sees every
    // field set.
    super.onCreate();
  }
}
