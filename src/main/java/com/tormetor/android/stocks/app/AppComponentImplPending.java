package com.tormetor.android.stocks.app;

/**
 * Members taken out of AppComponentImpl, ActivityComponentImpl and the two HiltInjectingActivity
 * classes so that the DI component builds while the classes they name are still out of the build
 * (this file stays in excluded.txt). When a part brings its classes in, it moves its members back
 * into the component (and its switch cases back into the injecting activities) and deletes them here.
 */
final class AppComponentImplPending {
  // ---- AppComponentImpl
  public static void injectOnboardingCardFragment(AppComponentImpl c, OnboardingCardFragment f) { injectBase(c, f); }

  // createFragmentProviders: the fragments still out of the build.
    providers.put(OnboardingCardFragment.class, new SwitchingProvider3<Fragment>(component, 61));

  // ---- features/all/alert/detail/HiltInjectingActivity.java, lines 13-13 before the cut
import com.tormetor.android.stocks.common.app.alert.AlertManager;

  // ---- features/all/alert/detail/HiltInjectingActivity.java, lines 16-42 before the cut
import com.tormetor.android.stocks.common.test.idling.AppIdlingResource;

  // ---- features/all/alert/detail/HiltInjectingActivity.java, lines 44-46 before the cut
import com.tormetor.android.stocks.features.all.order.input.OrderInputActivity;

  // ---- features/all/alert/detail/HiltInjectingActivity.java, lines 56-57 before the cut
import data.AlertDataSource;

  // ---- features/all/alert/detail/HiltInjectingActivity.java, lines 65-65 before the cut
import support.ActivitySupport;

  // ---- features/all/alert/detail/HiltInjectingActivity.java, lines 346-819 before the cut
            case 0:
                // The flag flips before any lookup, so each branch runs at most once per instance
                // even if it throws halfway.
                if (!this.injected) {
                    this.injected = true;
                    // generatedComponent creates the component manager on first use. The object it
                    // returns must pass both this entry-point cast and the cast to
                    // ActivityComponentImpl two lines down. Variant 0 is AlertActivity, which also
                    // gets alertDataSource from the singleton dataSourceProvider.
                    AlertDetailListener entryPoint = (AlertDetailListener) generatedComponent();
                    AlertActivity activity = (AlertActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    activity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    activity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.alertDataSource = (AlertDataSource) singletonComponent.dataSourceProvider.get();
                    UserSession userSession = (UserSession) singletonComponent.userSessionProvider.get();
                }
                break;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 29-29 before the cut
import com.tormetor.android.stocks.features.all.product.chart.ChartFullscreenActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 751-1192 before the cut
            case 6:
                if (!injected) {
                    injected = true;
                    ChartMarker injector = (ChartMarker) generatedComponent();
                    StocksBaseActivity activity = (ChartFullscreenActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                }
                return;
}
