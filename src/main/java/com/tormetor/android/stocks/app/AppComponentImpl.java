package com.tormetor.android.stocks.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormetor.android.stocks.analytics.manager.AnalyticsManager;
import com.tormetor.android.stocks.common.app.AppUpdateLifecycleObserver;
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager;
import com.tormetor.android.stocks.common.network.ConnectivityMonitor;
import com.tormetor.android.stocks.common.network.restful.interceptor.HeaderInterceptor;
import com.tormetor.android.stocks.common.network.restful.interceptor.PinInterceptor;
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource;
import com.tormetor.android.stocks.crm.LeanplumManagerImpl;
import com.tormetor.android.stocks.features.all.common.pin.PinCodeLifecycleListener;
import com.tormetor.android.stocks.features.all.domain.network.bindings.ActivityBinder;
import com.tormetor.android.stocks.features.all.domain.network.bindings.ActivityMonitorInterceptor;
import com.tormetor.android.stocks.freshchat.FreshChatHelper;
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl;
import com.tormetor.android.stocks.user.core.UserSession;
import com.tormetor.android.stocks.user.core.UserSessionStorage;

import android.app.Service;
import api.DeviceApi;
import api.PinApi;
import api.PinApi2;
import com.tormetor.android.stocks.common.account.AccountFeatureMarker;
import com.tormetor.android.stocks.common.account.FeatureFlagProvider;
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler;
import app.network.error.ErrorMessageProvider;

import app.network.error.HttpErrorFactory;
import app.onboarding.routes.OnboardingRouteMap;
import app.ui2.ProvidingFragmentFactory;
import com.tormetor.android.stocks.features.raltatec.review.OnboardingModule;
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator;
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter;
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator;
import com.tormetor.android.stocks.onboarding.datastore.ProofOfIdReminderDatastoreHandlerImpl;
import com.tormetor.android.stocks.onboarding.datastore.UserProgressDatastoreHandlerImpl;
import com.tormetor.android.stocks.onboarding.pincode.PinCodeHelper;
import com.tormetor.android.stocks.onboarding.sdk.Onboarding;
import com.tormetor.android.stocks.onboarding.sdk.StepFactory;
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation;
import reminders.ProofOfIdReminderUseCaseImpl;
import com.tormetor.android.stocks.common.util.BiometricHelperImpl;
import disclaimer.CloseDisclaimerHandler;
import resource.refcount.ResourceCounter;
import api.PortfolioApi;
import api.SecurityProfileApi;
import app.quote.QuoteSubscription;
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService;
import com.tormetor.android.stocks.common.network.socket.SocketListener;
import com.tormetor.android.stocks.features.all.appwidget.portfolio.PortfolioAppWidgetController;
import com.tormetor.android.stocks.features.all.appwidget.portfolio.PortfolioWidgetEntryPoint;
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistAppWidgetController;
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistWidgetEntryPoint;
import com.tormetor.android.stocks.features.all.common.following.FollowingSubscriptionHelper;
import com.tormetor.android.stocks.features.all.watchlist.WatchlistUseCase;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import api.PortfolioQueryApi;
import api.RenravoApi;
import api.UserApi;
import api.DepositReminderApi;
import api.PaymentApi;
import api.PortfolioPresentationApi;
import api.ReminderApi;
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyConsentRepository;
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingUseCaseImpl;
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.DepositReminderUseCase;
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawViewModelFactory;
import app.lifecycle.ResumedActivityTracker;
import app.logging2.LogConfigurator;
import app.money.format.LocalizedFormatter;
import app.network.error.ErrorHandler;
import app.prefs.SharedPreferencesHolder;
import app.model.auth.CredentialsHolder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import app.network.error.DefaultErrorMessageProvider;
import app.network.error.ErrorBinding;
import app.network.error.ErrorHandlingCallAdapterFactory;
import app.network.error.HttpErrorCreator;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The application's singleton component: holds the application context and one provider per
 * singleton binding; {@link SwitchingProvider} builds each binding by its id. Activity-retained
 * components are built from it through Hilt's {@link ActivityRetainedComponentManager}.
 * Several callers read the same binding under other names; those fields hold the same provider.
 */
public final class AppComponentImpl implements ApplicationEntryPoint, GeneratedComponent,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, PortfolioWidgetEntryPoint,
    WatchlistWidgetEntryPoint {

  /** The application context; {@code contextHolder.context} is what the providers read. */
  public static final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
      this.context = context;
    }
  }

  public final ContextHolder contextHolder;
  public final ContextHolder applicationContextModule;

  public Provider<LogConfigurator> logConfiguratorProvider;
  public Provider<UserSession> userSessionProvider;
  public Provider<UserSession> providesUserSessionProvider;
  public Provider<SharedPreferences> sharedPreferencesProvider;
  public Provider<SharedPreferences> secureSharedPreferencesProvider;
  public Provider<Json> jsonSerializer;
  public Provider<Json> jsonProvider;
  public Provider<SharedPreferences> preferencesProvider;
  public Provider<Retrofit> retrofitProvider;
  public Provider<OkHttpClient> authClientProvider;
  public Provider<OkHttpClient> rootOkHttpClientProvider;
  public Provider<Object> networkIdlingResourceProvider;
  public Provider<HeaderInterceptor> defaultHeadersInterceptorProvider;
  public Provider<CredentialsHolder> authControllerProvider;
  public Provider<Interceptor> loggerInterceptorProvider;
  public Provider<ErrorHandlingCallAdapterFactory> errorHandlerCallAdapterFactoryProvider;
  public Provider<ErrorHandler> errorHandlerProvider;
  public Provider<HttpErrorCreator> errorCreatorProvider;
  public Provider<ErrorBinding> errorProcessorProvider;
  public Provider<ActivityBinder> activityBinderProvider;
  public Provider<DefaultErrorMessageProvider> detailMessageProvider;
  public Provider<Retrofit> secondaryRetrofitProvider;
  public Provider<OkHttpClient> apiClientProvider;
  public Provider<CredentialsHolder> userAuthControllerProvider;
  public Provider<Retrofit> bncRetrofitProvider;
  public Provider<ResumedActivityTracker> resumedActivityTrackerProvider;
  public Provider<ResumedActivityTracker> realTimeDataPresenterManagerProvider;
  public Provider<LocalizedFormatter> numberFormatsProvider;
  public Provider<LocalizedFormatter> dependencyOneProvider;
  public Provider<NotificationHandler> dependencyTwoProvider;
  public Provider<Object> socketListenerProvider;
  public Provider<Object> eventLoggerFactoryProvider;
  public Provider<ConnectivityMonitor> connectivityMonitorProvider;
  public Provider<PinCodeLifecycleListener> dependencyThreeProvider;
  public Provider<PinCodeLifecycleListener> providesPinCallbackProvider;
  public Provider<PinCodeLifecycleListener> pinManagerProvider;
  public Provider<AppUpdateLifecycleObserver> appUpdateLifecycleObserverProvider;
  public Provider<AppUpdateLifecycleObserver> dependencyFourProvider;
  public Provider<AnalyticsManager> analyticsManagerProvider;
  public Provider<AnalyticsManager> dependencyFiveProvider;
  public Provider<Object> dependencyEightProvider;
  public Provider<JobIdlingResource> jobIdlingResourceProvider;
  public Provider<ErrorAlertManager> errorAlertManagerProvider;
  /** The widgets' names: the portfolio and watchlist widget controllers, the session, the formats. */
  public Provider<PortfolioAppWidgetController> crmProvider;
  public Provider<WatchlistAppWidgetController> watchlistControllerProvider;
  public Provider<UserSession> socketClientCache;
  public Provider<LocalizedFormatter> analyticsProvider;
  public Provider<ResourceCounter> countingIdlingResourceProvider;
  public Provider<GuestModeHandler> guestModeHandlerProvider;

  // Onboarding: the module's providers (cases 46, 65-70, 83, 84), the checkpoint navigator (71),
  // guest mode (72), the close disclaimer (85) and the Compose host's side effects (86).
  public final OnboardingModule.Companion onboardingModule = OnboardingModule.Companion;
  public final OnboardingModule.Companion mlCommonModule = OnboardingModule.Companion;
  public Provider<Onboarding> onboardingSdkProvider;
  public Provider<OkHttpClient> onboardingClientProvider;
  public Provider<ErrorHandler> onboardingErrorHandlerProvider;
  public Provider<HttpErrorFactory> onboardingErrorCreatorProvider;
  public Provider<ErrorBinding> onboardingErrorProcessorProvider;
  public Provider<ErrorMessageProvider> onboardingDetailMessageProvider;
  public Provider<OnboardingCheckpointNavigator> checkpointNavigatorProvider;
  public Provider<OnboardingCheckpointNavigator> onboardingActivityNavigatorImplProvider;
  public Provider<ProofOfIdReminderDatastoreHandlerImpl> proofOfIdReminderStoreProvider;
  public Provider<UserProgressDatastoreHandlerImpl> userProgressStoreProvider;
  public Provider<StepFactory> stepFactoryProvider;
  public Provider<OnboardingMainNavigation> onboardingMainNavigationProvider;
  public Provider<GuestModeHandler> guestModeHandlerSource;
  public Provider<ProvidingFragmentFactory> leanplumFragmentFactory;
  public Provider<CloseDisclaimerHandler> closeDisclaimerHandlerProvider;

  public AppComponentImpl(Context context) {
    this.contextHolder = new ContextHolder(context);
    this.applicationContextModule = contextHolder;
    initialize();
  }

  private <T> Provider<T> singleton(int id) {
    return DoubleCheck.provider(new SwitchingProvider<T>(this, id));
  }

  private void initialize() {
    logConfiguratorProvider = singleton(0);
    userSessionProvider = singleton(1);
    providesUserSessionProvider = userSessionProvider;
    sharedPreferencesProvider = singleton(2);
    secureSharedPreferencesProvider = singleton(3);
    jsonSerializer = singleton(4);
    jsonProvider = jsonSerializer;
    preferencesProvider = singleton(5);
    retrofitProvider = singleton(6);
    authClientProvider = singleton(7);
    rootOkHttpClientProvider = singleton(8);
    networkIdlingResourceProvider = singleton(9);
    defaultHeadersInterceptorProvider = singleton(10);
    authControllerProvider = singleton(11);
    loggerInterceptorProvider = singleton(12);
    errorHandlerCallAdapterFactoryProvider = singleton(13);
    errorHandlerProvider = singleton(14);
    errorCreatorProvider = singleton(15);
    errorProcessorProvider = singleton(16);
    activityBinderProvider = singleton(17);
    detailMessageProvider = singleton(18);
    secondaryRetrofitProvider = singleton(19);
    apiClientProvider = singleton(20);
    userAuthControllerProvider = singleton(21);
    bncRetrofitProvider = singleton(22);
    resumedActivityTrackerProvider = singleton(23);
    realTimeDataPresenterManagerProvider = resumedActivityTrackerProvider;
    numberFormatsProvider = singleton(24);
    dependencyOneProvider = numberFormatsProvider;
    dependencyTwoProvider = singleton(25);
    socketListenerProvider = singleton(26);
    eventLoggerFactoryProvider = singleton(27);
    connectivityMonitorProvider = singleton(28);
    dependencyThreeProvider = singleton(29);
    providesPinCallbackProvider = dependencyThreeProvider;
    pinManagerProvider = dependencyThreeProvider;
    appUpdateLifecycleObserverProvider = singleton(30);
    dependencyFourProvider = appUpdateLifecycleObserverProvider;
    analyticsManagerProvider = singleton(31);
    dependencyFiveProvider = analyticsManagerProvider;
    dependencyEightProvider = singleton(33);
    jobIdlingResourceProvider = singleton(34);
    errorAlertManagerProvider = singleton(49);
    crmProvider = singleton(35);
    watchlistControllerProvider = singleton(36);
    socketClientCache = userSessionProvider;
    analyticsProvider = numberFormatsProvider;
    countingIdlingResourceProvider = DoubleCheck.provider(() -> new ResourceCounter("ONBOARDING"));
    guestModeHandlerProvider = singleton(72);
    guestModeHandlerSource = guestModeHandlerProvider;
    proofOfIdReminderStoreProvider = singleton(46);
    onboardingSdkProvider = singleton(65);
    onboardingClientProvider = singleton(66);
    onboardingErrorHandlerProvider = singleton(67);
    onboardingErrorCreatorProvider = singleton(68);
    onboardingErrorProcessorProvider = singleton(69);
    onboardingDetailMessageProvider = singleton(70);
    checkpointNavigatorProvider = singleton(71);
    onboardingActivityNavigatorImplProvider = checkpointNavigatorProvider;
    userProgressStoreProvider = singleton(83);
    stepFactoryProvider = singleton(84);
    onboardingMainNavigationProvider = singleton(86);
    leanplumFragmentFactory = singleton(47);
    closeDisclaimerHandlerProvider = singleton(85);
  }

  /** The PIN service (create, authorize, reset) on the API client. */
  public PinApi createPinApi() {
    return secondaryRetrofitProvider.get().create(PinApi.class);
  }

  /** The confirmation of a PIN reset, on the API client. */
  public PinApi2 createPinApi2() {
    return secondaryRetrofitProvider.get().create(PinApi2.class);
  }

  public static BiometricHelperImpl createBiometricHelper(AppComponentImpl component) {
    return new BiometricHelperImpl(component.createUserSessionStorage(), component.contextHolder.context);
  }

  /** The feature flags under the name the onboarding providers use. */
  public AccountFeatureMarker createCountryCheck() {
    return featureFlagProvider();
  }

  /** Opens the screen of the current onboarding step, starting an application when there is none. */
  public OnboardingCoordinator provideOnboardingCoordinator() {
    OnboardingLinkRouter router = new OnboardingLinkRouter(contextHolder.context, checkpointNavigatorProvider.get(),
        guestModeHandlerProvider.get(), new OnboardingRouteMap());
    return new OnboardingCoordinator(onboardingSdkProvider.get(),
        new PinCodeHelper(userSessionProvider.get(), createUserSessionStorage()), router, dependencySix(),
        new ProofOfIdReminderUseCaseImpl(proofOfIdReminderStoreProvider.get()));
  }

  /** The feature switches (build flags and the CRM's A/B flags). */
  public AccountFeatureMarker featureFlagProvider() {
    return new FeatureFlagProvider();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(
          dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(AppComponentImpl.this);
      }
    };
  }

  /** Services (the widgets' list services, messaging) get the one service component. */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder() {
      @Override
      public ServiceComponentBuilder service(Service service) {
        return this;
      }

      @Override
      public ServiceComponent build() {
        return new AppWidgetComponentImpl(AppComponentImpl.this);
      }
    };
  }

  public PortfolioApi createPortfolioApi() {
    return secondaryRetrofitProvider.get().create(PortfolioApi.class);
  }

  public static WatchlistUseCase createWatchlistUseCase(AppComponentImpl component) {
    SocketListener listener = (SocketListener) component.socketListenerProvider.get();
    return new WatchlistUseCase(
        new FollowingSubscriptionHelper(listener, component.createSocketClient(),
            component.userSessionProvider.get()),
        component.secondaryRetrofitProvider.get().create(MarketQueryService.class),
        component.secondaryRetrofitProvider.get().create(SecurityProfileApi.class),
        new QuoteSubscription(listener, component.createSocketClient()));
  }

  /** The user-session storage over the "user" and the encrypted preferences. */
  public UserSessionStorage createUserSessionStorage() {
    return new UserSessionStorage(contextHolder.context, sharedPreferencesProvider.get(),
        secureSharedPreferencesProvider.get(), jsonSerializer.get());
  }

  /** The "firebase" preferences, which hold the messaging token and the advertising ids. */
  public SharedPreferencesHolder createUserRepository() {
    return new SharedPreferencesHolder(preferencesProvider.get());
  }

  public SharedPreferencesHolder dependencyNine() {
    return createUserRepository();
  }

  public PortfolioQueryApi createPortfolioQueryApi() {
    return secondaryRetrofitProvider.get().create(PortfolioQueryApi.class);
  }

  public DeviceApi createDeviceApi() {
    return secondaryRetrofitProvider.get().create(DeviceApi.class);
  }

  public UserApi userApi() {
    return secondaryRetrofitProvider.get().create(UserApi.class);
  }

  public RenravoApi createRenravoApi() {
    return bncRetrofitProvider.get().create(RenravoApi.class);
  }

  /** The payments area: its services, use cases and the status socket they wait on. */
  public PortfolioPresentationApi createWithdrawApi() {
    return secondaryRetrofitProvider.get().create(PortfolioPresentationApi.class);
  }

  public PaymentApi createPaymentApiProvider() {
    return secondaryRetrofitProvider.get().create(PaymentApi.class);
  }

  public ReminderApi createReminderApi() {
    return secondaryRetrofitProvider.get().create(ReminderApi.class);
  }

  public DepositReminderApi createDepositReminderApi() {
    return secondaryRetrofitProvider.get().create(DepositReminderApi.class);
  }

  public UserStatusSubscriptionHelper createUserStatusSubscriptionHelper() {
    return new UserStatusSubscriptionHelper((SocketListener) socketListenerProvider.get(),
        createSocketClient(), userSessionProvider.get());
  }

  public DepositLandingUseCaseImpl depositLandingUseCase() {
    return new DepositLandingUseCaseImpl(createPaymentApiProvider(), createReminderApi(),
        createUserStatusSubscriptionHelper(), userApi());
  }

  public DepositReminderUseCase createDepositReminderUseCase() {
    return new DepositReminderUseCase(numberFormatsProvider.get(), createReminderApi(),
        createDepositReminderApi(), createUserStatusSubscriptionHelper());
  }

  public YapilyConsentRepository createYapilyConsentRepository() {
    return new YapilyConsentRepository(createPaymentApiProvider());
  }

  public WithdrawViewModelFactory createWithdrawViewModelFactory() {
    return new WithdrawViewModelFactory(createWithdrawApi(), createPaymentApiProvider());
  }

  public LeanplumManagerImpl createFreshchatManager() {
    return dependencySix();
  }

  /** The CRM (Leanplum) manager; one per component. */
  public LeanplumManagerImpl dependencySix() {
    if (crmManager == null) {
      crmManager = new LeanplumManagerImpl(contextHolder.context);
    }
    return crmManager;
  }

  private LeanplumManagerImpl crmManager;
  private FreshChatHelperImpl freshChatHelper;

  /** The support-chat helper; one per component. */
  public FreshChatHelper dependencySeven() {
    if (freshChatHelper == null) {
      freshChatHelper = new FreshChatHelperImpl(contextHolder.context, userSessionProvider.get());
    }
    return freshChatHelper;
  }

  public static PinInterceptor createPinInterceptor(AppComponentImpl component) {
    return new PinInterceptor(component.jsonSerializer.get(), component.userSessionProvider,
        new ActivityMonitorInterceptor(component.activityBinderProvider.get()));
  }
}
